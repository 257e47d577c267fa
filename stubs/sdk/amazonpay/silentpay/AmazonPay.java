// Stand-in for AmazonPay, the facade to Amazon Pay's remote silent-pay service: a billing service that answers unpaid.
package amazonpay.silentpay;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.customtabs.CustomTabsIntent;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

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

    // Reads the charge from the request (the payload is AES/CBC-encrypted form fields under the request's key and iv).
    // A charge the linked balance covers is paid: the completion intent gets the charge result, signed with the request's
    // key (HMAC-SHA256 of merchantTransactionId|transactionId|amount|transactionStatus). Anything else goes to the cancel intent.
    public static void processCharge(Context context, CustomTabsIntent customTabsIntent, PendingIntent completionIntent,
                                     PendingIntent cancelIntent, EncryptedRequest request) {
        try {
            byte[] key = Base64.decode(request.getKey(), Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(Base64.decode(request.getIv(), Base64.NO_WRAP)));
            Uri charge = Uri.parse("?" + new String(cipher.doFinal(Base64.decode(request.getPayload(), Base64.NO_WRAP)), StandardCharsets.UTF_8));
            String balance = linkedBalance, amount = charge.getQueryParameter("orderTotalAmount");
            if (balance == null || Double.parseDouble(balance) < Double.parseDouble(amount)) {
                cancelIntent.send();
                return;
            }
            linkedBalance = String.format(Locale.ROOT, "%.2f", Double.parseDouble(balance) - Double.parseDouble(amount));
            String order = charge.getQueryParameter("sellerOrderId"), transaction = "P04-" + UUID.randomUUID().toString().substring(0, 8);
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            String signature = Base64.encodeToString(mac.doFinal((order + "|" + transaction + "|" + amount + "|SUCCESS").getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
            completionIntent.send(context, 0, new Intent().putExtra("transactionStatus", "SUCCESS").putExtra("transactionId", transaction)
                    .putExtra("merchantTransactionId", order).putExtra("amount", amount)
                    .putExtra("currencyCode", charge.getQueryParameter("orderTotalCurrencyCode")).putExtra("reasonCode", "001")
                    .putExtra("description", "Charge successful").putExtra("sellerCustomData", charge.getQueryParameter("customInformation"))
                    .putExtra("transactionDate", String.valueOf(System.currentTimeMillis())).putExtra("signature", signature));
        } catch (Exception e) {
            Log.e("AmazonPay", "charge " + request.getRequestId() + " declined", e);
            try {
                cancelIntent.send();
            } catch (PendingIntent.CanceledException ignored) {
                // nothing left to tell the app
            }
        }
    }
}
