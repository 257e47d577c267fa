package com.cynerel.highwaysaathi;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;

import javax.inject.Inject;

public class VehicleLoginActivity extends AppCompatActivity {
    @Inject
    TaskServiceAPI mGitHubApiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((VksApplication) getApplication()).getGitHubComponent().inject(this);
        TextView title = new TextView(this);
        title.setText("Vehicle Login");
        setContentView(title);
    }
}
