package amazonpay.silentpay;

/**
 * The package's error: handed to APayCallback.onError when a call fails, and thrown by ParamValidator when a
 * request is built with a missing or blank parameter. The message tells what failed.
 */
public class APayError extends RuntimeException {

    public APayError(String message) {
        super(message);
    }
}
