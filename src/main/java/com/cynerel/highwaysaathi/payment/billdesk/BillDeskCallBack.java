package com.cynerel.highwaysaathi.payment.billdesk;

import android.app.Activity;
import android.content.Intent;

import com.billdesk.sdk.PaymentStatusCallback;

/**
 * Handed to the BillDesk SDK as the "callback" extra. When the payment ends it starts BillDesk
 * again with the gateway's response message as "status" and the order it was paying.
 */
public class BillDeskCallBack implements PaymentStatusCallback {
    private final String orderId, amount, vehicleNumber;

    public BillDeskCallBack(String orderId, String amount, String vehicleNumber) {
        this.orderId = orderId;
        this.amount = amount;
        this.vehicleNumber = vehicleNumber;
    }

    @Override
    public void paymentStatus(String status, Activity context) {
        Intent intent = new Intent(context, BillDesk.class);
        intent.putExtra("status", status);
        intent.putExtra("orderId", orderId);
        intent.putExtra("amount", amount);
        intent.putExtra("vehicleNumber", vehicleNumber);
        context.startActivity(intent);
    }
}
