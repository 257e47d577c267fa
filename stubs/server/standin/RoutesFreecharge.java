package standin;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * FreeCharge: the app server's signed payment request (/api/Freecharge), the checkout host's page (declined unless
 * a test switches it to paid), the SDK's remote configuration and its analytics events.
 */
final class RoutesFreecharge {

    static final String SERVER = "https://www.roadservice.example";
    private static final String MERCHANT = "HSFREECHARGE";

    private RoutesFreecharge() {
    }

    static Standin.Reply handle(Standin.Request r, State s, String path) {
        synchronized (s) {
            FreechargeState f = s.part(FreechargeState.class, FreechargeState::new);
            if (path.equals("/api/freecharge")) return order(r, f);
            boolean checkout = r.host.equals("checkout.freecharge.in") || r.host.equals("checkout-sandbox.freecharge.in");
            if (checkout && path.equals("/configuration")) return configuration(r, f);
            if (checkout && path.equals("/logevent")) return event(r, f);
            if ((r.host.equals("checkout.payments.example") || r.host.equals("checkout-sandbox.payments.example"))
                    && path.equals("/api/v1/co/pay/init")) return pay(r, f);
            return null;
        }
    }

    /** Opens an order for a number amount and a vehicle and answers the merchant's payment request with its checksum. */
    private static Standin.Reply order(Standin.Request r, FreechargeState f) {
        String amount = r.param("amount"), vehicle = r.param("vehicleNumber");
        try {
            if (Double.parseDouble(amount) <= 0) throw new NumberFormatException();
        } catch (RuntimeException e) {
            return Routes.json(Routes.map("Status", false, "Error", "Invalid amount"));
        }
        if (vehicle == null || vehicle.isEmpty()) return Routes.json(Routes.map("Status", false, "Error", "Vehicle number is required"));
        FreechargeState.Order o = new FreechargeState.Order();
        o.txnId = "FC" + f.next++;
        o.amount = amount;
        o.mobile = r.param("mobile");
        o.vehicle = vehicle;
        o.plazaId = r.param("plazaId");
        o.classId = r.param("classId");
        o.checksum = checksum(o);
        f.orders.put(o.txnId, o);
        Map<String, Object> data = Routes.map("merchantId", MERCHANT, "merchantTxnId", o.txnId, "amount", amount, "channel", "ANDROID",
                "mobile", o.mobile, "email", r.param("email"), "customerName", r.param("customerName"),
                "productInfo", "Toll " + r.param("plazaName") + " " + vehicle, "surl", f.surl, "furl", f.furl);
        return Routes.json(Routes.map("Status", true, "loginToken", "LT-" + o.mobile, "checkSum", o.checksum, "Data", data));
    }

    private static String checksum(FreechargeState.Order o) {
        return Integer.toHexString((MERCHANT + o.txnId + o.amount).hashCode());
    }

    /** The checkout page: pays a signed order of this merchant when switched to paid and sends the browser to surl, else to furl. */
    private static Standin.Reply pay(Standin.Request r, FreechargeState f) {
        FreechargeState.Order o = f.orders.get(r.param("merchantTxnId"));
        boolean valid = o != null && MERCHANT.equals(r.param("merchantId")) && o.amount.equals(r.param("amount"))
                && o.checksum.equals(r.param("checksum"));
        if (valid) o.status = f.paid ? "Success" : "Failed";
        String back = valid && f.paid ? r.param("surl") : r.param("furl");
        String message = !valid ? "Invalid payment request" : f.paid ? "Payment successful" : "Payment declined";
        return page("<meta http-equiv=\"refresh\" content=\"0;url=" + back + "\">" + message);
    }

    /** The configuration when the SDK's version (configVersion) is older than the current one, else no "data". */
    private static Standin.Reply configuration(Standin.Request r, FreechargeState f) {
        int have;
        try {
            have = Integer.parseInt(r.param("configVersion"));
        } catch (RuntimeException e) {
            have = 0;
        }
        if (have >= ((Number) f.config.get("configVersion")).intValue()) return Routes.json(Routes.map("status", "UP_TO_DATE"));
        return Routes.json(Routes.map("status", "OK", "data", f.config));
    }

    /** Keeps an event that is a JSON object carrying the EVENT it reports. */
    private static Standin.Reply event(Standin.Request r, FreechargeState f) {
        if (!r.method.equals("POST") || !r.body.trim().startsWith("{") || !r.body.contains("\"EVENT\"")) {
            return new Standin.Reply(400, "application/json", "{\"status\":\"BAD_REQUEST\"}".getBytes(StandardCharsets.UTF_8));
        }
        f.events.add(r.body);
        return Routes.json(Routes.map("status", "OK"));
    }

    private static Standin.Reply page(String body) {
        return new Standin.Reply(200, "text/html", ("<html><head>" + body + "</head></html>").getBytes(StandardCharsets.UTF_8));
    }
}
