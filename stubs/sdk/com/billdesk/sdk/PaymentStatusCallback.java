// Stand-in for the BillDesk SDK's payment-status callback, passed by the app as the "callback" extra of PaymentOptions.
package com.billdesk.sdk;

import android.app.Activity;

import java.io.Serializable;

public interface PaymentStatusCallback extends Serializable {
    void paymentStatus(String status, Activity context);
}
