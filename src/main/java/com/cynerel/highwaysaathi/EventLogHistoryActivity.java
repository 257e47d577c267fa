/*
 * Shows this device's event-log history in a list and, when viewImage is called, a single image in
 * place of that list. onCreate binds the views, injects the API service and calls init. init reads
 * the device's ANDROID_ID and requests that device's history, and a successful response becomes
 * the RecyclerView's adapter data. viewImage hides the list and loads a picture into img_eventlog,
 * and ButtonClick reverses that swap. A progress dialog opens before each network step, and every
 * result path of that step closes it.
 */
package com.cynerel.highwaysaathi;

import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynerel.highwaysaathi.Adapter.RecyclerViewHistoryLogAdapter;
import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;
import com.cynerel.highwaysaathi.model.eventHistory.Datum;
import com.cynerel.highwaysaathi.model.eventHistory.EventHistory;
import com.cynerel.highwaysaathi.utility.AppNetworkStatus;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EventLogHistoryActivity extends BaseActivity{
    @BindView(R.id.toolbar_history)
    Toolbar toolbar;
    @BindView(R.id.img_eventlog)
    ImageView img_eventlog;
    @BindView(R.id.input_cancle)
    ImageView input_cancle;
    @BindView(R.id.get_image)
    RelativeLayout get_image;
    @Inject
    TaskServiceAPI mGitHubApiInterface;
    @BindView(R.id.input_event)
    LinearLayout input_event;
    private String device_id;
    private RecyclerView mRecyclerView;
    private List<Datum> lastupdatehistorydate;
    public LinearLayoutManager manager;
    private ArrayList<String> lastupdatehistory = new ArrayList<String>();
    public EventLogHistoryActivity() {
        super(10);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_log_history);
        // Binding must come before setSupportActionBar because toolbar stays null until
        // ButterKnife fills it.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((VksApplication) getApplication()).getGitHubComponent().inject(EventLogHistoryActivity.this);
        // The injection on the line above must run before init, because the history request reads
        // mGitHubApiInterface.
        init();
    }

    private void init(){
        // The dialog opened here is closed by whichever branch of CallLogEventHistoryAPi ends the
        // request. The ANDROID_ID read here is the key sent to the history endpoint.
        showProgressDialog("please wait");        device_id = Settings.Secure.getString(this.getContentResolver(),Settings.Secure.ANDROID_ID);
        CallLogEventHistoryAPi();
    }
    private void CallLogEventHistoryAPi() {
        // When offline no request is sent, so the dialog is closed at once and the connectivity
        // prompt is shown instead.
        if (!AppNetworkStatus.getInstance(EventLogHistoryActivity.this).isOnline()) {
            hideProgressDialog();
            interNetDialog();
        } else {

            Call<EventHistory> data = mGitHubApiInterface.eventhistory(device_id);
            // enqueue runs the request in the background and delivers onResponse or onFailure on
            // the Android main thread, so both callbacks can touch views directly.
            data.enqueue(new Callback<EventHistory>() {
                @Override
                public void onResponse(Call<EventHistory> call, Response<EventHistory> response) {
                    hideProgressDialog();
                    // Retrofit returns a null body for non-success HTTP codes, and this case is
                    // handled the same way as a transport failure.
                    if (response.body() == null) {
                        networkfailurepopup();
                    } else {
                        final boolean status = response.body().getStatus();
                        // A false status means the server answered but declined. Its error text is
                        // shown as a long toast, and the list is not built.
                        if (status) {
                            lastupdatehistorydate=response.body().getData();
                            customAdapter();
                             }
                        else {
                            Toast.makeText(EventLogHistoryActivity.this, response.body().getError(), Toast.LENGTH_LONG).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<EventHistory> call, Throwable t) {
                    hideProgressDialog();
                    networkfailurepopup();
                }
            });
        }
    }

     private void  customAdapter(){
         mRecyclerView = (RecyclerView) findViewById(R.id.recycler_log_event_history);
         // A GridLayoutManager with a span count of 1 lays items out in one vertical column, like
         // a linear list.
         manager = new GridLayoutManager(this,1);
         mRecyclerView.setLayoutManager(manager);
         RecyclerViewHistoryLogAdapter adapter = new RecyclerViewHistoryLogAdapter(this,lastupdatehistorydate);
         mRecyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.input_cancle)
    public void ButtonClick(){
        input_event.setBackgroundColor(Color.TRANSPARENT);
        get_image.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow enabled in onCreate reports android.R.id.home, and selecting it closes this
        // screen.
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
    /**
     * The image name is appended to a fixed base URL. Picasso shows preview_image while loading
     * and scales the result to 300 by 300 pixels.
     */
    public void viewImage(String imgName){
        mRecyclerView.setVisibility(View.GONE);
        get_image.setVisibility(View.VISIBLE);
        showProgressDialog("please wait");
        String image_url = "https://www.images.example/EventImage/" + imgName;
        Log.d("imageUrl", image_url);
        Picasso.with(this).load(image_url).placeholder(R.drawable.preview_image).resize(300, 300).into(img_eventlog, new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {
                hideProgressDialog();
            }

            // Both outcomes close the dialog opened above, so a failed load does not leave it on
            // screen.
            @Override
            public void onError() {
                hideProgressDialog();
            }
        });
    }
}
