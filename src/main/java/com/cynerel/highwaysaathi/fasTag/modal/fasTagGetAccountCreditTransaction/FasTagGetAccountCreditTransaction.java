/*
 * Gson model pairing a customer id with that customer's list of credit transaction entries. The
 * list is null until the JSON supplies the key.
 */
package com.cynerel.highwaysaathi.fasTag.modal.fasTagGetAccountCreditTransaction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FasTagGetAccountCreditTransaction {
    /**
     * A primitive long, so it can never be null: a missing key leaves 0, and a caller cannot tell
     * "absent" from an id of 0.
     */
    @SerializedName("CustomerId")
    @Expose
    private long customerId;
    @SerializedName("CreditTransactionDetails")
    @Expose
    private List<CreditTransactionDetail> creditTransactionDetails = null;

    public long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(long customerId) {
        this.customerId = customerId;
    }

    public List<CreditTransactionDetail> getCreditTransactionDetails() {
        return creditTransactionDetails;
    }

    public void setCreditTransactionDetails(List<CreditTransactionDetail> creditTransactionDetails) {
        this.creditTransactionDetails = creditTransactionDetails;
    }
}
