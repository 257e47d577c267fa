package in.freecharge.checkout.android.utils;

/**
 * Outcome of one NetworkPusher request; called on the pusher's thread.
 */
public interface NetworkHandler {

    /** HTTP 200 for an analytics push: the params that were sent. */
    void onSuccessRtnRequest(String requestData);

    /** HTTP 200 for any other task: the response body. */
    void onSuccessRtnResponse(String responseData);

    void onFailed();
}
