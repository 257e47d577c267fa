package com.elvevio.analytics.pojo;

/**
 * What the query, count, funnel and dashboard reports select: the product's events, narrowed by
 * each field that is set. limit and offset page the query's results.
 */
public class AnalyticsQuery {

    private String productName;
    private String eventName;
    private String eventTxnId;
    private String funnelId;
    private Integer limit;
    private Integer offset;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getEventTxnId() {
        return eventTxnId;
    }

    public String getFunnelId() {
        return funnelId;
    }

    public void setFunnelId(String funnelId) {
        this.funnelId = funnelId;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
