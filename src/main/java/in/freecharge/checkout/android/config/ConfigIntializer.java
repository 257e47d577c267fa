/*
 * Fetches the SDK configuration from the checkout server when the device has a connection, and
 * hands the response to SdkConfig, which applies and caches it. The request is a GET whose URL
 * carries the configuration version currently held by SdkConfig.
 */
package in.freecharge.checkout.android.config;

import in.freecharge.checkout.android.FreeChargePaymentSdk;
import in.freecharge.checkout.android.commons.FreechargeSdkEnvironment;
import in.freecharge.checkout.android.commons.SdkConstants;
import in.freecharge.checkout.android.commons.SdkServiceRequest;
import in.freecharge.checkout.android.commons.SdkTasks;
import in.freecharge.checkout.android.utils.NetworkHandler;
import in.freecharge.checkout.android.utils.NetworkPusher;
import in.freecharge.checkout.android.utils.Utils;

public class ConfigIntializer {

    public void initialize() {
        // Offline, nothing is requested and the configuration already loaded from preferences
        // stays in effect.
        if (Utils.checkConnection(FreeChargePaymentSdk.getContext())) {
            NetworkHandler networkHandler = new NetworkHandler() {
                @Override
                public void onSuccessRtnRequest(String requestData) {

                }

                @Override
                public void onSuccessRtnResponse(String responseData) {
                    // Only a successful response is acted on; SdkConfig persists it only if it has
                    // a data object.
                    SdkConfig.setSdkConfig(responseData);
                }

                @Override
                public void onFailed() {

                }
            };

            SdkServiceRequest sdkServiceRequest = new SdkServiceRequest();
            sdkServiceRequest.setNetworkHandler(networkHandler);
            sdkServiceRequest.setRequestMethod(SdkConstants.Urls.GET);
            // Any environment other than SANDBOX, including null, selects the production host.
            String propoerhost = FreeChargePaymentSdk.getSdkEnvironment() == FreechargeSdkEnvironment.SANDBOX
                    ? SdkConstants.Urls.SANDBOX_CHECKOUT_URL : SdkConstants.Urls.PRODUCTION_CHECKOUT_URL;
            // With config version 2 this gives the path /configuration?configVersion=2 on the
            // chosen host.
            String url = propoerhost + SdkConstants.Urls.CONFIG_URL + SdkConfig.getSdkConfigVersion();
            sdkServiceRequest.setRequestUrl(url);
            sdkServiceRequest.setRequestTimeout(SdkConstants.Urls.REQUEST_TIME_OUT);
            sdkServiceRequest.setTasks(SdkTasks.GET_CONFIG);
            NetworkPusher networkPusher = new NetworkPusher();
            networkPusher.setSdkServiceRequest(sdkServiceRequest);
            networkPusher.start();
        }
    }
}
