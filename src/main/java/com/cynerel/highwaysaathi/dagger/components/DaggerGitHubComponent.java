/*
 * Injects one shared TaskServiceAPI instance into the fields of many activities, fragments,
 * services and a dialog. A caller gets a Builder from builder(), must give it a NetComponent, may
 * give it a GitHubModule, and calls build(). The component's constructor then runs initialize.
 * initialize builds a Retrofit provider that reads from the NetComponent, wraps a memoized
 * TaskServiceAPI provider around it, and hands that one provider to a members injector for each
 * target type. Every inject overload passes its argument to a members injector, which sets the
 * target's fields in place. Because the TaskServiceAPI provider is cached per component, all
 * targets injected through one component share an instance, while a second component has its own.
 */
package com.cynerel.highwaysaathi.dagger.components;

import com.cynerel.highwaysaathi.AdminUserInfoActivity;
import com.cynerel.highwaysaathi.AdminUserInfoActivity_MembersInjector;
import com.cynerel.highwaysaathi.AdvisoryActivity;
import com.cynerel.highwaysaathi.AdvisoryActivity_MembersInjector;
import com.cynerel.highwaysaathi.BasicInfoActivity;
import com.cynerel.highwaysaathi.BasicInfoActivity_MembersInjector;
import com.cynerel.highwaysaathi.CustomerHighwaySaathiActivity;
import com.cynerel.highwaysaathi.CustomerHighwaySaathiActivity_MembersInjector;
import com.cynerel.highwaysaathi.EventLogHistoryActivity;
import com.cynerel.highwaysaathi.EventLogHistoryActivity_MembersInjector;
import com.cynerel.highwaysaathi.EventSendActivity;
import com.cynerel.highwaysaathi.EventSendActivity_MembersInjector;
import com.cynerel.highwaysaathi.EventsLogActivity;
import com.cynerel.highwaysaathi.EventsLogActivity_MembersInjector;
import com.cynerel.highwaysaathi.FavouriteRootActivity;
import com.cynerel.highwaysaathi.FavouriteRootActivity_MembersInjector;
import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;
import com.cynerel.highwaysaathi.LiveAssistanceActivity;
import com.cynerel.highwaysaathi.LiveAssistanceActivity_MembersInjector;
import com.cynerel.highwaysaathi.LoginMapActivity;
import com.cynerel.highwaysaathi.LoginMapActivity_MembersInjector;
import com.cynerel.highwaysaathi.MapsActivity;
import com.cynerel.highwaysaathi.MapsActivity_MembersInjector;
import com.cynerel.highwaysaathi.MedicalInfoActivity;
import com.cynerel.highwaysaathi.MedicalInfoActivity_MembersInjector;
import com.cynerel.highwaysaathi.NotificationCenterActivity;
import com.cynerel.highwaysaathi.NotificationCenterActivity_MembersInjector;
import com.cynerel.highwaysaathi.OtpActivity;
import com.cynerel.highwaysaathi.OtpActivity_MembersInjector;
import com.cynerel.highwaysaathi.PaymentListWallets;
import com.cynerel.highwaysaathi.PaymentListWallets_MembersInjector;
import com.cynerel.highwaysaathi.PlazaListActivity;
import com.cynerel.highwaysaathi.PlazaListActivity_MembersInjector;
import com.cynerel.highwaysaathi.QuickPaymentActivity;
import com.cynerel.highwaysaathi.QuickPaymentActivity_MembersInjector;
import com.cynerel.highwaysaathi.RechargeConfirmationActivity;
import com.cynerel.highwaysaathi.RechargeConfirmationActivity_MembersInjector;
import com.cynerel.highwaysaathi.SOSActivity;
import com.cynerel.highwaysaathi.SOSActivity_MembersInjector;
import com.cynerel.highwaysaathi.SingleTripFareActivity;
import com.cynerel.highwaysaathi.SingleTripFareActivity_MembersInjector;
import com.cynerel.highwaysaathi.SpeechActivity;
import com.cynerel.highwaysaathi.SpeechActivity_MembersInjector;
import com.cynerel.highwaysaathi.SplashActivity;
import com.cynerel.highwaysaathi.SplashActivity_MembersInjector;
import com.cynerel.highwaysaathi.UpdateProfileOTP;
import com.cynerel.highwaysaathi.UpdateProfileOTP_MembersInjector;
import com.cynerel.highwaysaathi.VehicleLoginActivity;
import com.cynerel.highwaysaathi.VehicleLoginActivity_MembersInjector;
import com.cynerel.highwaysaathi.Zomato.classes.Restaurants;
import com.cynerel.highwaysaathi.Zomato.classes.Restaurants_MembersInjector;
import com.cynerel.highwaysaathi.Zomato.classes.ZomatoMainActivity;
import com.cynerel.highwaysaathi.Zomato.classes.ZomatoMainActivity_MembersInjector;
import com.cynerel.highwaysaathi.Zomato.classes.ZomatoNearBy;
import com.cynerel.highwaysaathi.Zomato.classes.ZomatoNearBy_MembersInjector;
import com.cynerel.highwaysaathi.alertDialog.AdsDialog;
import com.cynerel.highwaysaathi.alertDialog.AdsDialog_MembersInjector;
import com.cynerel.highwaysaathi.dagger.modules.GitHubModule;
import com.cynerel.highwaysaathi.dagger.modules.GitHubModule_ProvidesGitHubInterfaceFactory;
import com.cynerel.highwaysaathi.fasTag.FasTagAccountCreditTransaction;
import com.cynerel.highwaysaathi.fasTag.FasTagAccountCreditTransaction_MembersInjector;
import com.cynerel.highwaysaathi.fasTag.FasTagBankListActivity;
import com.cynerel.highwaysaathi.fasTag.FasTagBankListActivity_MembersInjector;
import com.cynerel.highwaysaathi.fasTag.FasTagBlacklistVehiclesActivity;
import com.cynerel.highwaysaathi.fasTag.FasTagBlacklistVehiclesActivity_MembersInjector;
import com.cynerel.highwaysaathi.fasTag.FasTagCUGWalletRechargeActivity;
import com.cynerel.highwaysaathi.fasTag.FasTagCUGWalletRechargeActivity_MembersInjector;
import com.cynerel.highwaysaathi.fasTag.FasTagCheckoutActivity;
import com.cynerel.highwaysaathi.fasTag.FasTagCheckoutActivity_MembersInjector;
import com.cynerel.highwaysaathi.fasTag.FasTagCustomerTransactionHistory;
import com.cynerel.highwaysaathi.fasTag.FasTagCustomerTransactionHistory_MembersInjector;
import com.cynerel.highwaysaathi.fasTag.FasTagDashboardActivity;
import com.cynerel.highwaysaathi.fasTag.FasTagDashboardActivity_MembersInjector;
import com.cynerel.highwaysaathi.fasTag.FasTagGetTransactionDetails;
import com.cynerel.highwaysaathi.fasTag.FasTagGetTransactionDetails_MembersInjector;
import com.cynerel.highwaysaathi.fasTag.FasTagGetVehicleBalance;
import com.cynerel.highwaysaathi.fasTag.FasTagGetVehicleBalance_MembersInjector;
import com.cynerel.highwaysaathi.fasTag.FasTagGetVehicleBlackListDetails;
import com.cynerel.highwaysaathi.fasTag.FasTagGetVehicleBlackListDetails_MembersInjector;
import com.cynerel.highwaysaathi.fasTag.FasTagLoginActivity;
import com.cynerel.highwaysaathi.fasTag.FasTagLoginActivity_MembersInjector;
import com.cynerel.highwaysaathi.fasTag.FasTagPaymentListWallets;
import com.cynerel.highwaysaathi.fasTag.FasTagPaymentListWallets_MembersInjector;
import com.cynerel.highwaysaathi.fasTag.FasTagRechargeConfirmationActivity;
import com.cynerel.highwaysaathi.fasTag.FasTagRechargeConfirmationActivity_MembersInjector;
import com.cynerel.highwaysaathi.fasTag.FasTagRechargeThroughCUGWalletActivity;
import com.cynerel.highwaysaathi.fasTag.FasTagRechargeThroughCUGWalletActivity_MembersInjector;
import com.cynerel.highwaysaathi.fasTag.FasTagVehicleTagInfoActivity;
import com.cynerel.highwaysaathi.fasTag.FasTagVehicleTagInfoActivity_MembersInjector;
import com.cynerel.highwaysaathi.fasTag.amazon.AmazonFasTagCheckoutActivity;
import com.cynerel.highwaysaathi.fasTag.amazon.AmazonFasTagCheckoutActivity_MembersInjector;
import com.cynerel.highwaysaathi.fasTag.amazon.CompletionFasTagActivity;
import com.cynerel.highwaysaathi.fasTag.amazon.CompletionFasTagActivity_MembersInjector;
import com.cynerel.highwaysaathi.fasTag.billdesk.BillDeskFastag;
import com.cynerel.highwaysaathi.fasTag.billdesk.BillDeskFastag_MembersInjector;
import com.cynerel.highwaysaathi.fragment.FragmentAccountInfo;
import com.cynerel.highwaysaathi.fragment.FragmentAccountInfo_MembersInjector;
import com.cynerel.highwaysaathi.fragment.FragmentPaymentInfo;
import com.cynerel.highwaysaathi.fragment.FragmentTollPlazaInfo;
import com.cynerel.highwaysaathi.fragment.FragmentTollPlazaInfo_MembersInjector;
import com.cynerel.highwaysaathi.fragment.FragmentTransactionHistory;
import com.cynerel.highwaysaathi.fragment.FragmentTransactionHistory_MembersInjector;
import com.cynerel.highwaysaathi.fragment.FragmentTripInfo;
import com.cynerel.highwaysaathi.fragment.FragmentTripInfo_MembersInjector;
import com.cynerel.highwaysaathi.geofence.GeofenceTransitionsIntentService;
import com.cynerel.highwaysaathi.geofence.GeofenceTransitionsIntentService_MembersInjector;
import com.cynerel.highwaysaathi.payment.airtel.AirtelMoney;
import com.cynerel.highwaysaathi.payment.airtel.AirtelMoney_MembersInjector;
import com.cynerel.highwaysaathi.payment.amazon.AmazonPayActivity;
import com.cynerel.highwaysaathi.payment.amazon.AmazonPayActivity_MembersInjector;
import com.cynerel.highwaysaathi.payment.amazon.CompletionActivity;
import com.cynerel.highwaysaathi.payment.amazon.CompletionActivity_MembersInjector;
import com.cynerel.highwaysaathi.payment.billdesk.BillDesk;
import com.cynerel.highwaysaathi.payment.billdesk.BillDesk_MembersInjector;
import com.cynerel.highwaysaathi.payment.freecharge.FreechargeActivity;
import com.cynerel.highwaysaathi.payment.freecharge.FreechargeActivity_MembersInjector;
import com.cynerel.highwaysaathi.payment.icashcard.ICashCardActivity;
import com.cynerel.highwaysaathi.payment.icashcard.ICashCardActivity_MembersInjector;
import com.cynerel.highwaysaathi.payment.jio.jioMoneyActivity;
import com.cynerel.highwaysaathi.payment.jio.jioMoneyActivity_MembersInjector;
import com.cynerel.highwaysaathi.payment.mobikwik.MobikwikActivity;
import com.cynerel.highwaysaathi.payment.mobikwik.MobikwikActivity_MembersInjector;
import com.cynerel.highwaysaathi.payment.olaMoney.OlaMoneyActivity;
import com.cynerel.highwaysaathi.payment.olaMoney.OlaMoneyActivity_MembersInjector;
import com.cynerel.highwaysaathi.payment.oxigen.OxigenAddMoney;
import com.cynerel.highwaysaathi.payment.oxigen.OxigenAddMoney_MembersInjector;
import com.cynerel.highwaysaathi.payment.oxigen.OxigenBalance;
import com.cynerel.highwaysaathi.payment.oxigen.OxigenBalance_MembersInjector;
import com.cynerel.highwaysaathi.payment.oxigen.OxigenCreateWallet;
import com.cynerel.highwaysaathi.payment.oxigen.OxigenCreateWallet_MembersInjector;
import com.cynerel.highwaysaathi.payment.oxigen.OxigenLogin;
import com.cynerel.highwaysaathi.payment.oxigen.OxigenLogin_MembersInjector;
import com.cynerel.highwaysaathi.payment.paytm.PayTmActivity;
import com.cynerel.highwaysaathi.payment.paytm.PayTmActivity_MembersInjector;
import com.cynerel.highwaysaathi.payment.payu.PayuActivity;
import com.cynerel.highwaysaathi.payment.payu.PayuActivity_MembersInjector;
import com.cynerel.highwaysaathi.payment.payzApp.PayZAppActivity;
import com.cynerel.highwaysaathi.payment.payzApp.PayZAppActivity_MembersInjector;
import com.cynerel.highwaysaathi.payment.phonepe.PhonepeActivity;
import com.cynerel.highwaysaathi.payment.phonepe.PhonepeActivity_MembersInjector;
import com.cynerel.highwaysaathi.payment.vijaya.VijayaMetroActivity;
import com.cynerel.highwaysaathi.payment.vijaya.VijayaMetroActivity_MembersInjector;
import com.cynerel.highwaysaathi.payment.vodafone.MpesaActivity;
import com.cynerel.highwaysaathi.payment.vodafone.MpesaActivity_MembersInjector;
import com.cynerel.highwaysaathi.printer.PrintReceiptActivity;
import com.cynerel.highwaysaathi.printer.PrintReceiptActivity_MembersInjector;
import com.cynerel.highwaysaathi.services.LocationUpdate;
import com.cynerel.highwaysaathi.services.LocationUpdate_MembersInjector;
import com.cynerel.highwaysaathi.tollInformation.TollInformationActivity;
import com.cynerel.highwaysaathi.tollInformation.TollInformationActivity_MembersInjector;
import com.cynerel.highwaysaathi.tracking.TrackingActivity;
import com.cynerel.highwaysaathi.tracking.TrackingActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Instances come only from builder().build(), because the constructor is private. The class holds
 * no state beyond the providers and injectors set in initialize. initialize runs once, from the
 * constructor, and no other method assigns those fields. Example: with component A built once and
 * component B built again from the same builder, injecting SplashActivity and MapsActivity through
 * A gives both the same TaskServiceAPI, but injecting MapsActivity through B gives a different
 * one.
 */
public final class DaggerGitHubComponent implements GitHubComponent {
  /**
   * This provider does not cache. Each get() asks the NetComponent for its Retrofit again. In
   * initialize it is passed only to the TaskServiceAPI factory, which sits inside DoubleCheck, so
   * within this component that factory's result is built once and then reused.
   */
  private Provider<Retrofit> retrofitProvider;

  /**
   * Wrapped in DoubleCheck. The first successful get() builds the TaskServiceAPI, and every later
   * get(), from any thread, returns that cached instance. This single provider is the one given to
   * each members injector field below.
   */
  private Provider<TaskServiceAPI> providesGitHubInterfaceProvider;

  /**
   * Each injector field from here down is created in initialize from the same TaskServiceAPI
   * provider. Each is used only by the inject overload for its own type. Adding a target type
   * means adding a field here, an assignment in initialize and an inject overload.
   */
  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  private MembersInjector<PaymentListWallets> paymentListWalletsMembersInjector;

  private MembersInjector<SpeechActivity> speechActivityMembersInjector;

  private MembersInjector<SOSActivity> sOSActivityMembersInjector;

  private MembersInjector<VehicleLoginActivity> vehicleLoginActivityMembersInjector;

  private MembersInjector<FavouriteRootActivity> favouriteRootActivityMembersInjector;

  private MembersInjector<EventLogHistoryActivity> eventLogHistoryActivityMembersInjector;

  private MembersInjector<EventSendActivity> eventSendActivityMembersInjector;

  private MembersInjector<OtpActivity> otpActivityMembersInjector;

  /**
   * Fragments are handled exactly like activities. The component only needs the declared parameter
   * type of the inject overload, not the kind of object behind it.
   */
  private MembersInjector<FragmentTransactionHistory>
      fragmentTransactionHistoryMembersInjector;

  private MembersInjector<FragmentAccountInfo> fragmentAccountInfoMembersInjector;

  /**
   * Targets are not limited to screens. This one, LocationUpdate and AdsDialog take the same
   * shared provider as the activities, so within one component they see the same TaskServiceAPI
   * instance.
   */
  private MembersInjector<GeofenceTransitionsIntentService>
      geofenceTransitionsIntentServiceMembersInjector;

  private MembersInjector<LocationUpdate> locationUpdateMembersInjector;

  private MembersInjector<AdminUserInfoActivity> adminUserInfoActivityMembersInjector;

  private MembersInjector<BasicInfoActivity> basicInfoActivityMembersInjector;

  private MembersInjector<MedicalInfoActivity> medicalInfoActivityMembersInjector;

  private MembersInjector<FreechargeActivity> freechargeActivityMembersInjector;

  private MembersInjector<PayZAppActivity> payZAppActivityMembersInjector;

  private MembersInjector<OxigenCreateWallet> oxigenCreateWalletMembersInjector;

  private MembersInjector<AdvisoryActivity> advisoryActivityMembersInjector;

  private MembersInjector<QuickPaymentActivity> quickPaymentActivityMembersInjector;

  private MembersInjector<OxigenLogin> oxigenLoginMembersInjector;

  private MembersInjector<OxigenBalance> oxigenBalanceMembersInjector;

  private MembersInjector<jioMoneyActivity> jioMoneyActivityMembersInjector;

  private MembersInjector<AirtelMoney> airtelMoneyMembersInjector;

  private MembersInjector<MobikwikActivity> mobikwikActivityMembersInjector;

  private MembersInjector<ICashCardActivity> iCashCardActivityMembersInjector;

  private MembersInjector<EventsLogActivity> eventsLogActivityMembersInjector;

  private MembersInjector<LiveAssistanceActivity> liveAssistanceActivityMembersInjector;

  private MembersInjector<FragmentTripInfo> fragmentTripInfoMembersInjector;

  private MembersInjector<SingleTripFareActivity> singleTripFareActivityMembersInjector;

  private MembersInjector<OxigenAddMoney> oxigenAddMoneyMembersInjector;

  private MembersInjector<VijayaMetroActivity> vijayaMetroActivityMembersInjector;

  private MembersInjector<MpesaActivity> mpesaActivityMembersInjector;

  private MembersInjector<PayuActivity> payuActivityMembersInjector;

  private MembersInjector<OlaMoneyActivity> olaMoneyActivityMembersInjector;

  private MembersInjector<ZomatoMainActivity> zomatoMainActivityMembersInjector;

  private MembersInjector<PrintReceiptActivity> printReceiptActivityMembersInjector;

  private MembersInjector<Restaurants> restaurantsMembersInjector;

  private MembersInjector<ZomatoNearBy> zomatoNearByMembersInjector;

  private MembersInjector<PlazaListActivity> plazaListActivityMembersInjector;

  private MembersInjector<LoginMapActivity> loginMapActivityMembersInjector;

  private MembersInjector<MapsActivity> mapsActivityMembersInjector;

  /**
   * Long generic field types are simply wrapped over two lines; the wrapping changes nothing about
   * how the field is created or used.
   */
  private MembersInjector<RechargeConfirmationActivity>
      rechargeConfirmationActivityMembersInjector;

  private MembersInjector<NotificationCenterActivity>
      notificationCenterActivityMembersInjector;

  private MembersInjector<PhonepeActivity> phonepeActivityMembersInjector;

  private MembersInjector<UpdateProfileOTP> updateProfileOTPMembersInjector;

  private MembersInjector<AdsDialog> adsDialogMembersInjector;

  private MembersInjector<FasTagCheckoutActivity> fasTagCheckoutActivityMembersInjector;

  private MembersInjector<FasTagRechargeConfirmationActivity>
      fasTagRechargeConfirmationActivityMembersInjector;

  private MembersInjector<CustomerHighwaySaathiActivity>
      customerHighwaySaathiActivityMembersInjector;

  private MembersInjector<TrackingActivity> trackingActivityMembersInjector;

  private MembersInjector<FasTagLoginActivity> fasTagLoginActivityMembersInjector;

  private MembersInjector<FasTagBankListActivity> fasTagBankListActivityMembersInjector;

  private MembersInjector<FasTagVehicleTagInfoActivity>
      fasTagVehicleTagInfoActivityMembersInjector;

  private MembersInjector<FasTagAccountCreditTransaction>
      fasTagAccountCreditTransactionMembersInjector;

  private MembersInjector<FasTagCUGWalletRechargeActivity>
      fasTagCUGWalletRechargeActivityMembersInjector;

  private MembersInjector<FasTagRechargeThroughCUGWalletActivity>
      fasTagRechargeThroughCUGWalletActivityMembersInjector;

  /**
   * Like every other injector field, this one stays null until initialize assigns it in the
   * constructor. It is never read before then, because no inject overload can be called on a
   * component that has not finished construction.
   */
  private MembersInjector<FasTagGetVehicleBalance> fasTagGetVehicleBalanceMembersInjector;

  private MembersInjector<FasTagDashboardActivity> fasTagDashboardActivityMembersInjector;

  private MembersInjector<FasTagCustomerTransactionHistory>
      fasTagCustomerTransactionHistoryMembersInjector;

  private MembersInjector<FasTagBlacklistVehiclesActivity>
      fasTagBlacklistVehiclesActivityMembersInjector;

  private MembersInjector<FasTagGetTransactionDetails>
      fasTagGetTransactionDetailsMembersInjector;

  private MembersInjector<FasTagGetVehicleBlackListDetails>
      fasTagGetVehicleBlackListDetailsMembersInjector;

  private MembersInjector<PayTmActivity> payTmActivityMembersInjector;

  private MembersInjector<TollInformationActivity> tollInformationActivityMembersInjector;

  private MembersInjector<FragmentTollPlazaInfo> fragmentTollPlazaInfoMembersInjector;

  private MembersInjector<AmazonPayActivity> amazonPayActivityMembersInjector;

  private MembersInjector<FasTagPaymentListWallets>
      fasTagPaymentListWalletsMembersInjector;

  private MembersInjector<AmazonFasTagCheckoutActivity>
      amazonFasTagCheckoutActivityMembersInjector;

  private MembersInjector<CompletionActivity> completionActivityMembersInjector;

  private MembersInjector<CompletionFasTagActivity> completionFasTagActivityMembersInjector;

  private MembersInjector<BillDesk> billDeskMembersInjector;

  private MembersInjector<BillDeskFastag> billDeskFastagMembersInjector;

  /**
   * The constructor is private, so a component exists only after Builder.build() has defaulted the
   * module and checked that a NetComponent was set.
   */
  private DaggerGitHubComponent(Builder builder) {
    // This assert is active only when JVM assertions are enabled. With them off, a null builder
    // would fail with a NullPointerException inside initialize, where builder fields are read.
    // build() always passes itself, so this path never sees null.
    assert builder != null;
    // Every provider and injector field is set here, before the constructor returns. So by the
    // time build() hands the component out, no field an inject overload reads is still null.
    initialize(builder);
  }

  /**
   * Returns a new, empty Builder on each call. Two builders share nothing, so settings made on one
   * never leak into another.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters here. Each step is handed the current value of a field set by an
   * earlier step. Reordering would pass null where a provider is expected.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // This assignment must stay first. The TaskServiceAPI factory below is created with
    // retrofitProvider as an argument, and if that line ran before this one it would get null.
    this.retrofitProvider =
        new Factory<Retrofit>() {
          // The NetComponent is copied out of the builder while this anonymous factory is being
          // constructed. Calling netComponent(...) on the same builder later, for example before a
          // second build(), does not change where this component gets its Retrofit.
          private final NetComponent netComponent = builder.netComponent;

          // get() has no cache of its own. Every call goes back to netComponent.retrofit(), and
          // the DoubleCheck around the consuming factory is what limits how often that happens for
          // this component.
          @Override
          public Retrofit get() {
            // A null Retrofit from the NetComponent makes checkNotNull throw a
            // NullPointerException with this message. That happens when get() is called, not
            // during build(), because neither build() nor initialize calls get() directly.
            return Preconditions.checkNotNull(
                netComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck.provider memoizes the module factory. For one component, a value is produced by
    // the first get() that completes and then returned to every later caller. If that first call
    // throws, nothing is stored and the next get() tries again. builder.gitHubModule is never null
    // here, because build() fills in a default before the constructor runs.
    this.providesGitHubInterfaceProvider =
        DoubleCheck.provider(
            GitHubModule_ProvidesGitHubInterfaceFactory.create(
                builder.gitHubModule, retrofitProvider));

    // This and every injector created below must come after providesGitHubInterfaceProvider is
    // assigned. Created earlier, an injector would be handed null instead of the shared provider.
    this.splashActivityMembersInjector =
        SplashActivity_MembersInjector.create(providesGitHubInterfaceProvider);

    this.paymentListWalletsMembersInjector =
        PaymentListWallets_MembersInjector.create(providesGitHubInterfaceProvider);

    this.speechActivityMembersInjector =
        SpeechActivity_MembersInjector.create(providesGitHubInterfaceProvider);

    this.sOSActivityMembersInjector =
        SOSActivity_MembersInjector.create(providesGitHubInterfaceProvider);

    this.vehicleLoginActivityMembersInjector =
        VehicleLoginActivity_MembersInjector.create(providesGitHubInterfaceProvider);

    this.favouriteRootActivityMembersInjector =
        FavouriteRootActivity_MembersInjector.create(providesGitHubInterfaceProvider);

    this.eventLogHistoryActivityMembersInjector =
        EventLogHistoryActivity_MembersInjector.create(providesGitHubInterfaceProvider);

    this.eventSendActivityMembersInjector =
        EventSendActivity_MembersInjector.create(providesGitHubInterfaceProvider);

    this.otpActivityMembersInjector =
        OtpActivity_MembersInjector.create(providesGitHubInterfaceProvider);

    // Fragments and activities go through the same factory pattern. Each create call receives the
    // same provider object, not a copy, so all injectors share the one cached instance.
    this.fragmentTransactionHistoryMembersInjector =
        FragmentTransactionHistory_MembersInjector.create(providesGitHubInterfaceProvider);

    this.fragmentAccountInfoMembersInjector =
        FragmentAccountInfo_MembersInjector.create(providesGitHubInterfaceProvider);

    // The intent service gets the same memoized provider as the screens, so anything it receives
    // matches what activities injected by this component receive.
    this.geofenceTransitionsIntentServiceMembersInjector =
        GeofenceTransitionsIntentService_MembersInjector.create(providesGitHubInterfaceProvider);

    this.locationUpdateMembersInjector =
        LocationUpdate_MembersInjector.create(providesGitHubInterfaceProvider);

    this.adminUserInfoActivityMembersInjector =
        AdminUserInfoActivity_MembersInjector.create(providesGitHubInterfaceProvider);

    this.basicInfoActivityMembersInjector =
        BasicInfoActivity_MembersInjector.create(providesGitHubInterfaceProvider);

    this.medicalInfoActivityMembersInjector =
        MedicalInfoActivity_MembersInjector.create(providesGitHubInterfaceProvider);

    this.freechargeActivityMembersInjector =
        FreechargeActivity_MembersInjector.create(providesGitHubInterfaceProvider);

    this.payZAppActivityMembersInjector =
        PayZAppActivity_MembersInjector.create(providesGitHubInterfaceProvider);

    this.oxigenCreateWalletMembersInjector =
        OxigenCreateWallet_MembersInjector.create(providesGitHubInterfaceProvider);

    this.advisoryActivityMembersInjector =
        AdvisoryActivity_MembersInjector.create(providesGitHubInterfaceProvider);

    this.quickPaymentActivityMembersInjector =
        QuickPaymentActivity_MembersInjector.create(providesGitHubInterfaceProvider);

    this.oxigenLoginMembersInjector =
        OxigenLogin_MembersInjector.create(providesGitHubInterfaceProvider);

    this.oxigenBalanceMembersInjector =
        OxigenBalance_MembersInjector.create(providesGitHubInterfaceProvider);

    this.jioMoneyActivityMembersInjector =
        jioMoneyActivity_MembersInjector.create(providesGitHubInterfaceProvider);

    this.airtelMoneyMembersInjector =
        AirtelMoney_MembersInjector.create(providesGitHubInterfaceProvider);

    this.mobikwikActivityMembersInjector =
        MobikwikActivity_MembersInjector.create(providesGitHubInterfaceProvider);

    this.iCashCardActivityMembersInjector =
        ICashCardActivity_MembersInjector.create(providesGitHubInterfaceProvider);

    this.eventsLogActivityMembersInjector =
        EventsLogActivity_MembersInjector.create(providesGitHubInterfaceProvider);

    this.liveAssistanceActivityMembersInjector =
        LiveAssistanceActivity_MembersInjector.create(providesGitHubInterfaceProvider);

    this.fragmentTripInfoMembersInjector =
        FragmentTripInfo_MembersInjector.create(providesGitHubInterfaceProvider);

    this.singleTripFareActivityMembersInjector =
        SingleTripFareActivity_MembersInjector.create(providesGitHubInterfaceProvider);

    this.oxigenAddMoneyMembersInjector =
        OxigenAddMoney_MembersInjector.create(providesGitHubInterfaceProvider);

    this.vijayaMetroActivityMembersInjector =
        VijayaMetroActivity_MembersInjector.create(providesGitHubInterfaceProvider);

    this.mpesaActivityMembersInjector =
        MpesaActivity_MembersInjector.create(providesGitHubInterfaceProvider);

    this.payuActivityMembersInjector =
        PayuActivity_MembersInjector.create(providesGitHubInterfaceProvider);

    this.olaMoneyActivityMembersInjector =
        OlaMoneyActivity_MembersInjector.create(providesGitHubInterfaceProvider);

    this.zomatoMainActivityMembersInjector =
        ZomatoMainActivity_MembersInjector.create(providesGitHubInterfaceProvider);

    this.printReceiptActivityMembersInjector =
        PrintReceiptActivity_MembersInjector.create(providesGitHubInterfaceProvider);

    this.restaurantsMembersInjector =
        Restaurants_MembersInjector.create(providesGitHubInterfaceProvider);

    this.zomatoNearByMembersInjector =
        ZomatoNearBy_MembersInjector.create(providesGitHubInterfaceProvider);

    this.plazaListActivityMembersInjector =
        PlazaListActivity_MembersInjector.create(providesGitHubInterfaceProvider);

    this.loginMapActivityMembersInjector =
        LoginMapActivity_MembersInjector.create(providesGitHubInterfaceProvider);

    this.mapsActivityMembersInjector =
        MapsActivity_MembersInjector.create(providesGitHubInterfaceProvider);

    this.rechargeConfirmationActivityMembersInjector =
        RechargeConfirmationActivity_MembersInjector.create(providesGitHubInterfaceProvider);

    this.notificationCenterActivityMembersInjector =
        NotificationCenterActivity_MembersInjector.create(providesGitHubInterfaceProvider);

    this.phonepeActivityMembersInjector =
        PhonepeActivity_MembersInjector.create(providesGitHubInterfaceProvider);

    this.updateProfileOTPMembersInjector =
        UpdateProfileOTP_MembersInjector.create(providesGitHubInterfaceProvider);

    this.adsDialogMembersInjector =
        AdsDialog_MembersInjector.create(providesGitHubInterfaceProvider);

    this.fasTagCheckoutActivityMembersInjector =
        FasTagCheckoutActivity_MembersInjector.create(providesGitHubInterfaceProvider);

    this.fasTagRechargeConfirmationActivityMembersInjector =
        FasTagRechargeConfirmationActivity_MembersInjector.create(providesGitHubInterfaceProvider);

    this.customerHighwaySaathiActivityMembersInjector =
        CustomerHighwaySaathiActivity_MembersInjector.create(providesGitHubInterfaceProvider);

    this.trackingActivityMembersInjector =
        TrackingActivity_MembersInjector.create(providesGitHubInterfaceProvider);

    this.fasTagLoginActivityMembersInjector =
        FasTagLoginActivity_MembersInjector.create(providesGitHubInterfaceProvider);

    this.fasTagBankListActivityMembersInjector =
        FasTagBankListActivity_MembersInjector.create(providesGitHubInterfaceProvider);

    this.fasTagVehicleTagInfoActivityMembersInjector =
        FasTagVehicleTagInfoActivity_MembersInjector.create(providesGitHubInterfaceProvider);

    this.fasTagAccountCreditTransactionMembersInjector =
        FasTagAccountCreditTransaction_MembersInjector.create(providesGitHubInterfaceProvider);

    this.fasTagCUGWalletRechargeActivityMembersInjector =
        FasTagCUGWalletRechargeActivity_MembersInjector.create(providesGitHubInterfaceProvider);

    // This call is only wrapped for line length. Like its neighbours, it takes the same single
    // provider argument.
    this.fasTagRechargeThroughCUGWalletActivityMembersInjector =
        FasTagRechargeThroughCUGWalletActivity_MembersInjector.create(
            providesGitHubInterfaceProvider);

    this.fasTagGetVehicleBalanceMembersInjector =
        FasTagGetVehicleBalance_MembersInjector.create(providesGitHubInterfaceProvider);

    this.fasTagDashboardActivityMembersInjector =
        FasTagDashboardActivity_MembersInjector.create(providesGitHubInterfaceProvider);

    this.fasTagCustomerTransactionHistoryMembersInjector =
        FasTagCustomerTransactionHistory_MembersInjector.create(providesGitHubInterfaceProvider);

    this.fasTagBlacklistVehiclesActivityMembersInjector =
        FasTagBlacklistVehiclesActivity_MembersInjector.create(providesGitHubInterfaceProvider);

    this.fasTagGetTransactionDetailsMembersInjector =
        FasTagGetTransactionDetails_MembersInjector.create(providesGitHubInterfaceProvider);

    this.fasTagGetVehicleBlackListDetailsMembersInjector =
        FasTagGetVehicleBlackListDetails_MembersInjector.create(providesGitHubInterfaceProvider);

    this.payTmActivityMembersInjector =
        PayTmActivity_MembersInjector.create(providesGitHubInterfaceProvider);

    this.tollInformationActivityMembersInjector =
        TollInformationActivity_MembersInjector.create(providesGitHubInterfaceProvider);

    this.fragmentTollPlazaInfoMembersInjector =
        FragmentTollPlazaInfo_MembersInjector.create(providesGitHubInterfaceProvider);

    this.amazonPayActivityMembersInjector =
        AmazonPayActivity_MembersInjector.create(providesGitHubInterfaceProvider);

    this.fasTagPaymentListWalletsMembersInjector =
        FasTagPaymentListWallets_MembersInjector.create(providesGitHubInterfaceProvider);

    this.amazonFasTagCheckoutActivityMembersInjector =
        AmazonFasTagCheckoutActivity_MembersInjector.create(providesGitHubInterfaceProvider);

    this.completionActivityMembersInjector =
        CompletionActivity_MembersInjector.create(providesGitHubInterfaceProvider);

    this.completionFasTagActivityMembersInjector =
        CompletionFasTagActivity_MembersInjector.create(providesGitHubInterfaceProvider);

    this.billDeskMembersInjector = BillDesk_MembersInjector.create(providesGitHubInterfaceProvider);

    // This is the last assignment. A new target type also needs a matching inject declaration on
    // GitHubComponent, because every overload in this class is marked @Override and must implement
    // one there.
    this.billDeskFastagMembersInjector =
        BillDeskFastag_MembersInjector.create(providesGitHubInterfaceProvider);
  }

  /**
   * Each inject overload passes the target to its injector. The target's fields are set in place
   * and nothing is returned. Those fields hold their values only once this call has run, so code
   * in the target that reads them must run after it.
   */
  @Override
  public void inject(SplashActivity activity) {
    splashActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PaymentListWallets activity) {
    paymentListWalletsMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SpeechActivity activity) {
    speechActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SOSActivity activity) {
    sOSActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(VehicleLoginActivity activity) {
    vehicleLoginActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FavouriteRootActivity activity) {
    favouriteRootActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(EventLogHistoryActivity activity) {
    eventLogHistoryActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(EventSendActivity activity) {
    eventSendActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(OtpActivity activity) {
    otpActivityMembersInjector.injectMembers(activity);
  }

  /**
   * The overload is picked at compile time from the argument's static type. A subclass instance
   * passed as this parent type is therefore handled by the parent's injector.
   */
  @Override
  public void inject(FragmentTransactionHistory fragment) {
    fragmentTransactionHistoryMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(FragmentPaymentInfo fragment) {
    // FragmentPaymentInfo has no injector field. Its call goes through MembersInjectors.noOp(),
    // whose injectMembers does nothing, so the fragment comes back unchanged. The overload still
    // has to exist because GitHubComponent declares it.
    MembersInjectors.<FragmentPaymentInfo>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(FragmentAccountInfo fragment) {
    fragmentAccountInfoMembersInjector.injectMembers(fragment);
  }

  /**
   * The parameter is named intentservice in this overload and in the LocationUpdate overload
   * below; the name has no effect on which injector runs.
   */
  @Override
  public void inject(GeofenceTransitionsIntentService intentservice) {
    geofenceTransitionsIntentServiceMembersInjector.injectMembers(intentservice);
  }

  @Override
  public void inject(LocationUpdate intentservice) {
    locationUpdateMembersInjector.injectMembers(intentservice);
  }

  @Override
  public void inject(AdminUserInfoActivity infoActivity) {
    adminUserInfoActivityMembersInjector.injectMembers(infoActivity);
  }

  @Override
  public void inject(BasicInfoActivity baseinfo) {
    basicInfoActivityMembersInjector.injectMembers(baseinfo);
  }

  @Override
  public void inject(MedicalInfoActivity medicalinfo) {
    medicalInfoActivityMembersInjector.injectMembers(medicalinfo);
  }

  @Override
  public void inject(FreechargeActivity freechargeActivity) {
    freechargeActivityMembersInjector.injectMembers(freechargeActivity);
  }

  @Override
  public void inject(PayZAppActivity payZAppActivity) {
    payZAppActivityMembersInjector.injectMembers(payZAppActivity);
  }

  @Override
  public void inject(OxigenCreateWallet oxigenCreateWallet) {
    oxigenCreateWalletMembersInjector.injectMembers(oxigenCreateWallet);
  }

  @Override
  public void inject(AdvisoryActivity activity) {
    advisoryActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(QuickPaymentActivity quickPaymentActivity) {
    quickPaymentActivityMembersInjector.injectMembers(quickPaymentActivity);
  }

  @Override
  public void inject(OxigenLogin oxigenLogin) {
    oxigenLoginMembersInjector.injectMembers(oxigenLogin);
  }

  @Override
  public void inject(OxigenBalance oxigenBalance) {
    oxigenBalanceMembersInjector.injectMembers(oxigenBalance);
  }

  @Override
  public void inject(jioMoneyActivity jioMoneyActivity) {
    jioMoneyActivityMembersInjector.injectMembers(jioMoneyActivity);
  }

  @Override
  public void inject(AirtelMoney airtelMoney) {
    airtelMoneyMembersInjector.injectMembers(airtelMoney);
  }

  @Override
  public void inject(MobikwikActivity mobikwikActivity) {
    mobikwikActivityMembersInjector.injectMembers(mobikwikActivity);
  }

  @Override
  public void inject(ICashCardActivity iCashCardActivity) {
    iCashCardActivityMembersInjector.injectMembers(iCashCardActivity);
  }

  @Override
  public void inject(EventsLogActivity eventsLogActivity) {
    eventsLogActivityMembersInjector.injectMembers(eventsLogActivity);
  }

  @Override
  public void inject(LiveAssistanceActivity liveAssistanceActivity) {
    liveAssistanceActivityMembersInjector.injectMembers(liveAssistanceActivity);
  }

  @Override
  public void inject(FragmentTripInfo tripInfo) {
    fragmentTripInfoMembersInjector.injectMembers(tripInfo);
  }

  @Override
  public void inject(SingleTripFareActivity singleTripFareActivity) {
    singleTripFareActivityMembersInjector.injectMembers(singleTripFareActivity);
  }

  @Override
  public void inject(OxigenAddMoney oxigenAddMoney) {
    oxigenAddMoneyMembersInjector.injectMembers(oxigenAddMoney);
  }

  @Override
  public void inject(VijayaMetroActivity vijayawallet) {
    vijayaMetroActivityMembersInjector.injectMembers(vijayawallet);
  }

  @Override
  public void inject(MpesaActivity mpesaActivity) {
    mpesaActivityMembersInjector.injectMembers(mpesaActivity);
  }

  @Override
  public void inject(PayuActivity payuActivity) {
    payuActivityMembersInjector.injectMembers(payuActivity);
  }

  @Override
  public void inject(OlaMoneyActivity moneyActivity) {
    olaMoneyActivityMembersInjector.injectMembers(moneyActivity);
  }

  @Override
  public void inject(ZomatoMainActivity zomatoMainActivity) {
    zomatoMainActivityMembersInjector.injectMembers(zomatoMainActivity);
  }

  @Override
  public void inject(PrintReceiptActivity printReceiptActivity) {
    printReceiptActivityMembersInjector.injectMembers(printReceiptActivity);
  }

  @Override
  public void inject(Restaurants restaurants) {
    restaurantsMembersInjector.injectMembers(restaurants);
  }

  @Override
  public void inject(ZomatoNearBy zomatoNearBy) {
    zomatoNearByMembersInjector.injectMembers(zomatoNearBy);
  }

  @Override
  public void inject(PlazaListActivity plazalistActivity) {
    plazaListActivityMembersInjector.injectMembers(plazalistActivity);
  }

  @Override
  public void inject(LoginMapActivity loginMapActivity) {
    loginMapActivityMembersInjector.injectMembers(loginMapActivity);
  }

  @Override
  public void inject(MapsActivity mapsActivity) {
    mapsActivityMembersInjector.injectMembers(mapsActivity);
  }

  @Override
  public void inject(RechargeConfirmationActivity rechargeConfirmationActivity) {
    rechargeConfirmationActivityMembersInjector.injectMembers(rechargeConfirmationActivity);
  }

  @Override
  public void inject(NotificationCenterActivity notificationCenterActivity) {
    notificationCenterActivityMembersInjector.injectMembers(notificationCenterActivity);
  }

  @Override
  public void inject(PhonepeActivity phonepeActivity) {
    phonepeActivityMembersInjector.injectMembers(phonepeActivity);
  }

  @Override
  public void inject(UpdateProfileOTP updateProfileOTP) {
    updateProfileOTPMembersInjector.injectMembers(updateProfileOTP);
  }

  /**
   * A dialog target is filled the same way as a screen, and the TaskServiceAPI it receives is the
   * one this component has already cached, if an earlier injection built it.
   */
  @Override
  public void inject(AdsDialog adsDialog) {
    adsDialogMembersInjector.injectMembers(adsDialog);
  }

  @Override
  public void inject(FasTagCheckoutActivity fasTagCheckoutActivity) {
    fasTagCheckoutActivityMembersInjector.injectMembers(fasTagCheckoutActivity);
  }

  @Override
  public void inject(FasTagRechargeConfirmationActivity fasTagRechargeConfirmationActivity) {
    fasTagRechargeConfirmationActivityMembersInjector.injectMembers(
        fasTagRechargeConfirmationActivity);
  }

  @Override
  public void inject(CustomerHighwaySaathiActivity customerHighwaySaathiActivity) {
    customerHighwaySaathiActivityMembersInjector.injectMembers(customerHighwaySaathiActivity);
  }

  @Override
  public void inject(TrackingActivity trackingActivity) {
    trackingActivityMembersInjector.injectMembers(trackingActivity);
  }

  @Override
  public void inject(FasTagLoginActivity fasTagLoginActivity) {
    fasTagLoginActivityMembersInjector.injectMembers(fasTagLoginActivity);
  }

  @Override
  public void inject(FasTagBankListActivity fasTagBankListActivity) {
    fasTagBankListActivityMembersInjector.injectMembers(fasTagBankListActivity);
  }

  @Override
  public void inject(FasTagVehicleTagInfoActivity fasTagVehicleTagInfoActivity) {
    fasTagVehicleTagInfoActivityMembersInjector.injectMembers(fasTagVehicleTagInfoActivity);
  }

  @Override
  public void inject(FasTagAccountCreditTransaction fasTagAccountCreditTransaction) {
    fasTagAccountCreditTransactionMembersInjector.injectMembers(fasTagAccountCreditTransaction);
  }

  @Override
  public void inject(FasTagCUGWalletRechargeActivity fasTagCUGWalletRechargeActivity) {
    fasTagCUGWalletRechargeActivityMembersInjector.injectMembers(fasTagCUGWalletRechargeActivity);
  }

  @Override
  public void inject(FasTagRechargeThroughCUGWalletActivity fasTagRechargeThroughCUGWalletActivity) {
    // This line is only wrapped for length; it forwards the target exactly as the one-line
    // overloads do.
    fasTagRechargeThroughCUGWalletActivityMembersInjector.injectMembers(
        fasTagRechargeThroughCUGWalletActivity);
  }

  @Override
  public void inject(FasTagGetVehicleBalance fasTagGetVehicleBalance) {
    fasTagGetVehicleBalanceMembersInjector.injectMembers(fasTagGetVehicleBalance);
  }

  @Override
  public void inject(FasTagDashboardActivity fasTagDashboardActivity) {
    fasTagDashboardActivityMembersInjector.injectMembers(fasTagDashboardActivity);
  }

  @Override
  public void inject(FasTagCustomerTransactionHistory fasTagCustomerTransactionHistory) {
    fasTagCustomerTransactionHistoryMembersInjector.injectMembers(fasTagCustomerTransactionHistory);
  }

  @Override
  public void inject(FasTagBlacklistVehiclesActivity fasTagBlacklistVehiclesActivity) {
    fasTagBlacklistVehiclesActivityMembersInjector.injectMembers(fasTagBlacklistVehiclesActivity);
  }

  @Override
  public void inject(FasTagGetTransactionDetails fasTagGetTransactionDetails) {
    fasTagGetTransactionDetailsMembersInjector.injectMembers(fasTagGetTransactionDetails);
  }

  @Override
  public void inject(FasTagGetVehicleBlackListDetails fasTagGetVehicleBlackListDetails) {
    fasTagGetVehicleBlackListDetailsMembersInjector.injectMembers(fasTagGetVehicleBlackListDetails);
  }

  @Override
  public void inject(PayTmActivity payTmActivity) {
    payTmActivityMembersInjector.injectMembers(payTmActivity);
  }

  @Override
  public void inject(TollInformationActivity tollInformationActivity) {
    tollInformationActivityMembersInjector.injectMembers(tollInformationActivity);
  }

  @Override
  public void inject(FragmentTollPlazaInfo fragmentTollPlazaInfo) {
    fragmentTollPlazaInfoMembersInjector.injectMembers(fragmentTollPlazaInfo);
  }

  @Override
  public void inject(AmazonPayActivity amazonPayActivity) {
    amazonPayActivityMembersInjector.injectMembers(amazonPayActivity);
  }

  @Override
  public void inject(FasTagPaymentListWallets fasTagPaymentListWallets) {
    fasTagPaymentListWalletsMembersInjector.injectMembers(fasTagPaymentListWallets);
  }

  @Override
  public void inject(AmazonFasTagCheckoutActivity amazonFasTagCheckoutActivity) {
    amazonFasTagCheckoutActivityMembersInjector.injectMembers(amazonFasTagCheckoutActivity);
  }

  @Override
  public void inject(CompletionActivity completionActivity) {
    completionActivityMembersInjector.injectMembers(completionActivity);
  }

  @Override
  public void inject(CompletionFasTagActivity completionFasTagActivity) {
    completionFasTagActivityMembersInjector.injectMembers(completionFasTagActivity);
  }

  @Override
  public void inject(BillDesk billDesk) {
    billDeskMembersInjector.injectMembers(billDesk);
  }

  @Override
  public void inject(BillDeskFastag billDeskFastag) {
    // This is the last overload. Its injector was created last in initialize, but all injectors
    // are ready before any inject call can happen, so creation order among them does not affect
    // calls.
    billDeskFastagMembersInjector.injectMembers(billDeskFastag);
  }

  /**
   * Collects the two inputs for a component. The setters may be called in any order and any number
   * of times; the last non-null value wins. Nothing is validated until build().
   */
  public static final class Builder {
    /**
     * Optional. If it is still null when build() runs, build() stores a new GitHubModule in this
     * field, so later build() calls on the same builder reuse that module object.
     */
    private GitHubModule gitHubModule;

    /**
     * Required. The Retrofit factory created in initialize keeps its own reference, so resetting
     * this field after build() only affects components built afterwards.
     */
    private NetComponent netComponent;

    /**
     * Private, so a builder can only come from DaggerGitHubComponent.builder().
     */
    private Builder() {}

    /**
     * The return type is GitHubComponent, so callers see only the interface's inject methods.
     * build() can be called again on the same builder, and each call yields an independent
     * component with its own cached TaskServiceAPI.
     */
    public GitHubComponent build() {
      // A missing module is not an error, unlike a missing NetComponent.
      if (gitHubModule == null) {
        // The default is written back into the builder rather than into a local, which is why a
        // repeated build() sees this same module instead of making another.
        this.gitHubModule = new GitHubModule();
      }
      // NetComponent has no default and is the only required input. Without it build() throws
      // IllegalStateException, with a message such as
      // "com.cynerel.highwaysaathi.dagger.components.NetComponent must be set", which uses
      // the canonical name of the type from this package.
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      // Passes the builder itself to the constructor, which reads both fields during initialize.
      // The two checks above are what guarantee initialize sees a non-null module and
      // NetComponent.
      return new DaggerGitHubComponent(this);
    }

    /**
     * Optional. Without this call, build() supplies a new GitHubModule.
     */
    public Builder gitHubModule(GitHubModule gitHubModule) {
      // checkNotNull throws NullPointerException on null, so this setter cannot clear a module
      // once set. To get the default module, simply do not call it.
      this.gitHubModule = Preconditions.checkNotNull(gitHubModule);
      // Returns the same builder so calls can be chained, as in builder().netComponent(n).build().
      return this;
    }

    /**
     * Mandatory before build(). Calling it more than once replaces the earlier NetComponent.
     */
    public Builder netComponent(NetComponent netComponent) {
      // A null argument fails right here with NullPointerException. A builder can lack a
      // NetComponent only if this method was never called, and build() reports that case with
      // IllegalStateException.
      this.netComponent = Preconditions.checkNotNull(netComponent);
      // Returns this builder so build() can follow in the same expression.
      return this;
    }
  }
}
