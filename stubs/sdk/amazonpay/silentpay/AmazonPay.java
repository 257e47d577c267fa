// Stand-in for AmazonPay, the facade to Amazon Pay's remote silent-pay service: a billing service that answers unpaid.
package amazonpay.silentpay;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.customtabs.CustomTabsIntent;
import android.util.Log;

public final class AmazonPay {
    // Balance of the Amazon Pay account linked to the app. While it is null (unpaid) no account is linked:
    // balance look-ups fail, authorization is refused and charges are declined. Only tests set it.
    public static volatile String linkedBalance;

    private AmazonPay() {
    }

    public static void getBalance(Context context, GetBalanceRequest request, final APayCallback callback) {
        final String balance = linkedBalance;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (balance == null) {
                    callback.onError(new APayError("No Amazon Pay account is linked"));
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("balance", balance);
                bundle.putString("currencyCode", "INR");
                callback.onSuccess(bundle);
            }
        });
    }

    public static Intent getAuthorizationIntent(Context context, CustomTabsIntent customTabsIntent) {
        return new Intent(context, AuthorizationActivity.class);
    }

    // A declined charge goes to the cancel intent, a paid one to the completion intent.
    public static void processCharge(Context context, CustomTabsIntent customTabsIntent, PendingIntent completionIntent,
                                     PendingIntent cancelIntent, EncryptedRequest request) {
        try {
            (linkedBalance == null ? cancelIntent : completionIntent).send();
        } catch (PendingIntent.CanceledException e) {
            Log.e("AmazonPay", "charge " + request.getRequestId() + " could not be reported", e);
        }
    }
}
