package com.elvevio.analytics.pojo;

import java.util.Map;

/**
 * The dashboard over the last X-Time (for example "30m", "24h", "7d"): totals of the selected
 * events, and the count per event name when the detail was asked for.
 */
public class AnalyticsDash {

    private long total;
    private long success;
    private long failed;
    private Map<String, Long> byEvent;

    public long getTotal() {
        return total;
    }

    public long getSuccess() {
        return success;
    }

    public long getFailed() {
        return failed;
    }

    public Map<String, Long> getByEvent() {
        return byEvent;
    }
}
