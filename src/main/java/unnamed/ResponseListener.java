package unnamed;

/** Gets the result of an {@link ApiRequest} on the main thread. */
public interface ResponseListener {

    /** The parsed answer of a 2xx reply. */
    void onSuccess(Object response);

    /** Any other reply's HTTP status and body, or status 0 and the error when no reply could be read. */
    void onError(int status, String message);
}
