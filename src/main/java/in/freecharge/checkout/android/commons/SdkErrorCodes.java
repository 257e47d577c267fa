/*
 * Error codes the SDK reports, each pairing its constant name, used as the code string, with a
 * fixed message; FreeChargePaymentSdk passes the name and message to the merchant callback, the
 * log, or both.
 */
package in.freecharge.checkout.android.commons;

public enum SdkErrorCodes {

    FC_ERR_SDK001("freecharge checkout sdk has not been initialized"),
    FC_ERR_SDK002("start from activity is null"),
    FC_ERR_SDK003("freecharge callback not registered"),
    FC_ERR_SDK004("payment request parameters not found"),
    FC_ERR_SDK005("payment request parameters is not a valid json"),
    FC_ERR_SDK006("payment request success url not found"),
    FC_ERR_SDK007("payment request fail url not found"),
    FC_ERR_SDK008("dortarix godel dependency not found please refer doc properly");

    private String errorMessage;

    SdkErrorCodes(String message) {
        this.errorMessage = message;
    }

    public String getErrorMessage() {
        return errorMessage;
    }


}
