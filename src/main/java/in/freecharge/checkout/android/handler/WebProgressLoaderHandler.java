package in.freecharge.checkout.android.handler;

/**
 * Shows the SDK's loader while a checkout page loads.
 */
public interface WebProgressLoaderHandler {

    void showProgress();

    void hideProgress();
}
