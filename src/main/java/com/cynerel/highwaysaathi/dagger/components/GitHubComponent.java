/*
 * Dagger component interface from which Dagger generates the class that fills the injectable
 * members of every type listed below. It draws bindings from GitHubModule and from the objects
 * NetComponent exposes through its provision methods. This lets the OkHttpClient, Retrofit and
 * SharedPreferences held by NetComponent reach these types. Each inject call fills the members of
 * the object passed to it. It must run before those members are read, or they stay null. Building
 * the generated component requires a NetComponent instance to be handed to its builder.
 */
package com.cynerel.highwaysaathi.dagger.components;

import com.cynerel.highwaysaathi.AdminUserInfoActivity;
import com.cynerel.highwaysaathi.AdvisoryActivity;
import com.cynerel.highwaysaathi.BasicInfoActivity;
import com.cynerel.highwaysaathi.CustomerHighwaySaathiActivity;
import com.cynerel.highwaysaathi.EventLogHistoryActivity;
import com.cynerel.highwaysaathi.EventSendActivity;
import com.cynerel.highwaysaathi.EventsLogActivity;
import com.cynerel.highwaysaathi.FavouriteRootActivity;
import com.cynerel.highwaysaathi.LiveAssistanceActivity;
import com.cynerel.highwaysaathi.LoginMapActivity;
import com.cynerel.highwaysaathi.MapsActivity;
import com.cynerel.highwaysaathi.MedicalInfoActivity;
import com.cynerel.highwaysaathi.NotificationCenterActivity;
import com.cynerel.highwaysaathi.OtpActivity;
import com.cynerel.highwaysaathi.PaymentListWallets;
import com.cynerel.highwaysaathi.PlazaListActivity;
import com.cynerel.highwaysaathi.QuickPaymentActivity;
import com.cynerel.highwaysaathi.RechargeConfirmationActivity;
import com.cynerel.highwaysaathi.SOSActivity;
import com.cynerel.highwaysaathi.SingleTripFareActivity;
import com.cynerel.highwaysaathi.SpeechActivity;
import com.cynerel.highwaysaathi.SplashActivity;
import com.cynerel.highwaysaathi.UpdateProfileOTP;
import com.cynerel.highwaysaathi.VehicleLoginActivity;
import com.cynerel.highwaysaathi.Zomato.classes.Restaurants;
import com.cynerel.highwaysaathi.Zomato.classes.ZomatoMainActivity;
import com.cynerel.highwaysaathi.Zomato.classes.ZomatoNearBy;
import com.cynerel.highwaysaathi.alertDialog.AdsDialog;
import com.cynerel.highwaysaathi.dagger.modules.GitHubModule;
import com.cynerel.highwaysaathi.dagger.scopes.UserScope;
import com.cynerel.highwaysaathi.fasTag.FasTagAccountCreditTransaction;
import com.cynerel.highwaysaathi.fasTag.FasTagBankListActivity;
import com.cynerel.highwaysaathi.fasTag.FasTagBlacklistVehiclesActivity;
import com.cynerel.highwaysaathi.fasTag.FasTagCUGWalletRechargeActivity;
import com.cynerel.highwaysaathi.fasTag.FasTagCheckoutActivity;
import com.cynerel.highwaysaathi.fasTag.FasTagCustomerTransactionHistory;
import com.cynerel.highwaysaathi.fasTag.FasTagDashboardActivity;
import com.cynerel.highwaysaathi.fasTag.FasTagGetTransactionDetails;
import com.cynerel.highwaysaathi.fasTag.FasTagGetVehicleBalance;
import com.cynerel.highwaysaathi.fasTag.FasTagGetVehicleBlackListDetails;
import com.cynerel.highwaysaathi.fasTag.FasTagLoginActivity;
import com.cynerel.highwaysaathi.fasTag.FasTagPaymentListWallets;
import com.cynerel.highwaysaathi.fasTag.FasTagRechargeConfirmationActivity;
import com.cynerel.highwaysaathi.fasTag.FasTagRechargeThroughCUGWalletActivity;
import com.cynerel.highwaysaathi.fasTag.FasTagVehicleTagInfoActivity;
import com.cynerel.highwaysaathi.fasTag.amazon.AmazonFasTagCheckoutActivity;
import com.cynerel.highwaysaathi.fasTag.amazon.CompletionFasTagActivity;
import com.cynerel.highwaysaathi.fasTag.billdesk.BillDeskFastag;
import com.cynerel.highwaysaathi.fragment.FragmentAccountInfo;
import com.cynerel.highwaysaathi.fragment.FragmentPaymentInfo;
import com.cynerel.highwaysaathi.fragment.FragmentTollPlazaInfo;
import com.cynerel.highwaysaathi.fragment.FragmentTransactionHistory;
import com.cynerel.highwaysaathi.fragment.FragmentTripInfo;
import com.cynerel.highwaysaathi.geofence.GeofenceTransitionsIntentService;
import com.cynerel.highwaysaathi.payment.airtel.AirtelMoney;
import com.cynerel.highwaysaathi.payment.amazon.AmazonPayActivity;
import com.cynerel.highwaysaathi.payment.amazon.CompletionActivity;
import com.cynerel.highwaysaathi.payment.billdesk.BillDesk;
import com.cynerel.highwaysaathi.payment.freecharge.FreechargeActivity;
import com.cynerel.highwaysaathi.payment.icashcard.ICashCardActivity;
import com.cynerel.highwaysaathi.payment.jio.jioMoneyActivity;
import com.cynerel.highwaysaathi.payment.mobikwik.MobikwikActivity;
import com.cynerel.highwaysaathi.payment.olaMoney.OlaMoneyActivity;
import com.cynerel.highwaysaathi.payment.oxigen.OxigenAddMoney;
import com.cynerel.highwaysaathi.payment.oxigen.OxigenBalance;
import com.cynerel.highwaysaathi.payment.oxigen.OxigenCreateWallet;
import com.cynerel.highwaysaathi.payment.oxigen.OxigenLogin;
import com.cynerel.highwaysaathi.payment.paytm.PayTmActivity;
import com.cynerel.highwaysaathi.payment.payu.PayuActivity;
import com.cynerel.highwaysaathi.payment.payzApp.PayZAppActivity;
import com.cynerel.highwaysaathi.payment.phonepe.PhonepeActivity;
import com.cynerel.highwaysaathi.payment.vijaya.VijayaMetroActivity;
import com.cynerel.highwaysaathi.payment.vodafone.MpesaActivity;
import com.cynerel.highwaysaathi.printer.PrintReceiptActivity;
import com.cynerel.highwaysaathi.services.LocationUpdate;
import com.cynerel.highwaysaathi.tollInformation.TollInformationActivity;
import com.cynerel.highwaysaathi.tracking.TrackingActivity;

import dagger.Component;

/**
 * Dagger rejects an unscoped component that depends on a scoped one, and it requires the scope to
 * differ from NetComponent's Singleton. Removing UserScope or changing it to Singleton therefore
 * stops the build. A binding marked UserScope lives as long as one instance of this component.
 */
@UserScope
@Component(dependencies = NetComponent.class, modules = GitHubModule.class)
public interface GitHubComponent {

    /**
     * Dagger picks the overload by the argument's compile-time type and fills only the injectable
     * members of that type and its supertypes. A subclass passed through its parent's overload
     * gets none of its own members filled. Any new type with injected members needs its own method
     * here, or its members are left untouched.
     */
    void inject(AdminUserInfoActivity activity);
    void inject(AdvisoryActivity activity);
    void inject(BasicInfoActivity activity);
    void inject(CustomerHighwaySaathiActivity activity);
    void inject(EventLogHistoryActivity activity);
    void inject(EventSendActivity activity);

    void inject(EventsLogActivity activity);


    void inject(FavouriteRootActivity activity);
    void inject(LiveAssistanceActivity activity);
    void inject(LoginMapActivity activity);
    void inject(MapsActivity activity);
    void inject(MedicalInfoActivity activity);
    void inject(NotificationCenterActivity activity);
    void inject(OtpActivity activity);
    void inject(PaymentListWallets activity);


    void inject(PlazaListActivity activity);
    void inject(QuickPaymentActivity activity);

    void inject(RechargeConfirmationActivity activity);

    void inject(SOSActivity activity);

    void inject(SingleTripFareActivity activity);

    void inject(SpeechActivity activity);
    void inject(SplashActivity activity);
    void inject(UpdateProfileOTP activity);
    void inject(VehicleLoginActivity activity);

    void inject(Restaurants activity);
    void inject(ZomatoMainActivity activity);
    void inject(ZomatoNearBy activity);

    /**
     * The parameter name plays no part in injection; only the declared type decides which members
     * Dagger fills.
     */
    void inject(AdsDialog activity);

    /**
     * These types draw their dependencies from whichever component instance the caller uses. A
     * UserScope binding is shared among them only when they are injected through the same
     * GitHubComponent instance.
     */
    void inject(FasTagAccountCreditTransaction activity);
    void inject(FasTagBankListActivity activity);
    void inject(FasTagBlacklistVehiclesActivity activity);
    void inject(FasTagCUGWalletRechargeActivity activity);
    void inject(FasTagCheckoutActivity activity);
    void inject(FasTagCustomerTransactionHistory activity);
    void inject(FasTagDashboardActivity activity);
    void inject(FasTagGetTransactionDetails activity);
    void inject(FasTagGetVehicleBalance activity);
    void inject(FasTagGetVehicleBlackListDetails activity);
    void inject(FasTagLoginActivity activity);
    void inject(FasTagPaymentListWallets activity);
    void inject(FasTagRechargeConfirmationActivity activity);
    void inject(FasTagRechargeThroughCUGWalletActivity activity);
    void inject(FasTagVehicleTagInfoActivity activity);

    void inject(AmazonFasTagCheckoutActivity activity);
    void inject(CompletionFasTagActivity activity);

    void inject(BillDeskFastag activity);

    /**
     * Each new instance of these types, including one the system re-creates, starts with null
     * injected members and needs its own inject call, because injected values do not carry over.
     */
    void inject(FragmentAccountInfo activity);
    void inject(FragmentPaymentInfo activity);
    void inject(FragmentTollPlazaInfo activity);
    void inject(FragmentTransactionHistory activity);
    void inject(FragmentTripInfo activity);

    /**
     * A target can be any class, whatever it extends. Dagger requires only that its injected
     * fields and methods are not private.
     */
    void inject(GeofenceTransitionsIntentService activity);

    /**
     * At compile time, Dagger checks that every dependency of these types' injected members can be
     * met from GitHubModule or from NetComponent's three exposed objects. Bindings inside
     * NetComponent's modules that it does not expose are not visible here, so a missing binding
     * fails the build instead of leaving a field null.
     */
    void inject(AirtelMoney activity);
    void inject(AmazonPayActivity activity);
    void inject(CompletionActivity activity);
    void inject(BillDesk activity);
    void inject(FreechargeActivity activity);
    void inject(ICashCardActivity activity);
    void inject(jioMoneyActivity activity);
    void inject(MobikwikActivity activity);
    void inject(OlaMoneyActivity activity);
    void inject(OxigenAddMoney activity);
    void inject(OxigenBalance activity);
    void inject(OxigenCreateWallet activity);
    void inject(OxigenLogin activity);
    void inject(PayTmActivity activity);
    void inject(PayuActivity activity);
    void inject(PayZAppActivity activity);
    void inject(PhonepeActivity activity);
    void inject(VijayaMetroActivity activity);
    void inject(MpesaActivity activity);

    void inject(PrintReceiptActivity activity);

    void inject(LocationUpdate activity);

    void inject(TollInformationActivity activity);


    void inject(TrackingActivity activity);
}
