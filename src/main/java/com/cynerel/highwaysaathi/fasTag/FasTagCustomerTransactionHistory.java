package com.cynerel.highwaysaathi.fasTag;

import android.os.Bundle;
import android.widget.TextView;

import com.cynerel.highwaysaathi.BaseActivity;
import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;
import com.cynerel.highwaysaathi.VksApplication;

import javax.inject.Inject;

public class FasTagCustomerTransactionHistory extends BaseActivity {
    @Inject
    TaskServiceAPI mGitHubApiInterface;
    public static FasTagCustomerTransactionHistory mContext;

    public FasTagCustomerTransactionHistory() {
        super(44);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((VksApplication) getApplication()).getGitHubComponent().inject(this);
        mContext = this;
        TextView title = new TextView(this);
        title.setText("Transaction History");
        setContentView(title);
    }

    public void downloadPdf(String orderNo) {
    }
}
