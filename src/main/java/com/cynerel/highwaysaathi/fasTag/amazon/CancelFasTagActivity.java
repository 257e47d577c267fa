package com.cynerel.highwaysaathi.fasTag.amazon;

import android.os.Bundle;
import android.widget.TextView;

import com.cynerel.highwaysaathi.BaseActivity;

public class CancelFasTagActivity extends BaseActivity {
    public CancelFasTagActivity() {
        super(57);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("Payment Cancelled");
        setContentView(title);
    }
}
