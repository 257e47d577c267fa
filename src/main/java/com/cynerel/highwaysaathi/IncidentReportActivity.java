/*
 * One onClick serves all four rows, telling them apart by view id; the toolbar's up arrow closes
 * the screen.
 */
package com.cynerel.highwaysaathi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

/**
 * Incident report menu: each report type opens EventSendActivity with its "type" extra, and the
 * last row opens the user's report history.
 */
public class IncidentReportActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_incident_report);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // getSupportActionBar is non-null only after setSupportActionBar above, so the order
        // matters.
        getSupportActionBar().setTitle(R.string.title_activity_incident_report);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        findViewById(R.id.report_accidents).setOnClickListener(this);
        findViewById(R.id.report_accidents_prone).setOnClickListener(this);
        findViewById(R.id.report_traffic_jam).setOnClickListener(this);
        findViewById(R.id.report_history).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // History is checked first and returns, so it never gets a type extra.
        if (v.getId() == R.id.report_history) {
            startActivity(new Intent(this, EventLogHistoryActivity.class));
            return;
        }
        Intent intent = new Intent(this, EventSendActivity.class);
        if (v.getId() == R.id.report_accidents) {
            // These strings are what EventSendActivity receives under "type"; a new report row
            // needs its own branch before the else.
            intent.putExtra("type", "accidents");
        } else if (v.getId() == R.id.report_accidents_prone) {
            intent.putExtra("type", "accidents_prone");
        } else {
            // Only report_traffic_jam reaches here, since these four rows are the only views given
            // this listener.
            intent.putExtra("type", "traffic_jam");
        }
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up finishes this screen, returning to whatever opened it, and still passes the item
            // on to super.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
