package com.cynerel.highwaysaathi.Zomato.classes;

import android.os.Bundle;
import android.widget.TextView;

import com.cynerel.highwaysaathi.BaseActivity;

public class DailyMenu extends BaseActivity {
    public DailyMenu() {
        super(54);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("Daily Menu");
        setContentView(title);
    }
}
