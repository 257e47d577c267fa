package amazonpay.silentpay;

import android.content.Intent;

public class APayAuthorizationResult {
    private Status status;

    private APayAuthorizationResult(Status status) {
        this.status = status;
    }

    /**
     * Returns null when the intent, its extras or AUTH_STATUS is absent, or when reading fails;
     * callers must handle null.
     */
    public static APayAuthorizationResult fromIntent(Intent data) {
        try {
            if (data != null && data.getExtras() != null && data.getExtras().containsKey("AUTH_STATUS")) {
                return new APayAuthorizationResult((Status) data.getExtras().getSerializable("AUTH_STATUS"));
            }
        } catch (Exception e) {
            // Read failures are reported, not rethrown.
            Logger2.error("APayAuthResult", "Error while reading authorization result", e);
            ErrorReporter.report(PayErrors.ResponseError.AUTHORIZE_RESPONSE_PARSING_FAILED);
        }
        return null;
    }

    public enum Status {
        SUCCESS, FAILURE, CANCELLED;
    }

    public Status getStatus() {
        return status;
    }
}
