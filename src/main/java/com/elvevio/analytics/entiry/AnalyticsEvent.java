/*
 * Plain data holder for one analytics event, carrying product, event and transaction names,
 * status, amount, customer details, extra keys and funnel position. Several fields can only be set
 * from Java code (status, amount, customer details, extra keys, pan bin, funnel fields and the
 * extra map), and nothing here reads them back.
 */
package com.elvevio.analytics.entiry;

import com.elvevio.analytics.pojo.CustomerInfo;

import java.util.Map;

/**
 * One analytics event as posted to and returned by the analytics server. An event is known by its
 * product name and eventTxnId; funnel events also carry a funnel id and a step id.
 */
public class AnalyticsEvent {

    private String productName;
    private String eventName;
    private String eventTxnId;
    /**
     * A yes or no outcome, separate from statusValue, which holds a textual status.
     */
    private boolean status;
    private String statusValue;
    private boolean intermediate;
    /**
     * Boxed, so an event can carry no amount at all rather than zero.
     */
    private Long amount;
    private CustomerInfo customerInfo;
    private String extraKey1;
    private String extraKey2;
    private String panBin;
    private String funnelId;
    /**
     * Boxed, so it stays null for events outside a funnel; setFunnelStepId takes a plain int and
     * boxes it.
     */
    private Integer funnelStepId;
    /**
     * Free-form extra values keyed by name; the map is stored as passed, not copied.
     */
    private Map<String, Object> extraKv;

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

    public void setEventTxnId(String eventTxnId) {
        this.eventTxnId = eventTxnId;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getStatusValue() {
        return statusValue;
    }

    public void setStatusValue(String statusValue) {
        this.statusValue = statusValue;
    }

    public boolean isIntermediate() {
        return intermediate;
    }

    public void setIntermediate(boolean intermediate) {
        this.intermediate = intermediate;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public void setCustomerInfo(CustomerInfo customerInfo) {
        this.customerInfo = customerInfo;
    }

    public void setExtraKey1(String extraKey1) {
        this.extraKey1 = extraKey1;
    }

    public void setExtraKey2(String extraKey2) {
        this.extraKey2 = extraKey2;
    }

    public void setPanBin(String panBin) {
        this.panBin = panBin;
    }

    public void setFunnelId(String funnelId) {
        this.funnelId = funnelId;
    }

    /**
     * Takes an int, so once set the step id can no longer be cleared back to null through this
     * setter.
     */
    public void setFunnelStepId(int funnelStepId) {
        this.funnelStepId = funnelStepId;
    }

    public void setExtraKv(Map<String, Object> extraKv) {
        this.extraKv = extraKv;
    }
}
