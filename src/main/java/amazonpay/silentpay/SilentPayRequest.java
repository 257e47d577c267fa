package amazonpay.silentpay;

/**
 * Base of the silent-pay requests; sandbox selects the Amazon Pay test environment.
 */
public class SilentPayRequest {
    protected boolean sandbox;
}
