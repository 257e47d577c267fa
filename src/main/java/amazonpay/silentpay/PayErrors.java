/*
 * Holds the ResponseError codes that ErrorReporter logs by name.
 */
package amazonpay.silentpay;

public class PayErrors {

    public enum ResponseError {
        AUTHORIZE_RESPONSE_PARSING_FAILED
    }
}
