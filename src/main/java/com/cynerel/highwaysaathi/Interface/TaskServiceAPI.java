/*
 * Declares, as a Retrofit service interface, the HTTP requests the app makes: device and account
 * registration, favourite routes, event reports, toll plaza and fare lookups, recharge orders
 * through several payment gateways, tag account queries and some restaurant searches. Retrofit
 * builds the implementation at runtime, and each method only describes a request: it returns a
 * Call that sends nothing until execute or enqueue runs it, and a Call can run only once, so a
 * retry needs clone. Methods with a fixed path resolve it against the base URL given to the
 * Retrofit builder. Methods taking an @Url argument go wherever the caller points them, which is
 * how requests reach other hosts. Many recharge methods post one identical form to one path and
 * differ only in the type the reply is decoded into, and reply bodies become those types through
 * whichever converters the Retrofit instance has registered.
 */
package com.cynerel.highwaysaathi.Interface;

import com.cynerel.highwaysaathi.Zomato.model.CollectionPojo.Collection;
import com.cynerel.highwaysaathi.Zomato.model.CuisinePojo.Cuisines;
import com.cynerel.highwaysaathi.Zomato.model.EstablishmentPojo.EstablishmentData;
import com.cynerel.highwaysaathi.Zomato.model.LocationPojo.Location;
import com.cynerel.highwaysaathi.Zomato.model.RestaurantPojo.Restau;
import com.cynerel.highwaysaathi.Zomato.model.categorieModel.Example;
import com.cynerel.highwaysaathi.Zomato.model.nearby.NearbyPojo;
import com.cynerel.highwaysaathi.fasTag.billdesk.BillDeskPaymentResponse;
import com.cynerel.highwaysaathi.fasTag.modal.FasTagBlacklistVehiclesModal.FasTagBlacklistVehiclesModal;
import com.cynerel.highwaysaathi.fasTag.modal.FasTagOtp;
import com.cynerel.highwaysaathi.fasTag.modal.amazonfastagresponse.AmazonFasTagResponseAPI;
import com.cynerel.highwaysaathi.fasTag.modal.billdeskModal.BillDeskDetails;
import com.cynerel.highwaysaathi.fasTag.modal.fasTagCustomerTransactionHistory.FasTagGetCustomerTransactionHistory;
import com.cynerel.highwaysaathi.fasTag.modal.fasTagGetAccountCreditTransaction.FasTagGetAccountCreditTransaction;
import com.cynerel.highwaysaathi.fasTag.modal.fasTagGetClientTokenModel.FasTagGetClientTokenModel;
import com.cynerel.highwaysaathi.fasTag.modal.fasTagGetClientsModel.FasTagGetClientsModel;
import com.cynerel.highwaysaathi.fasTag.modal.fasTagGetCustomerAndVehicleBalanceDetailsModal.FasTagGetCustomerAndVehicleBalanceDetails;
import com.cynerel.highwaysaathi.fasTag.modal.fasTagGetTransactionDetails.FasTagGetCustomerTransactionDetails;
import com.cynerel.highwaysaathi.fasTag.modal.fasTagGetVehicles.FasTagGetVehicles;
import com.cynerel.highwaysaathi.fasTag.modal.fasTagICICRechargeInitiateModal.FasTagICICRechargeInitiate;
import com.cynerel.highwaysaathi.fasTag.modal.fasTagRegisterModel.FasTagRegisterModel;
import com.cynerel.highwaysaathi.fasTag.modal.fasTagValidateModel.FasTagValidateModel;
import com.cynerel.highwaysaathi.fasTag.modal.fastagwalletlist.FasTagWalletList;
import com.cynerel.highwaysaathi.fasTag.modal.getVehicleBlackListDetailsModal.GetVehicleBlackListDetails;
import com.cynerel.highwaysaathi.fasTag.modal.rechargeVehicleBalance.RechargeVehicleBalance;
import com.cynerel.highwaysaathi.model.DeviceRegister.DeviceRegisterPojo;
import com.cynerel.highwaysaathi.model.PayZApp.PayZAppRequest;
import com.cynerel.highwaysaathi.model.PayZApp.PayZappResponce;
import com.cynerel.highwaysaathi.model.TransactionHistory.TransactionHistoryApi;
import com.cynerel.highwaysaathi.model.admin.Admin;
import com.cynerel.highwaysaathi.model.advisoryservice.AdvisoryServiceData;
import com.cynerel.highwaysaathi.model.allAds.AllAds;
import com.cynerel.highwaysaathi.model.amazonResponse.AmazonResponseAPI;
import com.cynerel.highwaysaathi.model.amazonResponse.AmazonTransactionRequest;
import com.cynerel.highwaysaathi.model.appVersion.AppVersion;
import com.cynerel.highwaysaathi.model.applogin.LoginApi;
import com.cynerel.highwaysaathi.model.billdesk.BillDeskResponse;
import com.cynerel.highwaysaathi.model.checklogin.CheckLogin;
import com.cynerel.highwaysaathi.model.currentlocation.CurentLocation;
import com.cynerel.highwaysaathi.model.customersupport.CustomerHighwaySaathi;
import com.cynerel.highwaysaathi.model.deviceupdate.DeviceUpdate;
import com.cynerel.highwaysaathi.model.emergencyData.EmergencyData;
import com.cynerel.highwaysaathi.model.eventData.EventData;
import com.cynerel.highwaysaathi.model.eventData.EventUpload;
import com.cynerel.highwaysaathi.model.eventHistory.EventHistory;
import com.cynerel.highwaysaathi.model.favouriteRoot.FavouriteRootDeleteData;
import com.cynerel.highwaysaathi.model.favouriteRoot.FavouriteRootGetData;
import com.cynerel.highwaysaathi.model.favouriteRoot.FavouriteRootPojo;
import com.cynerel.highwaysaathi.model.freechargeRequest.FreechargeModel;
import com.cynerel.highwaysaathi.model.generateOtp.GenerateOtp;
import com.cynerel.highwaysaathi.model.hdfc.HdfcHashCode;
import com.cynerel.highwaysaathi.model.locationUpdate.LocationUpdate;
import com.cynerel.highwaysaathi.model.locationtrack.LocationTrack;
import com.cynerel.highwaysaathi.model.medicalinfo.MedicalUpdate;
import com.cynerel.highwaysaathi.model.mpesa.Mpesa;
import com.cynerel.highwaysaathi.model.notification.NotificationData;
import com.cynerel.highwaysaathi.model.ola.OlaMoney;
import com.cynerel.highwaysaathi.model.overspeed.OverSpeedingAPI;
import com.cynerel.highwaysaathi.model.oxigen.OxigenTrxResponce;
import com.cynerel.highwaysaathi.model.oxigen.OxigenWalletKey;
import com.cynerel.highwaysaathi.model.oxigen.OxigenWalletLoadMoney;
import com.cynerel.highwaysaathi.model.payU.PayU;
import com.cynerel.highwaysaathi.model.paymentStatus.StatusCheck;
import com.cynerel.highwaysaathi.model.paytmTransactionRequest.AirtelTransactionRequest;
import com.cynerel.highwaysaathi.model.paytmTransactionRequest.ICashCardTransactionRequest;
import com.cynerel.highwaysaathi.model.paytmTransactionRequest.JioTransactionRequest;
import com.cynerel.highwaysaathi.model.paytmTransactionRequest.MobikwikTransactionRequest;
import com.cynerel.highwaysaathi.model.paytmTransactionRequest.PaytmTransactionRequest;
import com.cynerel.highwaysaathi.model.pdf.Pdf;
import com.cynerel.highwaysaathi.model.phonePe.PhonePeTransactionReq;
import com.cynerel.highwaysaathi.model.plazaList.PlazaList;
import com.cynerel.highwaysaathi.model.rechargeIssue.RechargeIssuePojo;
import com.cynerel.highwaysaathi.model.rechargeType.GetAllRechargeType;
import com.cynerel.highwaysaathi.model.searchPlace.SearchPlace;
import com.cynerel.highwaysaathi.model.tollGeoFencing.TollGeoFencing;
import com.cynerel.highwaysaathi.model.tollInformation.getAllRoute.GetAllRoute;
import com.cynerel.highwaysaathi.model.tollInformation.getAllRoute.fareDetails.FareDetails;
import com.cynerel.highwaysaathi.model.tollInformation.getAllRoute.routeDetails.RouteDetails;
import com.cynerel.highwaysaathi.model.tollTripCharges.ListClassAmount;
import com.cynerel.highwaysaathi.model.tollUserDeatils.TollLoginUserDeatils;
import com.cynerel.highwaysaathi.model.tpsLPaymentResponse.TPSLPaymentResponse;
import com.cynerel.highwaysaathi.model.tracking.TrackingVehicleAPI;
import com.cynerel.highwaysaathi.model.tripInfo.TripInfo;
import com.cynerel.highwaysaathi.model.updateAdsCount.UpdateAdsCount;
import com.cynerel.highwaysaathi.model.updateprofile.UpdateProfile;
import com.cynerel.highwaysaathi.model.vehicleLogin.VehilceLoginData;
import com.cynerel.highwaysaathi.model.vijayabank.VijaybankResponse;
import com.cynerel.highwaysaathi.model.walletList.WalletList;
import com.cynerel.highwaysaathi.printer.model.PrintReceiptModel;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Url;

public interface TaskServiceAPI {

    ///////////////////////////////// Android Development API start/////////////////////////
    @FormUrlEncoded
    @POST("/api/DeviceRegister")
    Call<DeviceRegisterPojo> gcmRegistration(@Field("gcmID") String gcmId, @Field("deviceId") String deviceId);

    /**
     * Field keys are sent exactly as written, so this request uses DeviceId while registration
     * above sends deviceId; changing a key's case changes what the server receives.
     */
    @FormUrlEncoded
    @POST("/api/DeviceData")
    Call<EventHistory> eventhistory(@Field("DeviceId") String DeviceId);

    @FormUrlEncoded
    @POST("/api/favouriteRoute")
    Call<FavouriteRootPojo> favroot(@Field("Mode") String Mode, @Field("GcmId") String gcmID,
                                    @Field("SourceName") String SourceName, @Field("SourceLat") String SourceLat,
                                    @Field("SourceLong") String SourceLong, @Field("DestinationName") String DestinationName,
                                    @Field("DestinationLat") String DestinationLat, @Field("DestinationLong") String DestinationLong,
                                    @Field("DeviceId") String DeviceId);

    /**
     * Only Mode and GcmId are sent to the favourite-route path. The reply is decoded into a
     * different type from the save above, so the Mode the caller passes and this return type have
     * to match what the server sends back for that mode.
     */
    @FormUrlEncoded
    @POST("/api/favouriteRoute")
    Call<FavouriteRootGetData> favrootgetdata(@Field("Mode") String Mode, @Field("GcmId") String gcmID);

    /**
     * The int is written into the path as text and URL-encoded, so fav_id 42 yields DELETE
     * /api/favouriteRoute/42. No body or form is sent.
     */
    @DELETE("/api/favouriteRoute/{fav_id}")
    Call<FavouriteRootDeleteData> deleteFavRoot(@Path("fav_id") int fav_id);

    /**
     * This is a one-field form; if mobile is null Retrofit skips it and the request goes out with
     * an empty form body.
     */
    @FormUrlEncoded
    @POST("/api/GenerateOtp")
    Call<GenerateOtp> generateOtp(@Field("mobile") String mobile);


    /**
     * The path has no leading slash, so Retrofit resolves it relative to the base URL's path: with
     * a base ending in /app/ it reaches /app/api/GetPDF. Paths starting with a slash replace the
     * base path entirely.
     */
    @FormUrlEncoded
    @POST("api/GetPDF")
    Call<Pdf> downloadPdffile(@Field("orderNo") String order_no, @Field("emailid") String email);


    /**
     * This is a POST with no body parameter, so Retrofit attaches an empty body, which OkHttp
     * needs for POST. A null url makes Retrofit throw IllegalArgumentException when the request is
     * built.
     */
    @POST
    Call<AppVersion> getAppVersion(@Url String url);

    /**
     * The key argument becomes a user-key request header. Retrofit drops a header whose value is
     * null, so a missing key sends the request without the header instead of failing locally.
     */
    @GET
    Call<NearbyPojo> nearbyReastaurant(@Url String url, @Header("user-key") String key);

    /**
     * The reply is returned as a raw String for the caller to parse, which needs a converter on
     * the Retrofit instance that can produce String from a body.
     */
    @GET
    Call<String> getOxigenBalance(@Url String url, @Header("Authorization") String authorization);

    ///////////////////////////////// Android Development API End///////////////////////////

    @POST
    Call<EmergencyData> getEmergencyData(@Url String url);

    /**
     * Both coordinates are doubles turned into text with String.valueOf, so 28.6139 goes out as
     * Latitude=28.6139. The search term travels under the key type.
     */
    @FormUrlEncoded
    @POST("/api/Places")
    Call<SearchPlace> voiceDataTemp(@Field("type") String search, @Field("Latitude") double lat, @Field("Longitude") double longt);

    /**
     * Each argument is a separate form field, and a null argument leaves its key out of the form
     * altogether. The user is identified by UserID, not by the email or mobile sent alongside.
     */
    @FormUrlEncoded
    @POST("/api/UpdateUser/Profile")
    Call<UpdateProfile> profileupdate(@Field("FirstName") String Fname, @Field("LastName") String Lname,
                                      @Field("Email") String Email, @Field("MobileNo") String Mobile, @Field("UserID") String User_id);

    /**
     * Latitude and Longitude are floats, which keep only about seven significant digits. A reading
     * of 19.0760123 is sent as roughly 19.076012, losing precision that the double-based location
     * calls keep.
     */
    @FormUrlEncoded
    @POST("/api/SOSTracking")
    Call<CurentLocation> currentlocationupdate(@Field("UserID") String User_id, @Field("GCMID") String gcmid,
                                               @Field("Latitude") float Lat, @Field("Longitude") float Long,
                                               @Field("Mobile") String MobileNo, @Field("Name") String Name,
                                               @Field("EmailId") String Email, @Field("typeOfCall") String typeOfCall,
                                               @Field("typeOfApplication") String typeOfApplication,
                                               @Field("receiverPhoneNumber") String receiverPhoneNumber);

    /**
     * The keys BloodGoup and IsDiabetes are sent verbatim and IsDiabetes is a String. Renaming a
     * Java parameter has no effect on the request, but editing an annotation's text changes the
     * key the server gets.
     */
    @FormUrlEncoded
    @POST("api/UpdateUserAccount")
    Call<MedicalUpdate> medical(@Field("Email") String Email, @Field("FirstName") String firstName, @Field("LastName") String lastName, @Field("DOB") String DOB,
                                @Field("Gender") String gender, @Field("BloodGoup") String bloodgroup, @Field("IsDiabetes") String isdiabetes,
                                @Field("OtherMedicalinfo") String otherMedicalinfo);


    /**
     * This posts the payment order for one gateway and decodes the server's reply into its own
     * request-named type. typeRecharge is an int and is sent as its decimal text, so 2 becomes
     * typeRecharge=2.
     */
    @FormUrlEncoded
    @POST("api/PayzApp")
    Call<PayZAppRequest> payZAppRequest(@Field("amount") String Amount,
                                        @Field("vehicleNumber") String Vechile,
                                        @Field("plazaId") String plazaId,
                                        @Field("plazaName") String plazaName,
                                        @Field("gcmid") String gcm,
                                        @Field("IpAddress") String ip,
                                        @Field("classId") String classId, @Field("typeRecharge") int typeRecharge);

    /**
     * Relays the gateway's callback values to the app server as a form. Because fields are
     * form-encoded, characters such as +, / and = in msgHash are percent-escaped in transit and
     * reach the server unchanged after decoding.
     */
    @FormUrlEncoded
    @POST("/api/PayzAppCharge")
    Call<PayZappResponce> payZAppResponce(@Field("resCode") String Response_code, @Field("resDesc") String Description,
                                          @Field("wPayTxnId") String payzaappTranscation_id, @Field("merAppData") String ApplicationData,
                                          @Field("merTxnId") String merchantTranscationId, @Field("msgHash") String hashmessage,
                                          @Field("amount") String amount,
                                          @Field("dataPickUpCode") String dataPickUpCode);

    /**
     * The static query mode=view stays in the URL while id travels in the form body. The next
     * method is identical apart from that query value.
     */
    @FormUrlEncoded
    @POST("/api/Advertisement?mode=view")
    Call<UpdateAdsCount> updateAdsRedirectCount(@Field("id") String Id);

    /**
     * This is the same request as the view counter above except for mode=click, which is why both
     * share one reply type.
     */
    @FormUrlEncoded
    @POST("/api/Advertisement?mode=click")
    Call<UpdateAdsCount> updateAdsClickCount(@Field("id") String Id);

    /**
     * Sends one plaza's id under PlazaId. The tag wallet list further down posts the same key to a
     * different path and decodes into a different type.
     */
    @FormUrlEncoded
    @POST("/API/WalletList")
    Call<WalletList> walletList(@Field("PlazaId") String Id);

    @Headers({"Content-Type: application/json", "cache-control: no-cache"})
    @POST("/api/Fastag/Recharge/Initiate")
    Call<FasTagICICRechargeInitiate> TPSTransactionRequest(@Body RequestBody fasTagTransactionReqData);

    /**
     * This is the first of many methods posting the same eleven-field form to /API/TransactionReq.
     * The keys are identical across them, so gatewayid is the part of the request that picks the
     * gateway, and the return type only decides how the reply is parsed; any change to the form
     * has to be repeated in each copy.
     */
    @FormUrlEncoded
    @POST("/API/TransactionReq")
    Call<VijaybankResponse> vijayBankInsertTransaction(@Field("Amount") String amount, @Field("PaymentGatewayId") String gatewayid, @Field("VechileNo") String vechileNo,
                                                       @Field("IpAddress") String IpAddress, @Field("MobileNumber") String mobileNO, @Field("CustomerName") String userName,
                                                       @Field("Email") String Email, @Field("UserID") String userId, @Field("PlazaId") String plazaId,
                                                       @Field("classId") String classId, @Field("typeRecharge") int typeRecharge);

    /**
     * This sends exactly the same eleven fields as the method above; only the type the reply is
     * decoded into differs.
     */
    @FormUrlEncoded
    @POST("/API/TransactionReq")
    Call<Mpesa> mpesaTransaction(@Field("Amount") String amount, @Field("PaymentGatewayId") String gatewayid, @Field("VechileNo") String vechileNo,
                                 @Field("IpAddress") String IpAddress, @Field("MobileNumber") String mobileNO, @Field("CustomerName") String userName,
                                 @Field("Email") String Email, @Field("UserID") String userId, @Field("PlazaId") String plazaId,
                                 @Field("classId") String classId, @Field("typeRecharge") int typeRecharge);


    /**
     * The shared transaction form again, with its own reply type. Amount and classId are Strings
     * here, so their format is whatever text the caller builds.
     */
    @FormUrlEncoded
    @POST("/API/TransactionReq")
    Call<PhonePeTransactionReq> phonePayTransaction(@Field("Amount") String amount, @Field("PaymentGatewayId") String gatewayid, @Field("VechileNo") String vechileNo,
                                                    @Field("IpAddress") String IpAddress, @Field("MobileNumber") String mobileNO, @Field("CustomerName") String userName,
                                                    @Field("Email") String Email, @Field("UserID") String userId, @Field("PlazaId") String plazaId,
                                                    @Field("classId") String classId, @Field("typeRecharge") int typeRecharge);

    /**
     * Goes to a caller-supplied URL with two custom headers plus a form body. A null header value
     * is skipped, while OkHttp throws IllegalArgumentException if a header value holds a control
     * character such as a newline.
     */
    @FormUrlEncoded
    @POST
    Call<String> phonePeRequestUrl(@Url String url, @Header("X-VERIFY") String verify, @Header("X-CALLBACK-URL") String callbackUrl,
                                   @Field("merchantId") String merchantId, @Field("transactionId") String transactionId, @Field("amount") String amount,
                                   @Field("merchantOrderId") String merchantOrderId, @Field("subMerchant") String subMerchant, @Field("mobileNumber") String mobileNumber,
                                   @Field("message") String message, @Field("email") String email, @Field("shortName") String shortName);

    /**
     * This is another copy of the shared eleven-field transaction form, differing only in its
     * reply type.
     */
    @FormUrlEncoded
    @POST("/API/TransactionReq")
    Call<PaytmTransactionRequest> paytmInsertTransaction(@Field("Amount") String amount, @Field("PaymentGatewayId") String gatewayid, @Field("VechileNo") String vechileNo,
                                                         @Field("IpAddress") String IpAddress, @Field("MobileNumber") String mobileNO, @Field("CustomerName") String userName,
                                                         @Field("Email") String Email, @Field("UserID") String userId, @Field("PlazaId") String plazaId,
                                                         @Field("classId") String classId, @Field("typeRecharge") int typeRecharge);

    /**
     * Forwards fourteen gateway result fields to the payment-response path, using upper-case keys
     * exactly as listed, and takes the reply as raw text. CHECKSUMHASH is form-encoded, so its +,
     * / and = characters are escaped on the way.
     */
    @FormUrlEncoded
    @POST("/Payment/PaytmPaymentResponse")
    Call<String> paytmResponse(@Field("MID") String mid, @Field("ORDER_ID") String order_id, @Field("TXNAMOUNT") String TXNAMOUNT, @Field("CURRENCY") String CURRENCY, @Field("TXNID") String TXNID,
                               @Field("BANKTXNID") String BANKTXNID, @Field("STATUS") String STATUS, @Field("RESPCODE") String RESPCODE, @Field("RESPMSG") String RESPMSG,
                               @Field("TXNDATE") String TXNDATE, @Field("BANKNAME") String BANKNAME, @Field("PAYMENTMODE") String PAYMENTMODE, @Field("GATEWAYNAME") String GATEWAYNAME,
                               @Field("CHECKSUMHASH") String CHECKSUMHASH);

    /**
     * The shared transaction form once more; null arguments drop their keys from the form rather
     * than failing.
     */
    @FormUrlEncoded
    @POST("/API/TransactionReq")
    Call<JioTransactionRequest> jioInsertTransaction(@Field("Amount") String amount, @Field("PaymentGatewayId") String gatewayid, @Field("VechileNo") String vechileNo,
                                                     @Field("IpAddress") String IpAddress, @Field("MobileNumber") String mobileNO, @Field("CustomerName") String userName,
                                                     @Field("Email") String Email, @Field("UserID") String userId, @Field("PlazaId") String plazaId,
                                                     @Field("classId") String classId, @Field("typeRecharge") int typeRecharge);

    /**
     * This is an identical eleven-field form; the only change from its neighbours is the reply
     * type.
     */
    @FormUrlEncoded
    @POST("/API/TransactionReq")
    Call<AirtelTransactionRequest> airtelInsertTransaction(@Field("Amount") String amount, @Field("PaymentGatewayId") String gatewayid, @Field("VechileNo") String vechileNo,
                                                           @Field("IpAddress") String IpAddress, @Field("MobileNumber") String mobileNO, @Field("CustomerName") String userName,
                                                           @Field("Email") String Email, @Field("UserID") String userId, @Field("PlazaId") String plazaId,
                                                           @Field("classId") String classId, @Field("typeRecharge") int typeRecharge);

    /**
     * Same keys and path as the other transaction requests, decoded into
     * ICashCardTransactionRequest.
     */
    @FormUrlEncoded
    @POST("/API/TransactionReq")
    Call<ICashCardTransactionRequest> icashcardInsertTransaction(@Field("Amount") String amount, @Field("PaymentGatewayId") String gatewayid, @Field("VechileNo") String vechileNo,
                                                                 @Field("IpAddress") String IpAddress, @Field("MobileNumber") String mobileNO, @Field("CustomerName") String userName,
                                                                 @Field("Email") String Email, @Field("UserID") String userId, @Field("PlazaId") String plazaId,
                                                                 @Field("classId") String classId, @Field("typeRecharge") int typeRecharge);

    /**
     * This is the shared transaction form again, with its reply parsed into a gateway-specific
     * type.
     */
    @FormUrlEncoded
    @POST("/API/TransactionReq")
    Call<OlaMoney> olaTransaction(@Field("Amount") String amount, @Field("PaymentGatewayId") String gatewayid, @Field("VechileNo") String vechileNo,
                                  @Field("IpAddress") String IpAddress, @Field("MobileNumber") String mobileNO, @Field("CustomerName") String userName,
                                  @Field("Email") String Email, @Field("UserID") String userId, @Field("PlazaId") String plazaId,
                                  @Field("classId") String classId, @Field("typeRecharge") int typeRecharge);


    /**
     * This is another identical copy of the transaction form, so the gatewayid the caller sends
     * must match this method's reply type.
     */
    @FormUrlEncoded
    @POST("/API/TransactionReq")
    Call<MobikwikTransactionRequest> mobikwikInsertTransaction(@Field("Amount") String amount, @Field("PaymentGatewayId") String gatewayid, @Field("VechileNo") String vechileNo,
                                                               @Field("IpAddress") String IpAddress, @Field("MobileNumber") String mobileNO, @Field("CustomerName") String userName,
                                                               @Field("Email") String Email, @Field("UserID") String userId, @Field("PlazaId") String plazaId,
                                                               @Field("classId") String classId, @Field("typeRecharge") int typeRecharge);


    /**
     * Unlike the shared form, this goes to /API/OxigenTransactionReq and adds a twelfth field,
     * otp, so the one-time code entered by the user travels with the order.
     */
    @FormUrlEncoded
    @POST("/API/OxigenTransactionReq")
    Call<OxigenTrxResponce> oxigenInsertTransaction(@Field("Amount") String amount, @Field("PaymentGatewayId") String gatewayid, @Field("VechileNo") String vechileNo,
                                                    @Field("IpAddress") String IpAddress, @Field("MobileNumber") String mobileNO, @Field("CustomerName") String userName,
                                                    @Field("Email") String Email, @Field("UserID") String userId, @Field("PlazaId") String plazaId,
                                                    @Field("classId") String classId, @Field("typeRecharge") int typeRecharge, @Field("otp") String otp);

    /**
     * The keys here are amount, MobNo and UserId, not the Amount, MobileNumber and UserID of the
     * shared transaction form. This path needs its own spelling.
     */
    @FormUrlEncoded
    @POST("/API/OxigenAddMoneyRequest")
    Call<OxigenWalletLoadMoney> oxigenAddMoney(@Field("amount") String amount, @Field("MobNo") String mobileNo,
                                               @Field("VechileNo") String vechileNo, @Field("UserId") String userId);


    /**
     * This is the last copy of the shared eleven-field transaction form, decoded into PayU.
     */
    @FormUrlEncoded
    @POST("/API/TransactionReq")
    Call<PayU> payUInsertTransaction(@Field("Amount") String amount, @Field("PaymentGatewayId") String gatewayid, @Field("VechileNo") String vechileNo,
                                     @Field("IpAddress") String IpAddress, @Field("MobileNumber") String mobileNO, @Field("CustomerName") String userName,
                                     @Field("Email") String Email, @Field("UserID") String userId, @Field("PlazaId") String plazaId,
                                     @Field("classId") String classId, @Field("typeRecharge") int typeRecharge);


    //tps l status check
    @POST
    Call<StatusCheck> checkPaymentStatus(@Url String url);

    //tps l response
    @Multipart
    @POST("/fastag/Payment/TPSLPaymentResponse")
    Call<TPSLPaymentResponse> TPSLPaymentResponse(@Part("msg") RequestBody responseSrting);

    /**
     * A fixed GET with no parameters; the full address is the base URL with this absolute path in
     * place of the base path.
     */
    @GET("/api/CustomerCare/Support")
    Call<CustomerHighwaySaathi> getCustomerSupport();

    //current add network call
    @GET
    Call<AllAds> getAllAds(@Url String url);

    /**
     * This is a GET to a caller-built URL. Retrofit adds no query parameters, so any filter must
     * already be inside url.
     */
    @GET
    Call<NotificationData> getNotification(@Url String url);

    /**
     * This is a bodyless POST, like the app-version call: Retrofit sends an empty body, and
     * everything the server needs must be in url.
     */
    @POST
    Call<EventData> getEventData(@Url String url);

    //advisory service api

    @FormUrlEncoded
    @POST("api/Advisory")
    Call<AdvisoryServiceData> ServiceAdvisoryData(@Field("amount") String Amount);

    ////////location update api //////

    @FormUrlEncoded
    @POST("/api/AmbLocationApi")
    Call<LocationUpdate> getLocation(@Field("latitude") double latitude, @Field("longitude") double longitude);

    @Multipart
    @POST("/api/SpotEventLog")
    Call<EventUpload> upload(
            @PartMap Map<String, RequestBody> image, @Part("origLat") RequestBody origLat, @Part("origLong") RequestBody origLong,
            @Part("eventName") RequestBody eventName, @Part("description") RequestBody description, @Part("user_name") RequestBody user_name,
            @Part("user_phoneNumber") RequestBody user_phoneNumber, @Part("eventSubGroup") RequestBody eventSubGroup, @Part("eventGroup") RequestBody eventGroup,
            @Part("user_remedial_suggestion") RequestBody user_remedial_suggestion, @Part("occurrence") RequestBody occurrence,
            @Part("userLoaction") RequestBody userLoaction, @Part("user_city") RequestBody user_city,
            @Part("stateName") RequestBody stateName, @Part("pincode") RequestBody pincode,
            @Part("AreaName") RequestBody AreaName, @Part("device_id") RequestBody device_id);

    // Create wallet API call
    @FormUrlEncoded
    @POST
    Call<String> OxigenCreateWallet(@Url String url, @Header("Authorization") String authorization, @Field("MobileNumber") String mobileNumber,
                                    @Field("DOB") String DOB, @Field("Name") String name, @Field("verificationcode") String verificationCode);

    /**
     * This is a GET whose reply is returned as raw text for the caller to read.
     */
    @GET
    Call<String> verificationCode(@Url String url);

    /**
     * The key is lowercase mobilenumber, unlike MobileNumber in the wallet-creation and
     * wallet-login calls. The Authorization header comes from the caller on every request.
     */
    @FormUrlEncoded
    @POST
    Call<String> OxigenVerifyWallet(@Url String url, @Header("Authorization") String authorization, @Field("mobilenumber") String mobileNumber);

    /**
     * A plain GET carrying only the Authorization header, so whatever identifies the recipient has
     * to be part of url already.
     */
    @GET
    Call<String> sendOTP(@Url String url, @Header("Authorization") String authorization);

    /**
     * The caller builds the query into url, and the reply is decoded into OverSpeedingAPI.
     */
    @GET
    Call<OverSpeedingAPI> getOverSpeed(@Url String url);
    ///////////////////////////////////////////Open point Api calling///////////////////////////////////////////

    @GET
    Call<Location> searchbyLocation(@Url String url, @Header("user-key") String key);

    /**
     * Fetches the route list from a caller URL. Details and fares for one plaza come from the two
     * fixed paths that follow.
     */
    @GET
    Call<GetAllRoute> getTollRouteList(@Url String url);

    /**
     * plazaID is an int here but a String in the fare lookup below. Both are sent as text, so 15
     * and "15" produce the same form field.
     */
    @FormUrlEncoded
    @POST("/api/Route/RouteDetails")
    Call<RouteDetails> getTollPlazaList(@Field("plazaID") int plazaID);

    /**
     * The String id is sent unchanged. If it is null Retrofit drops the field and the server
     * receives an empty form.
     */
    @FormUrlEncoded
    @POST("/api/Route/FareDetails")
    Call<FareDetails> getTollFareDetails(@Field("plazaID") String plazaID);

    /**
     * This is a GET to a caller URL; the plaza selection must be encoded in url by the caller.
     */
    @GET
    Call<PlazaList> getPlazaList(@Url String url);

    /**
     * This is a bodyless POST to a caller URL; Retrofit supplies an empty body so OkHttp accepts
     * the POST.
     */
    @POST
    Call<GetAllRechargeType> getRechargeType(@Url String url);

    /**
     * Transaction history is fetched by GET, so the user and date filters have to be in the query
     * of url.
     */
    @GET
    Call<TransactionHistoryApi> getTransactionHistory(@Url String url);

    /**
     * This is a bodyless POST whose status values are carried in url, with the reply kept as raw
     * text. A later method does the same but decodes the reply into a model.
     */
    @POST
    Call<String> insertbilldeskStatus(@Url String url);

    /**
     * A form POST to a caller URL with three fields, whose reply is returned as unparsed text.
     */
    @FormUrlEncoded
    @POST
    Call<String> FreechargeCheckSum(@Url String url, @Field("amount") String amount, @Field("email") String email, @Field("mobile") String mobile);

    /**
     * Same path and headers as the earlier tag recharge initiation; only the reply type differs,
     * so the caller chooses the method by the fields it needs back.
     */
    @Headers({"Content-Type: application/json", "cache-control: no-cache"})
    @POST("/api/Fastag/Recharge/Initiate")
    Call<BillDeskDetails> BilldeskTransactionRequest(@Body RequestBody fasTagTransactionReqData);

////////////////////////////////////////////////////////  RestaurantFilter API ////////////////////////////////////////////////////////////////////////////

    @GET
    Call<Restau> restaurantsSearch(@Url String url, @Header("user-key") String key);

    /**
     * The key goes in the user-key header; the search terms are in url as the caller built it.
     */
    @GET
    Call<Collection> searchbyPopularity(@Url String url, @Header("user-key") String key);

    /**
     * This is a GET with the same user-key header pattern, decoded into Cuisines.
     */
    @GET
    Call<Cuisines> zomatoCuisineDetail(@Url String url, @Header("user-key") String key);

    /**
     * Same header pattern; the reply type is the generic Example model.
     */
    @GET
    Call<Example> zomatoCategory(@Url String url, @Header("user-key") String key);

    /**
     * This is another user-key GET, this one decoded into EstablishmentData.
     */
    @GET
    Call<EstablishmentData> zomatoEstablishment(@Url String url, @Header("user-key") String key);

    /**
     * Tracking lookup by GET to a caller URL, with no headers added.
     */
    @GET
    Call<TrackingVehicleAPI> trackvehicle(@Url String url);

////////////////////////////////////////////////////////// User Login Api ///////////////////////////////////////////////

    @FormUrlEncoded
    @POST("api/AccountCheck")
    Call<LoginApi> login(@Field("FirstName") String firstName, @Field("EmailID") String email, @Field("Password") String password,
                         @Field("MobileNo") String Mobile, @Field("LastName") String lastName, @Field("DeviceID") String Deviceid,
                         @Field("GsmID") String gsmId);

    /**
     * Checks an account by mobile with three fields. The key GsmID is spelled as in the full login
     * and the device update call.
     */
    @FormUrlEncoded
    @POST("api/AccountCheckOnMobile")
    Call<CheckLogin> newlogin(@Field("MobileNo") String Mobile, @Field("DeviceID") String Deviceid, @Field("GsmID") String gsmId);

    /**
     * The keys here are lowercase camel case (amount, mobile, plazaId), unlike the shared
     * transaction form. The plazaName key carries the value the caller passes as
     * tollplaza_Address.
     */
    @FormUrlEncoded
    @POST("/api/Freecharge")
    Call<FreechargeModel> freechargeRequest(@Field("amount") String amount, @Field("email") String email,
                                            @Field(value = "mobile") String mobile, @Field(value = "customerName") String customerName, @Field("vehicleNumber") String vehicleNumber,
                                            @Field(value = "plazaId") String placeId, @Field(value = "plazaName") String tollplaza_Address, @Field("gcmid") String gcmId,
                                            @Field("IpAddress") String ipaddress, @Field("classId") String classId, @Field("typeRecharge") int typeRecharge);


    /**
     * This is the shared eleven-field form to /API/TransactionReq once more, with its own reply
     * type.
     */
    @FormUrlEncoded
    @POST("/API/TransactionReq")
    Call<AmazonTransactionRequest> amazonInsertTransaction(@Field("Amount") String amount, @Field("PaymentGatewayId") String gatewayid, @Field("VechileNo") String vechileNo,
                                                           @Field("IpAddress") String IpAddress, @Field("MobileNumber") String mobileNO, @Field("CustomerName") String userName,
                                                           @Field("Email") String Email, @Field("UserID") String userId, @Field("PlazaId") String plazaId,
                                                           @Field("classId") String classId, @Field("typeRecharge") int typeRecharge);

    /**
     * Posts PlazaId to a tag-specific gateway-list path; the general wallet list above posts the
     * same key to /API/WalletList.
     */
    @FormUrlEncoded
    @POST("/API/FasttagPaymentGateway")
    Call<FasTagWalletList> fastagwalletList(@Field("PlazaId") String Id);

    /**
     * The body is a String labelled application/json. A scalars converter sends it verbatim, while
     * a JSON converter would wrap it in quotes, so the caller relies on how String bodies are
     * converted. Client id and key travel as headers and each is skipped if null.
     */
    @Headers({"Content-Type: application/json", "cache-control: no-cache"})
    @POST
    Call<GetVehicleBlackListDetails> fasTagGetBlackListData(@Url String requestUrl, @Header("APIClient_ID") String clientid, @Header("API_KEY") String apiKey, @Body String body);

    /**
     * This is the shared transaction form yet again; the reply is decoded into BillDeskResponse.
     */
    @FormUrlEncoded
    @POST("/API/TransactionReq")
    Call<BillDeskResponse> billdeskInsertTransaction(@Field("Amount") String amount, @Field("PaymentGatewayId") String gatewayid, @Field("VechileNo") String vechileNo,
                                                     @Field("IpAddress") String IpAddress, @Field("MobileNumber") String mobileNO, @Field("CustomerName") String userName,
                                                     @Field("Email") String Email, @Field("UserID") String userId, @Field("PlazaId") String plazaId,
                                                     @Field("classId") String classId, @Field("typeRecharge") int typeRecharge);

    /**
     * Like the blacklist call, this sends url, two credential headers and a JSON String body, with
     * the reply parsed as balance details.
     */
    @Headers({"Content-Type: application/json", "cache-control: no-cache"})
    @POST
    Call<FasTagGetCustomerAndVehicleBalanceDetails> fasTagCUGWalletBalance(@Url String requestUrl, @Header("APIClient_ID") String clientId, @Header("API_KEY") String apiKey, @Body String getFasTagCustomerBalanceModel);

    /**
     * This is the same header and String-body layout as the previous tag calls, returning
     * blacklist data.
     */
    @Headers({"Content-Type: application/json", "cache-control: no-cache"})
    @POST
    Call<FasTagBlacklistVehiclesModal> fasTagBlackListData(@Url String requestUrl, @Header("APIClient_ID") String clientId, @Header("API_KEY") String apiKey, @Body String getBlackListModel);

    /**
     * This uses the same layout and adds cache-control: no-cache; the reply is transaction
     * details.
     */
    @Headers({"Content-Type: application/json", "cache-control: no-cache"})
    @POST
    Call<FasTagGetCustomerTransactionDetails> fasTagGetTransactionDetails(@Url String requestUrl, @Header("APIClient_ID") String clientId, @Header("API_KEY") String apiKey, @Body String getFasTagTransactionDetailsModel);

    /**
     * The same request shape again, returning the vehicles linked to the account.
     */
    @Headers({"Content-Type: application/json", "cache-control: no-cache"})
    @POST
    Call<FasTagGetVehicles> fasTagGetVehicle(@Url String requestUrl, @Header("APIClient_ID") String clientId, @Header("API_KEY") String apiKey, @Body String getVehicleModel);

    /**
     * The recharge amount and account are inside the caller's JSON String; this request carries no
     * separate amount field.
     */
    @Headers({"Content-Type: application/json", "cache-control: no-cache"})
    @POST
    Call<RechargeVehicleBalance> fasTagRechargeVehicleBalance(@Url String requestUrl, @Header("APIClient_ID") String clientId, @Header("API_KEY") String apiKey, @Body String fasTagRechargeVehicleBalanceModel);

    @Headers({"Content-Type: application/json", "cache-control: no-cache"})
    @POST
    Call<FasTagOtp> fasTagOtp(@Url String requestUrl, @Header("APIClient_ID") String clientId, @Header("API_KEY") String apiKey, @Body RequestBody fasTagOtpModel);

    /**
     * Sends three form fields to a fixed path. The register call below posts the same three keys
     * to its own path, so the same arguments serve both.
     */
    @FormUrlEncoded
    @POST("/api/Fastag/Customer/Validate")
    Call<FasTagValidateModel> validateUsers(@Field("ClientId") String clientId, @Field("MobileNumber") String mobileNumber, @Field("CustomerId") String customerId);


    /**
     * This sets only Content-Type, without the cache-control: no-cache header that the other tag
     * calls add.
     */
    @Headers("Content-Type: application/json")
    @POST
    Call<FasTagGetAccountCreditTransaction> fasTagGetAccountCreditTransaction(@Url String requestUrl, @Header("APIClient_ID") String clientId, @Header("API_KEY") String apiKey, @Body String fasTagGetAccountCreditTransactionsModel);

    /**
     * This is a GET to a caller URL, with the reply parsed as the client list.
     */
    @GET
    Call<FasTagGetClientsModel> getFasTagClients(@Url String url);

    @GET
    Call<FasTagGetClientTokenModel> getFasTagToken(@Url String baseUrl);

    /**
     * With no leading slash, this path resolves relative to the base URL's path, unlike the
     * /api/Fastag/Customer/Validate call above.
     */
    @FormUrlEncoded
    @POST("api/Fastag/Customer/Register")
    Call<FasTagRegisterModel> registerFasTagUsers(@Field("ClientId") String clientId, @Field("MobileNumber") String mobileNumber, @Field("CustomerId") String customerId);

    /**
     * This is a bodyless POST whose status data lives in url, like the earlier status insert, but
     * decoded into a model instead of text.
     */
    @POST
    Call<BillDeskPaymentResponse> insertfastagbilldeskStatus(@Url String url);

    /**
     * Sends seven form fields. StartDate and EndDate are plain Strings, so their format is
     * whatever the caller builds, and null filters are simply left out.
     */
    @FormUrlEncoded
    @POST("/api/Fastag/Customer/TransactionDetails")
    Call<FasTagGetCustomerTransactionHistory> customertransactionhistory(@Field("ClientID") String ClientID, @Field("OrderNo") String OrderNo, @Field("CustomerID") String CustomerID,
                                                                         @Field("VehicleNumber") String VehicleNumber,
                                                                         @Field("StartDate") String StartDate,
                                                                         @Field("EndDate") String EndDate,
                                                                         @Field("UserId") String UserId);

    /**
     * Relays ten gateway result fields to a caller URL. The next method sends the identical form
     * and differs only in its reply type.
     */
    @FormUrlEncoded
    @POST
    Call<AmazonResponseAPI> amazonResponsepasstag(@Url String baseUrl, @Field("Amount") String amount,
                                                  @Field("CurrencyCode") String currencyCode,
                                                  @Field("Description") String description,
                                                  @Field("MerchantTransactionId") String merchantTransactionId,
                                                  @Field("ReasonCode") String reasonCode,
                                                  @Field("SellerCustomData") String SellerCustomData,
                                                  @Field("Signature") String signature,
                                                  @Field("TransactionDate") String TransactionDate,
                                                  @Field("TransactionId") String transactionId,
                                                  @Field("TransactionStatus") String TransactionStatus);

    /**
     * This is the same ten-field form as the method above, decoded into the tag-specific response
     * type.
     */
    @FormUrlEncoded
    @POST
    Call<AmazonFasTagResponseAPI> amazonResponse(@Url String baseUrl, @Field("Amount") String amount,
                                                 @Field("CurrencyCode") String currencyCode,
                                                 @Field("Description") String description,
                                                 @Field("MerchantTransactionId") String merchantTransactionId,
                                                 @Field("ReasonCode") String reasonCode,
                                                 @Field("SellerCustomData") String SellerCustomData,
                                                 @Field("Signature") String signature,
                                                 @Field("TransactionDate") String TransactionDate,
                                                 @Field("TransactionId") String transactionId,
                                                 @Field("TransactionStatus") String TransactionStatus);

    /**
     * The order of annotations makes no difference to Retrofit; the request posts one Amount field
     * and decodes the reply into HdfcHashCode.
     */
    @POST("api/GenerateHashCode")
    @FormUrlEncoded
    Call<HdfcHashCode> hashcode(@Field("Amount") String amount);

    /**
     * The coordinates are Strings here, so their precision is whatever the caller formats, unlike
     * the float and double coordinate fields elsewhere.
     */
    @POST("api/UpdateTracking")
    @FormUrlEncoded
    Call<LocationTrack> locationtrack(@Field("VehicleNumber") String VehicleNumber,
                                      @Field("Latitude") String Latitude,
                                      @Field("Longitude") String Longitude);

    /**
     * A single plazaId field; the reply lists amounts per class.
     */
    @POST("api/FareList")
    @FormUrlEncoded
    Call<ListClassAmount> listPrice(@Field("plazaId") String plazaId);

    //device updated api ///
    @POST("/Api/DeviceUpdate")
    @FormUrlEncoded
    Call<DeviceUpdate> updatedevice(@Field("UserId") String UserId,
                                    @Field("GsmID") String GsmID,
                                    @Field("DeviceID") String DeviceID);

    //////////////recharge issues////////////////////////

    @POST("/api/ManualInquiry")
    @FormUrlEncoded
    Call<RechargeIssuePojo> rechargeissuedata(@Field("OrderNo") String OrderNo,
                                              @Field("Mobile") String Mobile);

    /**
     * Sends MobileNumber and OTP as form fields to a caller URL with an Authorization header, and
     * returns the reply as raw text.
     */
    @FormUrlEncoded
    @POST
    Call<String> loginOxigen(@Url String url, @Header("Authorization") String authorization, @Field("MobileNumber") String mobileNUmber,
                             @Field("OTP") String otp);
////////////////////Oxigen Balance//////////////////////
    @GET
    Call<OxigenWalletKey> oxigenWalletUrl(@Url String url);

    /**
     * The user type goes under type_user, while the next method sends the same idea under
     * user_type; each key must stay as written for its path.
     */
    @FormUrlEncoded
    @POST("/api/TollGeoFencing")
    Call<TollGeoFencing> tollgeofence(@Field("vehicle") String vehicle,
                                      @Field("type_user") String typeofuser,
                                      @Field("PlazaId") String plazaId,
                                      @Field("PlazaName") String plazaNAme);

    /**
     * Same four values as the geofence call, but the key for the user type is user_type.
     */
    @FormUrlEncoded
    @POST("/api/PlazaUserApi")
    Call<TollLoginUserDeatils> userHomePlazaData(@Field("vehicle") String vehicle,
                                                 @Field("user_type") String typeofuser,
                                                 @Field("PlazaId") String plazaId,
                                                 @Field("PlazaName") String plazaName);

    /**
     * The keys are all lowercase, vehicleno and plazaid, unlike PlazaId used by most other plaza
     * calls.
     */
    @POST("/API/Tripinfo")
    @FormUrlEncoded
    Call<TripInfo> tollTrip(@Field("vehicleno") String vehicleNo, @Field("plazaid") String plazaId);

    /**
     * Three form fields; the reply is decoded into Admin.
     */
    @FormUrlEncoded
    @POST("/api/AccountInfo")
    Call<Admin> adminAccountInfo(@Field("accountid") String accountId, @Field("PlazaId") String plazaId, @Field("PlazaName") String plazaName);

    /**
     * One orderId field; the reply is the receipt data for printing.
     */
    @POST("/api/Receipt/PrintReceipt")
    @FormUrlEncoded
    Call<PrintReceiptModel> getPrintReceiptDetails(@Field("orderId") String orderId);

    /**
     * rechargeType is an int sent as its decimal text alongside the vehicle number and plaza id.
     */
    @FormUrlEncoded
    @POST("/api/VehicleLogin")
    Call<VehilceLoginData> vehicleLogin(@Field("vehiclenumber") String vehicleNumber, @Field("PlazaId") String plazaId, @Field("rechargeType") int rechargeType);

}
