package com.cynerel.highwaysaathi;

import android.location.Location;
import android.os.Bundle;
import android.widget.TextView;

import com.cynerel.highwaysaathi.Interface.TaskServiceAPI;

import javax.inject.Inject;

public class LoginMapActivity extends BaseActivity {
    @Inject
    TaskServiceAPI mGitHubApiInterface;
    public static LoginMapActivity context;

    public LoginMapActivity() {
        super(27);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((VksApplication) getApplication()).getGitHubComponent().inject(this);
        context = this;
        TextView title = new TextView(this);
        title.setText("Login Map");
        setContentView(title);
    }

    public void getLocation(Location location) {
    }
}
