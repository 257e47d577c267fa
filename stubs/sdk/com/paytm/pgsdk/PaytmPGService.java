// Stand-in for the Paytm payment SDK's service: asks the gateway (payments.GatewayServer) whether it pays the order,
// which it declines unless a test switched Paytm to paid. The transaction response (handed to onTransactionResponse on
// the main thread) carries the order's MID, ORDER_ID, TXN_AMOUNT and CHECKSUMHASH with STATUS TXN_SUCCESS, RESPCODE 01
// when paid, else TXN_FAILURE, RESPCODE 227.
package com.paytm.pgsdk;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import payments.GatewayServer;

public final class PaytmPGService {
    private PaytmOrder order;

    private PaytmPGService() {
    }

    public static PaytmPGService getStagingService() {
        return new PaytmPGService();
    }

    public static PaytmPGService getProductionService() {
        return new PaytmPGService();
    }

    public synchronized void initialize(PaytmOrder order, PaytmClientCertificate certificate) {
        this.order = order;
    }

    public synchronized void startPaymentTransaction(Context context, boolean hideHeader, boolean sendAllChecksumResponseParamsToPG,
                                                     final PaytmPaymentTransactionCallback callback) {
        Map<String, String> request = order.getRequestParamMap();
        boolean paid = GatewayServer.pays(request.get("ORDER_ID"), request.get("TXN_AMOUNT"));
        final Bundle response = new Bundle();
        response.putString("MID", request.get("MID"));
        response.putString("ORDER_ID", request.get("ORDER_ID"));
        response.putString("TXNAMOUNT", request.get("TXN_AMOUNT"));
        response.putString("CURRENCY", "INR");
        response.putString("TXNID", "");
        response.putString("BANKTXNID", "");
        response.putString("STATUS", paid ? "TXN_SUCCESS" : "TXN_FAILURE");
        response.putString("RESPCODE", paid ? "01" : "227");
        response.putString("RESPMSG", paid ? "Payment successful" : "Payment declined");
        response.putString("TXNDATE", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        response.putString("BANKNAME", "");
        response.putString("PAYMENTMODE", "");
        response.putString("GATEWAYNAME", "");
        response.putString("CHECKSUMHASH", request.get("CHECKSUMHASH"));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onTransactionResponse(response);
            }
        });
    }
}
