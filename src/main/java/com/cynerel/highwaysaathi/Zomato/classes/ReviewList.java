package com.cynerel.highwaysaathi.Zomato.classes;

import android.os.Bundle;
import android.widget.TextView;

import com.cynerel.highwaysaathi.BaseActivity;

public class ReviewList extends BaseActivity {
    public ReviewList() {
        super(55);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("Reviews");
        setContentView(title);
    }
}
