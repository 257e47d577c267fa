/*
 * Fetches the latest highway advisories once, when the screen is created, through the injected
 * TaskServiceAPI, and shows the server's message in a status line above a RecyclerView of advisory
 * cards.
 */
package com.cynerel.highwaysaathi;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cynerel.highwaysaathi.Adapter.AdvisoryDataAdapter;
import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;
import com.cynerel.highwaysaathi.model.advisoryservice.AdvisoryServiceData;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the latest highway advisories; each card's "more" opens the full text (AdvisoryDataAdapter).
 */
public class AdvisoryActivity extends AppCompatActivity {
    /** How many of the latest advisories to ask for (the call's "amount" field). */
    private static final String ADVISORY_COUNT = "50";

    @Inject
    TaskServiceAPI mGitHubApiInterface;

    private TextView status;
    private RecyclerView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advisory);
        ((VksApplication) getApplication()).getGitHubComponent().inject(this);
        status = (TextView) findViewById(R.id.advisory_status);
        list = (RecyclerView) findViewById(R.id.advisory_list);
        // A RecyclerView lays out nothing without a layout manager; this one gives a vertical
        // list.
        list.setLayoutManager(new LinearLayoutManager(this));
        // Runs after the injection above, since it needs mGitHubApiInterface set.
        fetchAdvisories();
    }

    private void fetchAdvisories() {
        Call<AdvisoryServiceData> data = mGitHubApiInterface.ServiceAdvisoryData(ADVISORY_COUNT);
        data.enqueue(new Callback<AdvisoryServiceData>() {
            @Override
            public void onResponse(Call<AdvisoryServiceData> call, Response<AdvisoryServiceData> response) {
                // A reply without a body, such as an HTTP error status, gets the no-answer text,
                // just as a network failure does.
                if (response.body() == null) {
                    status.setText(R.string.highway_no_answer);
                    return;
                }
                // The message is shown whether or not success is set; the list only changes on
                // success, so after a refusal it stays empty.
                status.setText(response.body().getMessage());
                if (response.body().getSuccess()) {
                    list.setAdapter(new AdvisoryDataAdapter(AdvisoryActivity.this, response.body().getData()));
                }
            }

            @Override
            public void onFailure(Call<AdvisoryServiceData> call, Throwable t) {
                status.setText(R.string.highway_no_answer);
            }
        });
    }
}
