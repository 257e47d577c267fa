package com.elvevio.analytics.pojo;

/** The customer an analytics event is about. */
public class CustomerInfo {

    private String customerName;
    private String customerId;

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }
}
