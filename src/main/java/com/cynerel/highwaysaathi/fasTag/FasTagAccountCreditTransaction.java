package com.cynerel.highwaysaathi.fasTag;

import android.os.Bundle;
import android.widget.TextView;

import com.cynerel.highwaysaathi.BaseActivity;
import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;
import com.cynerel.highwaysaathi.VksApplication;

import javax.inject.Inject;

public class FasTagAccountCreditTransaction extends BaseActivity {
    @Inject
    TaskServiceAPI mGitHubApiInterface;

    public FasTagAccountCreditTransaction() {
        super(42);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((VksApplication) getApplication()).getGitHubComponent().inject(this);
        TextView title = new TextView(this);
        title.setText("Account Credit Transactions");
        setContentView(title);
    }
}
