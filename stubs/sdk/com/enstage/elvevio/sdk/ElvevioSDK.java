// Stand-in for the PayZapp SDK's ElvevioSDK entry point: starts the SDK's payment screen, which declines unless a test switched PayZapp to paid.
package com.enstage.elvevio.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.enstage.elvevio.sdk.inapp.InAppTxnIdCallback;
import com.enstage.elvevio.sdk.inapp.pojo.WPayInitRequest;
import com.enstage.elvevio.sdk.inapp.pojo.WPayResponse;

public final class ElvevioSDK {
    private static final int REQUEST_CODE = 24672;

    static volatile InAppTxnIdCallback inAppTxnIdCallback;

    private ElvevioSDK() {
    }

    // The stand-in has nothing to set up.
    public static void init(Context context) {
    }

    public static void setInAppTxnIdCallback(InAppTxnIdCallback callback) {
        inAppTxnIdCallback = callback;
    }

    public static void startForInApp(Activity activity, WPayInitRequest request) {
        activity.startActivityForResult(new Intent(activity, InAppPaymentActivity.class).putExtra("request", request), REQUEST_CODE);
    }

    public static WPayResponse processInAppResponseWPay(Intent data) {
        return new WPayResponse(data);
    }
}
