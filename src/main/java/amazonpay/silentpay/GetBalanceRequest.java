package amazonpay.silentpay;

public class GetBalanceRequest extends SilentPayRequest {
    private String merchantId;

    public GetBalanceRequest(String merchantId, boolean isSandbox) {
        // Stores ParamValidator's result, not the raw argument, as merchantId.
        this.merchantId = ParamValidator.validate(merchantId, "merchantId");
        this.sandbox = isSandbox;
    }

    String getMerchantId() {
        return merchantId;
    }
}
