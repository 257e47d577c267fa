package amazonpay.silentpay;

import java.util.UUID;

public class EncryptedRequest extends SilentPayRequest {

    private final String payload;
    private String key;
    private String iv;
    private String requestId;

    public EncryptedRequest(String payload, String key, String iv, boolean isSandbox) {
        this.payload = payload;
        this.key = key;
        this.iv = iv;
        this.sandbox = isSandbox;
        // Each instance gets a fresh random request id, so two requests with identical payloads
        // still carry different ids.
        this.requestId = UUID.randomUUID().toString();
    }

    String getPayload() {
        return payload;
    }

    String getKey() {
        return key;
    }

    String getIv() {
        return iv;
    }

    String getRequestId() {
        return requestId;
    }
}
