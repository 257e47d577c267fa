package com.cynerel.highwaysaathi;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.cynerel.highwaysaathi.fragment.FragmentAccountInfo;
import com.cynerel.highwaysaathi.fragment.FragmentPaymentInfo;
import com.cynerel.highwaysaathi.fragment.FragmentTransactionHistory;
import com.cynerel.highwaysaathi.fragment.FragmentTripInfo;

/**
 * The logged-in vehicle's toll account in tabs: account, trips, transactions and payment info. Extra "tab" opens a
 * tab by its position.
 */
public class VehicleAccountActivity extends AppCompatActivity {
    private static final String[] TITLES = {"Account", "Trips", "Transactions", "Payment Info"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_account);
        ViewPager pager = findViewById(R.id.viewpager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return new FragmentAccountInfo();
                    case 1:
                        return new FragmentTripInfo();
                    case 2:
                        return new FragmentTransactionHistory();
                    default:
                        return new FragmentPaymentInfo();
                }
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        // every tab's view exists from the start, so a tab fetches its data whenever it is shown
        pager.setOffscreenPageLimit(TITLES.length - 1);
        pager.setCurrentItem(getIntent().getIntExtra("tab", 0));
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(pager);
    }
}
