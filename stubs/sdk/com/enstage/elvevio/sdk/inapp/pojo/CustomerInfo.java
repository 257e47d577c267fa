// Stand-in for the PayZapp SDK's CustomerInfo (payer's contact details).
package com.enstage.elvevio.sdk.inapp.pojo;

import java.io.Serializable;

public class CustomerInfo implements Serializable {
    private String custEmail;
    private String custMobile;

    public void setCustEmail(String custEmail) {
        this.custEmail = custEmail;
    }

    public void setCustMobile(String custMobile) {
        this.custMobile = custMobile;
    }

    @Override
    public String toString() {
        return "{custEmail=" + custEmail + ", custMobile=" + custMobile + "}";
    }
}
