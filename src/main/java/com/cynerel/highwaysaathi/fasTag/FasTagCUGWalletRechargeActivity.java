/*
 * Starts FasTagRechargeThroughCUGWalletActivity and closes itself at once, without ever setting a
 * layout, so the user never sees this screen.
 */
package com.cynerel.highwaysaathi.fasTag;

import android.content.Intent;
import android.os.Bundle;

import com.cynerel.highwaysaathi.BaseActivity;
import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;
import com.cynerel.highwaysaathi.VksApplication;

import javax.inject.Inject;

/**
 * The CUG wallet recharge under its other name: it opens FasTagRechargeThroughCUGWalletActivity,
 * which does the job.
 */
public class FasTagCUGWalletRechargeActivity extends BaseActivity {
    @Inject
    TaskServiceAPI mGitHubApiInterface;

    public FasTagCUGWalletRechargeActivity() {
        super(43);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((VksApplication) getApplication()).getGitHubComponent().inject(this);
        startActivity(new Intent(this, FasTagRechargeThroughCUGWalletActivity.class));
        // Calling finish right after startActivity takes this screen off the back stack, so Back
        // from the recharge screen skips past it.
        finish();
    }
}
