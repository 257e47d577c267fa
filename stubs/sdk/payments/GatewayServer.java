// Stand-in for the servers behind the payment SDKs (Paytm, PayZapp, BillDesk, Paynimo): the SDK stand-ins ask it over
// HTTP whether the gateway pays an order of this amount. The stand-in server answers declined unless a test switched
// that order's gateway to paid.
package payments;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public final class GatewayServer {
    private GatewayServer() {
    }

    /** True when the gateway pays the order; false when it declines or can't be reached. */
    public static boolean pays(String order, String amount) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://sdk.payments.example/pays?order=" + URLEncoder.encode(String.valueOf(order), "UTF-8")
                    + "&amount=" + URLEncoder.encode(String.valueOf(amount), "UTF-8")).openConnection();
            return c.getResponseCode() == HttpURLConnection.HTTP_OK;
        } catch (IOException e) {
            return false;
        }
    }
}
