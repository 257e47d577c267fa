package com.cynerel.highwaysaathi.viewPagerIndicator;

public interface IconPagerAdapter {
    /**
     * Get icon representing the page at {@code index} in the adapter.
     */
    int getIconResId(int index);

    /**
     * Number of pages the adapter exposes.
     */
    int getCount();
}
