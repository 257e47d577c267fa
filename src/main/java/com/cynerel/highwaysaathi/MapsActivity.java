package com.cynerel.highwaysaathi;

import android.location.Location;
import android.os.Bundle;
import android.widget.TextView;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;

import javax.inject.Inject;

public class MapsActivity extends BaseActivity {
    @Inject
    TaskServiceAPI mGitHubApiInterface;
    public static MapsActivity context;

    public MapsActivity() {
        super(1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((VksApplication) getApplication()).getGitHubComponent().inject(this);
        context = this;
        TextView title = new TextView(this);
        title.setText("Travel Guide");
        setContentView(title);
    }

    public void UpdateMarker(Location location) {
    }
}
