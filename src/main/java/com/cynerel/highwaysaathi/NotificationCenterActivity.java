/*
 * Fetches the notifications for this device's stored registration id as soon as the screen is
 * created and lists them. A missing, unsuccessful or empty answer shows the no-data text instead,
 * and a network failure shows the network error text in the same view.
 */
package com.cynerel.highwaysaathi;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.cynerel.highwaysaathi.Adapter.UserNotificationAdapter;
import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;
import com.cynerel.highwaysaathi.model.notification.NotificationData;
import com.cynerel.highwaysaathi.sharedPreferences.AppSharedPreferences;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Lists the user's notifications from the server; opened from the drawer and from a push notification. */
public class NotificationCenterActivity extends AppCompatActivity {
    @Inject
    TaskServiceAPI mGitHubApiInterface;
    private RecyclerView list;
    private TextView empty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((VksApplication) getApplication()).getGitHubComponent().inject(this);
        setContentView(R.layout.activity_notification_center);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setTitle(R.string.notifiy_center);
        list = (RecyclerView) findViewById(R.id.notification_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        empty = (TextView) findViewById(R.id.empty_text);
        fetchNotification();
    }

    private void fetchNotification() {
        // The device registration id serves as the UserID query value and is appended to the URL
        // as it is.
        String url = "https://www.roadservice.example/api/Notification?UserID=" + AppSharedPreferences.getDeviceRegId(this);
        mGitHubApiInterface.getNotification(url).enqueue(new Callback<NotificationData>() {
            @Override
            public void onResponse(Call<NotificationData> call, Response<NotificationData> response) {
                // Checks run left to right: a null body stops before getSuccess, and an empty list
                // shows the no-data text instead of an empty list.
                if (response.body() != null && response.body().getSuccess() && !response.body().getData().isEmpty()) {
                    list.setAdapter(new UserNotificationAdapter(NotificationCenterActivity.this, response.body().getData()));
                } else {
                    showEmpty(getString(R.string.nodatafound));
                }
            }

            @Override
            public void onFailure(Call<NotificationData> call, Throwable t) {
                showEmpty(getString(R.string.net_error_txt));
            }
        });
    }

    private void showEmpty(String text) {
        // The list keeps no adapter, so only this text is visible.
        empty.setText(text);
        empty.setVisibility(View.VISIBLE);
    }
}
