package com.cynerel.highwaysaathi;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

/** Drawer page: shows the app's refund_policy text. */
public class RefundPolicyActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_page);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setTitle(R.string.title_activity_refund_policy);
        ((TextView) findViewById(R.id.page_text)).setText(R.string.refund_policy_text);
    }
}
