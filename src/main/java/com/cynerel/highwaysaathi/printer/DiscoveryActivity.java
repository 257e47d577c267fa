/*
 * Runs an ePOS2 printer search while this screen is open and lets the user pick one result.
 * onCreate builds an empty list and starts discovery; each found device arrives in onDiscovery on
 * the SDK's thread and is posted to the UI thread, where its target and its display row are
 * appended together. A tap stores that target, returns it as the result and closes the screen, and
 * onDestroy stops the search.
 */
package com.cynerel.highwaysaathi.printer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.epson.epos2.Epos2Exception;
import com.epson.epos2.discovery.DeviceInfo;
import com.epson.epos2.discovery.Discovery;
import com.epson.epos2.discovery.DiscoveryListener;
import com.epson.epos2.discovery.FilterOption;
import com.cynerel.highwaysaathi.R;
import com.cynerel.highwaysaathi.sharedPreferences.AppSharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the ePOS2 printers a discovery finds. The one tapped is stored as the print target and handed back to
 * PrintReceiptActivity under title_target_bssid.
 */
public class DiscoveryActivity extends AppCompatActivity implements DiscoveryListener {

    /**
     * Kept in step with the adapter's rows, so a list position indexes the matching target.
     */
    private final List<String> targets = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discovery);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        ListView list = (ListView) findViewById(R.id.printer_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is valid here because onDiscovery appends to targets and adapter in
                // the same UI-thread step.
                String target = targets.get(position);
                // Stored in preferences so the choice outlives this screen, besides being returned
                // in the result.
                AppSharedPreferences.setTargetDeviceBssid(DiscoveryActivity.this, target);
                // The extra's key is the string resource title_target_bssid, so the receiving
                // screen must read it with the same resource.
                setResult(RESULT_OK, new Intent().putExtra(getString(R.string.title_target_bssid), target));
                finish();
            }
        });
        try {
            // A default FilterOption is used, so the search runs with the SDK's default settings.
            Discovery.start(this, new FilterOption(), this);
        } catch (Epos2Exception e) {
            // No search, nothing to choose: the receipt screen keeps its printer.
            finish();
        }
    }

    // Devices are reported on the SDK's thread.
    @Override
    public void onDiscovery(final DeviceInfo deviceInfo) {
        // Both the list and the adapter are changed on the UI thread, which keeps them in the same
        // order and keeps adapter updates off the SDK thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                targets.add(deviceInfo.getTarget());
                // Each row has two lines: the device name, then its target.
                adapter.add(deviceInfo.getDeviceName() + "\n" + deviceInfo.getTarget());
            }
        });
    }

    @Override
    protected void onDestroy() {
        try {
            // Stops the search before the screen goes away so no further onDiscovery callbacks
            // reach a destroyed activity.
            Discovery.stop();
        } catch (Epos2Exception e) {
            // The search had already ended.
        }
        super.onDestroy();
    }
}
