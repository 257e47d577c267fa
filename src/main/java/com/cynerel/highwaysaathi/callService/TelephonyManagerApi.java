package com.cynerel.highwaysaathi.callService;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.TelephonyManager;

/**
 * Reports the phone's call state as a local "send" broadcast whose "status" extra is "noCall"
 * when the phone is idle, "ringing" or "onCall" otherwise.
 */
public class TelephonyManagerApi {

    public void getCallState(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String status;
        switch (telephonyManager.getCallState()) {
            case TelephonyManager.CALL_STATE_IDLE:
                status = "noCall";
                break;
            case TelephonyManager.CALL_STATE_RINGING:
                status = "ringing";
                break;
            default:
                status = "onCall";
                break;
        }
        Intent intent = new Intent("send");
        intent.putExtra("status", status);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
