package in.freecharge.checkout.android.commons;

/**
 * Checkout host the SDK talks to: SANDBOX for testing, PRODUCTION for real payments.
 */
public enum FreechargeSdkEnvironment {
    SANDBOX,
    PRODUCTION
}
