// Stand-in for the Paytm payment SDK's optional client certificate.
package com.paytm.pgsdk;

public class PaytmClientCertificate {
}
