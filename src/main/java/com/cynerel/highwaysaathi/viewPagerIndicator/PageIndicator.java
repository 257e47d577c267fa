/*
 * Contract for a view that follows a ViewPager's page changes: it binds a pager, optionally at a
 * starting position, and forwards the pager's page events.
 */
package com.cynerel.highwaysaathi.viewPagerIndicator;

import android.support.v4.view.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener {
    void setViewPager(ViewPager view);
    void setViewPager(ViewPager view, int initialPosition);
    void setCurrentItem(int item);
    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);
    void notifyDataSetChanged();
}
