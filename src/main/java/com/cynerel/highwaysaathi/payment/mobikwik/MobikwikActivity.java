package com.cynerel.highwaysaathi.payment.mobikwik;

import android.os.Bundle;
import android.widget.TextView;

import com.cynerel.highwaysaathi.BaseActivity;
import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;
import com.cynerel.highwaysaathi.VksApplication;

import javax.inject.Inject;

public class MobikwikActivity extends BaseActivity {
    @Inject
    TaskServiceAPI mGitHubApiInterface;

    public MobikwikActivity() {
        super(25);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((VksApplication) getApplication()).getGitHubComponent().inject(this);
        TextView title = new TextView(this);
        title.setText("MobiKwik");
        setContentView(title);
    }
}
