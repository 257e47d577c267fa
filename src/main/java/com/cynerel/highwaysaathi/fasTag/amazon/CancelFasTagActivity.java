package com.cynerel.highwaysaathi.fasTag.amazon;

import android.os.Bundle;

import com.cynerel.highwaysaathi.BaseActivity;

/**
 * Amazon Pay's cancel target for a FASTag charge: the checkout that started the charge reports
 * it as failed on the confirmation screen.
 */
public class CancelFasTagActivity extends BaseActivity {
    public CancelFasTagActivity() {
        super(57);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AmazonFasTagCheckoutActivity.mContext.onFinishActivity("failed", "Payment Transaction Cancelled");
        finish();
    }
}
