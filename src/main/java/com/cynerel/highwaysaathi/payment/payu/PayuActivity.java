/*
 * Shows the PayU option screen. onCreate lays out the screen, sets the toolbar and injects the
 * service. backToActivity hands the stored order details to RechargeConfirmationActivity and
 * closes this screen.
 */
package com.cynerel.highwaysaathi.payment.payu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.RelativeLayout;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;
import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.RechargeConfirmationActivity;
import com.cynerel.highwaysaathi.VksApplication;

import javax.inject.Inject;

public class PayuActivity extends AppCompatActivity {
    private static final int REQ_CODE = 1;

    private RelativeLayout progressBar;

    private double amount = 0;

    private  String username;

    private  String email;

    private  String mobile;

    private String orderid;

    private  String plazaId;

    private  String vehicleNumber;

    private Boolean is_SecondTime = false;

    @Inject
    TaskServiceAPI mGitHubApiInterface;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payu);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ((VksApplication) getApplication()).getGitHubComponent().inject(this);

    }



    private void backToActivity(String trxStatus, String msg) {

        Intent rca = new Intent(PayuActivity.this, RechargeConfirmationActivity.class);
        rca.putExtra("orderId", orderid);
        // amount is a double, so 150 is sent as "150.0", and the default 0 is sent as "0.0".
        rca.putExtra("amount", "" + amount);
        rca.putExtra("vehicleNumber", vehicleNumber);
        rca.putExtra("plazaId", plazaId);
        rca.putExtra("status", trxStatus);
        rca.putExtra("message", msg);
        startActivity(rca);
        // finish removes this screen, so pressing back on the confirmation screen does not return
        // here.
        finish();
    }
}
