package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** FreeCharge: the merchant's orders, the checkout SDK's remote configuration and the analytics events it posted. */
public final class FreechargeState {

    public static final class Order {
        public String txnId, amount, mobile, vehicle, plazaId, classId, checksum, status = "Pending", time = RoutesToll.now();
    }

    /** Whether the checkout pays; only tests switch it on. */
    public boolean paid;
    /** The return URLs the server puts in the merchant's payment request (a test may blank one). */
    public String surl = RoutesFreecharge.SERVER + "/Payment/FreechargeSuccess", furl = RoutesFreecharge.SERVER + "/Payment/FreechargeFailure";
    /** The SDK configuration's "data"; its configVersion is the current version. */
    public final Map<String, Object> config = new LinkedHashMap<>(Routes.map("location", true, "logs", true, "omniture", true,
            "configVersion", 3, "loaderTimeOut", 45, "installedApplicationPackages", Arrays.asList("com.cynerel.highwaysaathi", "in.example.wallet")));
    /** Events posted to /logevent, as JSON text. */
    public final List<String> events = new ArrayList<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    int next = 501;
}
