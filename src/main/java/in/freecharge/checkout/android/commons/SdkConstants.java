/*
 * Shared constants for the SDK: intent and preference keys, JSON field names in the payment
 * request and the configuration response, checkout hosts and paths, and the names, actions and
 * fallback values used in analytics events.
 */
package in.freecharge.checkout.android.commons;

public interface SdkConstants {

    String PAYMENT_OTP_BROAD_CAST_ACTION = "FCHRGE_OTP_ACTION";

    String FCHRGE_OTP = "FCHRGE_OTP";

    int READ_SMS_REQUEST_CODE = 1;

    int RETRY_COUNT = 5;

    String PAYMENT_REQ_ENCODE_FORMAT = "UTF-8";

    /**
     * Intent extra key under which FreeChargePaymentSdk passes the raw payment request to
     * PayInitActivity.
     */
    String PAYMENT_REQ_PARAM_NAME = "FC_PAYMENT_REQUEST";

    String WEB_VIEW_APP_REFRENCE = "fcMerchantSDK";

    /**
     * SdkConfig opens the private shared preferences file with this name and stores the raw
     * configuration response under SDK_CONFIG.
     */
    String SDK_CONFIG_FILE_NAME = "FC_MERCHANT_SDK_CONFIG";

    String SDK_CONFIG = "FC_SDK_CONFIG";

    String LOG_TAG = "freechargepaymentsdk";

    /**
     * surl and furl are read from the merchant's payment request; SdkConfig reads the data object
     * of the configuration response and, inside it, fields such as location, logs, omniture,
     * configVersion and loaderTimeOut.
     */
    interface jsonKeys {
        String S_URL = "surl";

        String F_URL = "furl";

        String OMNITURE = "omniture";

        String LOGS = "logs";

        String IS_SDK = "sdkMode";

        String LOCATION = "location";

        String INSTALLED_APPLICATION_PACKAGES = "installedApplicationPackages";

        String IS_PROMISE_REQRD = "isPromiseRequired";

        String LOADER_TIMEOUT = "loaderTimeOut";

        String SDK_CONFIG_DATA = "data";

        String SDK_CONFIG_VERSION = "configVersion";

    }

    interface Urls {

        /**
         * ConfigIntializer uses the sandbox host only for the SANDBOX environment and this host
         * otherwise.
         */
        String PRODUCTION_CHECKOUT_URL = "https://checkout.freecharge.in";

        String SANDBOX_CHECKOUT_URL = "https://checkout-sandbox.freecharge.in";

        String INIT = "/api/v1/co/pay/init";

        String ANALYTICS_URL = "/logevent";

        /**
         * The stored config version is appended directly, e.g. version 3 yields the path
         * /configuration?configVersion=3 after the chosen host.
         */
        String CONFIG_URL = "/configuration?configVersion=";

        /**
         * Passed as the request timeout of the configuration fetch.
         */
        int REQUEST_TIME_OUT = 8000;

        String POST = "POST";

        String GET = "GET";

    }

    interface Analytics {

        interface Params {

            String APP = "APP";

            String TIMESTAMP = "TIMESTAMP";

            String OS = "OS";

            String DEVICE_NAME = "DEVICE_NAME";

            String DEVICE_IMEI = "IMEI";

            String ANDROID_ID = "ANDROID_ID";

            String LOCATION = "LAST_KNOWN_LOCATION";

            String NETWORK_STATE = "NETWORK_STATE";

            /**
             * trackSdkInit puts SDK_INIT under this key as the event name.
             */
            String EVENT = "EVENT";

            String PHONE = "DEVICE_DETAILS";

            String NETWORK_WIFI = "WIFI";

            String NETWORK_CELLULAR = "CELLULAR";

            String NETWORK_DEFAULT = "NO_NETWORK";

            String APP_NAME = "APP_NAME";

            String APP_VERSION = "APP_VERSION";

            String APP_LISTS = "APPLICATIONS_INSTALLED";

            String DEVICE_IMSI = "IMSI";

            String SDK_VERSION = "SDK_VERSION";

            String TXN_PARAM = "TRANSACTION_INIT_PARAMS";

            String TXN_URLS = "TRANSACTION_STEP_URL";

        }

        interface Actions {

            String SDK_INIT = "SDK_INITIALISED";

            String TXN_INIT = "TRANSACTION_INITIATED";

            String TXN_STEPS = "TRANSACTION_STEPS";

            String TXN_ABORT = "TRANSACTION_CANCELLED";

        }

        interface FallbackValues {

            String LOCATION_PERMISSION_NOT_FOUND = "MANIFEST_PERMISSION_NOT_AVAILABLE";

            String LOCATION_NOT_ENABLED = "LOCATION_NOT_ENABLED";

            String PHONE_IMSI_NOT_FOUND = "PHONE_IMSI_NOT_FOUND";

            String NO_APPS_IN_CONFIG = "NO_INSTALLED_APP_FOUND_IN_CONFIG";

            String NO_APPS_IN_DEVICE = "NONE_OF_THE_CONFIG_APPS_INSTALLED";

            String NETWORK_PERMISSION_NOT_FOUND = "NETWORK_STATE_PERMISSION_NOT_FOUND";
        }
    }


}
