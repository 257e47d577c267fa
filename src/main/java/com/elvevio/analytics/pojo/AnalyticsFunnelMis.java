package com.elvevio.analytics.pojo;

/** One step of a funnel report: how many events reached the step, and how many of them succeeded. */
public class AnalyticsFunnelMis {

    private int funnelStepId;
    private String eventName;
    private long count;
    private long successCount;

    public int getFunnelStepId() {
        return funnelStepId;
    }

    public String getEventName() {
        return eventName;
    }

    public long getCount() {
        return count;
    }

    public long getSuccessCount() {
        return successCount;
    }
}
