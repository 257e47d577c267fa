package com.cynerel.highwaysaathi.fasTag;

import android.os.Bundle;
import android.widget.TextView;

import com.cynerel.highwaysaathi.BaseActivity;
import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;
import com.cynerel.highwaysaathi.VksApplication;

import javax.inject.Inject;

public class FasTagDashboardActivity extends BaseActivity {
    @Inject
    TaskServiceAPI mGitHubApiInterface;

    public FasTagDashboardActivity() {
        super(31);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((VksApplication) getApplication()).getGitHubComponent().inject(this);
        TextView title = new TextView(this);
        title.setText("FASTag");
        setContentView(title);
    }
}
