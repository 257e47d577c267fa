/*
 * Shows a fixed menu from R.array.fastag_dashboard in the shared list layout and starts the screen
 * for the tapped row; it makes no network calls of its own.
 */
package com.cynerel.highwaysaathi.fasTag;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cynerel.highwaysaathi.BaseActivity;
import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;
import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.VksApplication;

import javax.inject.Inject;

/**
 * The signed-in FASTag customer's menu; each entry of R.array.fastag_dashboard opens the screen
 * at the same index of SCREENS.
 */
public class FasTagDashboardActivity extends BaseActivity {
    /**
     * Order and length must match R.array.fastag_dashboard, since the row at position i opens
     * SCREENS[i]. For example, the third row (position 2) opens FasTagGetVehicleBlackListDetails.
     * A menu with more than these nine entries would throw ArrayIndexOutOfBoundsException on a tap
     * past the ninth.
     */
    private static final Class<?>[] SCREENS = {FasTagVehicleTagInfoActivity.class, FasTagGetVehicleBalance.class,
            FasTagGetVehicleBlackListDetails.class, FasTagBlacklistVehiclesActivity.class, FasTagRechargeThroughCUGWalletActivity.class,
            FasTagPaymentListWallets.class, FasTagCustomerTransactionHistory.class, FasTagGetTransactionDetails.class,
            FasTagAccountCreditTransaction.class};

    @Inject
    TaskServiceAPI mGitHubApiInterface;

    public FasTagDashboardActivity() {
        super(31);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fas_tag_list);
        ((VksApplication) getApplication()).getGitHubComponent().inject(this);
        ((TextView) findViewById(R.id.fas_tag_list_title)).setText(R.string.fastag_title);
        ListView list = (ListView) findViewById(R.id.fas_tag_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.fastag_dashboard)));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each tap starts a new activity on top of this one, and the menu stays on the
                // back stack to return to.
                startActivity(new Intent(FasTagDashboardActivity.this, SCREENS[position]));
            }
        });
    }
}
