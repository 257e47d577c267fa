/*
 * Static information screen: inflates the shared info-page layout, installs its toolbar as the
 * action bar, then fills the title and the page text from string resources.
 */
package com.cynerel.highwaysaathi;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

/** Drawer page: shows the app's about_us text. */
public class AboutUsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_page);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setTitle(R.string.title_activity_about_us);
        ((TextView) findViewById(R.id.page_text)).setText(R.string.about_us_text);
    }
}
