package amazonpay.silentpay;

/**
 * Error handed to APayCallback.onError; the message tells what failed.
 */
public class APayError extends Exception {

    public APayError(String message) {
        super(message);
    }
}
