// Stand-in for the PayZapp SDK's MerchantInfo (merchant and merchant-app ids).
package com.enstage.elvevio.sdk.inapp.pojo;

import java.io.Serializable;

public class MerchantInfo implements Serializable {
    private String merId;
    private String merAppId;
    private String merCountryCode;

    public void setMerId(String merId) {
        this.merId = merId;
    }

    public void setMerAppId(String merAppId) {
        this.merAppId = merAppId;
    }

    public void setMerCountryCode(String merCountryCode) {
        this.merCountryCode = merCountryCode;
    }

    @Override
    public String toString() {
        return "{merId=" + merId + ", merAppId=" + merAppId + ", merCountryCode=" + merCountryCode + "}";
    }
}
