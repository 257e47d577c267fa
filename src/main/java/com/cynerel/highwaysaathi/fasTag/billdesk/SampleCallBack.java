package com.cynerel.highwaysaathi.fasTag.billdesk;

import android.app.Activity;
import android.content.Intent;

import com.billdesk.sdk.PaymentStatusCallback;

/**
 * Handed to the BillDesk SDK as the "callback" extra. When the payment ends it starts
 * BillDeskFastag again with the gateway's response message as the "status" extra.
 */
public class SampleCallBack implements PaymentStatusCallback {

    @Override
    public void paymentStatus(String status, Activity context) {
        Intent intent = new Intent(context, BillDeskFastag.class);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }
}
