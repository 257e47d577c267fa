package amazonpay.silentpay;

import android.os.Bundle;

/**
 * Balance result read from the Bundle given to APayCallback.onSuccess, under the keys "balance"
 * and "currencyCode".
 */
public class GetBalanceResponse {
    private final String balance;
    private final String currencyCode;

    private GetBalanceResponse(String balance, String currencyCode) {
        this.balance = balance;
        this.currencyCode = currencyCode;
    }

    public static GetBalanceResponse fromBundle(Bundle bundle) {
        return new GetBalanceResponse(bundle.getString("balance"), bundle.getString("currencyCode"));
    }

    public String getBalance() {
        return balance;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }
}
