package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

/**
 * Ola Money (12) and PhonePe (15) transaction requests and PhonePe's pay and page, PayZapp (8) order and charge, the
 * Oxigen wallet info, the wallet service (wallets, OTPs, balance, sign-up) and Oxigen (5) transactions. Payments are
 * declined unless a test switches the gateway to paid.
 */
final class RoutesWallets {

    static final String OXIGEN = "https://oxigen.wallet.example/api/";
    private static final String AUTH = "Basic hs-oxigen";

    private RoutesWallets() {
    }

    static Standin.Reply handle(Standin.Request r, State s, String path) {
        synchronized (s) {
            WalletState w = s.part(WalletState.class, WalletState::new);
            String pg = r.param("PaymentGatewayId");
            if (path.equals("/api/transactionreq") && ("12".equals(pg) || "15".equals(pg))) return transaction(r, w, pg);
            if (path.equals("/api/payzapp")) return payZapp(r, w);
            if (path.equals("/api/payzappcharge")) return payZappCharge(r, w);
            if (path.equals("/api/oxigenwalletinfo")) {
                return Routes.json(Routes.map("success", true, "data", Collections.singletonList(Routes.map("oxigenUrl", OXIGEN, "Auth", AUTH))));
            }
            if (path.equals("/api/oxigentransactionreq")) return oxigenPay(r, w);
            if (path.equals("/api/oxigenaddmoneyrequest")) return oxigenLoad(r, w);
            if (r.host.equals("localhost") && path.equals("/phonepe/pay")) return phonePePay(r, w);
            if (r.host.equals("mercury-uat.phonepe.com") && path.equals("/transact")) return phonePePage(r, w);
            if (r.host.equals("oxigen.wallet.example") && path.startsWith("/api/")) return oxigen(r, w, path.substring(5));
            return null;
        }
    }

    private static WalletState.Order order(WalletState w, String gatewayId, String amount, String vehicle, String plazaId, String classId) {
        WalletState.Order o = new WalletState.Order();
        o.orderNo = "HS" + w.next++;
        o.gatewayId = gatewayId;
        o.amount = amount;
        o.vehicle = vehicle;
        o.plazaId = plazaId;
        o.classId = classId;
        w.orders.put(o.orderNo, o);
        return o;
    }

    private static boolean positive(String amount) {
        try {
            return Double.parseDouble(amount) > 0;
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static long paise(String amount) {
        return Math.round(Double.parseDouble(amount) * 100);
    }

    private static String sign(WalletState.Order o) {
        return Integer.toHexString((o.orderNo + o.amount).hashCode());
    }

    private static Standin.Reply transaction(Standin.Request r, WalletState w, String pg) {
        String amount = r.param("Amount"), vehicle = r.param("VechileNo");
        if (!positive(amount)) return Routes.result(false, "Invalid amount");
        if (vehicle == null || vehicle.isEmpty()) return Routes.result(false, "Vehicle number is required");
        WalletState.Order o = order(w, pg, amount, vehicle, r.param("PlazaId"), r.param("classId"));
        Object data = pg.equals("12")
                ? Routes.map("Orderno", o.orderNo, "Command", "debit", "Merchantkey", "hs-ola-key", "Comments", "Toll " + vehicle,
                "Udf", r.param("PlazaId"), "Hash", sign(o), "ReturnUrl", RoutesGateways.SERVER + "/Payment/OlaResponse",
                "NotificationUrl", RoutesGateways.SERVER + "/Payment/OlaNotify", "Amount", amount, "Currency", "INR", "Phone", r.param("MobileNumber"))
                : Routes.map("PostUrl", "http://localhost:" + System.getProperty("standin.running") + "/phonepe/pay", "MerchantId", "HSPHONEPE",
                "TransactionId", o.orderNo, "Amount", paise(amount), "MerchantOrderId", o.orderNo, "SubMerchant", r.param("PlazaId"),
                "MobileNumber", r.param("MobileNumber"), "Message", "Toll " + vehicle, "Email", r.param("Email"), "ShortName", r.param("CustomerName"),
                "Hash", sign(o), "ReturnUrl", RoutesGateways.SERVER + "/Payment/PhonePeResponse");
        return Routes.json(Routes.map("success", true, "message", "Transaction request saved", "data", data));
    }

    /** PhonePe's pay call (amount in paise): a signed order of its amount is sent to its page, anything else is refused. */
    private static Standin.Reply phonePePay(Standin.Request r, WalletState w) {
        JsonObject body = new JsonParser().parse(r.body).getAsJsonObject();
        WalletState.Order o = w.orders.get(body.get("transactionId").getAsString());
        // The x-verify header is checked against the hex hash code of order number plus amount,
        // unlike PhonePe, whose X-VERIFY is a SHA-256 checksum followed by ### and a salt index.
        if (o == null || paise(o.amount) != body.get("amount").getAsLong() || !sign(o).equals(r.headers.get("x-verify"))) {
            return new Standin.Reply(400, "text/plain", "Invalid request".getBytes(StandardCharsets.UTF_8));
        }
        return text("Found. Redirecting to /transact?id=" + o.orderNo);
    }

    /** PhonePe's payment page: pays or declines the order and tells the app through its script interface. */
    private static Standin.Reply phonePePage(Standin.Request r, WalletState w) {
        WalletState.Order o = w.orders.get(r.param("id"));
        if (o != null) o.status = w.paid.contains("15") ? "Success" : "Failed";
        String status = o == null ? "Failed" : o.status;
        return new Standin.Reply(200, "text/html", ("<html><body><script>PurchaseJSInterface.showToast('" + status + "');</script></body></html>")
                .getBytes(StandardCharsets.UTF_8));
    }

    /** PayZapp's order: the amount in paise, signed for the SDK. */
    private static Standin.Reply payZapp(Standin.Request r, WalletState w) {
        String amount = r.param("amount");
        if (!positive(amount)) return new Standin.Reply(400, "application/json", "{}".getBytes(StandardCharsets.UTF_8));
        WalletState.Order o = order(w, "8", amount, r.param("vehicleNumber"), r.param("plazaId"), r.param("classId"));
        return Routes.json(Routes.map("msgHashData", sign(o), "merId", "HSPAYZAPP", "merAppId", "HSAPP", "merTxnNumber", o.orderNo,
                "txnDate", "20261217", "txnDesc", "Toll " + o.vehicle, "merAppData", r.param("plazaId")));
    }

    /** PayZapp's outcome: paid only when the SDK answered 0 for a known order of that amount and PayZapp is switched to paid. */
    private static Standin.Reply payZappCharge(Standin.Request r, WalletState w) {
        WalletState.Order o = w.orders.get(r.param("merTxnId"));
        if (o == null || !o.amount.equals(r.param("amount"))) return Routes.json(Routes.map("Status", false, "Message", "Unknown order"));
        o.status = "0".equals(r.param("resCode")) && w.paid.contains("8") ? "Success" : "Failed";
        return Routes.json(Routes.map("Status", o.status.equals("Success"), "Message", o.status.equals("Success") ? "Charged" : "Payment declined"));
    }

    /** The Oxigen wallet service: every call needs the Authorization the wallet info gave; answers are XML. */
    private static Standin.Reply oxigen(Standin.Request r, WalletState w, String call) {
        if (!AUTH.equals(r.headers.get("authorization"))) return new Standin.Reply(401, "text/plain", new byte[0]);
        String mobile = r.param(call.equals("login") || call.equals("createwallet") ? "MobileNumber" : "mobilenumber");
        if (call.equals("createwallet")) mobile = "91" + mobile;
        WalletState.Wallet wallet = w.wallets.get(mobile);
        switch (call) {
            case "verifywallet":
                return wallet == null ? xml(0, "Wallet not found", null) : xml(1002, "Wallet exists", null);
            case "sendotp":
            case "verificationcode":
                if ((wallet == null) == call.equals("sendotp")) return xml(1054, call.equals("sendotp") ? "Wallet not found" : "Wallet exists", null);
                w.otps.put(mobile, String.valueOf(100000 + Math.abs((mobile + w.sent++).hashCode()) % 900000));
                return xml(0, "Success", null);
            case "login":
                return wallet != null && w.otps.containsKey(mobile) && w.otps.get(mobile).equals(r.param("OTP"))
                        ? xml(0, "Success", null) : xml(1012, "Invalid OTP", null);
            case "balance":
                return wallet == null ? xml(1054, "Wallet not found", null) : xml(0, "Success", String.valueOf(wallet.balance));
            case "createwallet":
                if (wallet != null) return xml(1055, "Wallet exists", null);
                if (!String.valueOf(w.otps.get(mobile)).equals(r.param("verificationcode"))) return xml(1012, "Invalid verification code", null);
                wallet = new WalletState.Wallet();
                wallet.name = r.param("Name");
                wallet.dob = r.param("DOB");
                w.wallets.put(mobile, wallet);
                w.otps.remove(mobile);
                return xml(0, "Success", null);
            default:
                return null;
        }
    }

    /** The toll paid from an Oxigen wallet: needs the OTP last sent to it and enough balance; declined unless switched to paid. */
    private static Standin.Reply oxigenPay(Standin.Request r, WalletState w) {
        String mobile = "91" + r.param("MobileNumber"), amount = r.param("Amount");
        WalletState.Wallet wallet = w.wallets.get(mobile);
        if (!positive(amount)) return Routes.result(false, "Invalid amount");
        if (wallet == null || !String.valueOf(w.otps.get(mobile)).equals(r.param("otp"))) return Routes.result(false, "Invalid OTP");
        WalletState.Order o = order(w, "5", amount, r.param("VechileNo"), r.param("PlazaId"), r.param("classId"));
        o.status = !w.paid.contains("5") ? "Failed" : wallet.balance < Double.parseDouble(amount) ? "Failed" : "Success";
        if (o.status.equals("Failed")) return Routes.json(Routes.map("success", false, "data", o.orderNo, "message", "Payment declined"));
        wallet.balance -= Double.parseDouble(amount);
        w.otps.remove(mobile);
        return Routes.json(Routes.map("success", true, "data", o.orderNo, "message", "Payment successful"));
    }

    /** Money added to an Oxigen wallet: a payment too, so refused unless Oxigen (5) is switched to paid. */
    private static Standin.Reply oxigenLoad(Standin.Request r, WalletState w) {
        WalletState.Wallet wallet = w.wallets.get("91" + r.param("MobNo"));
        if (wallet == null) return Routes.result(false, "Wallet not found");
        if (!positive(r.param("amount"))) return Routes.result(false, "Invalid amount");
        if (!w.paid.contains("5")) return Routes.result(false, "Add money declined");
        wallet.balance += Double.parseDouble(r.param("amount"));
        return Routes.result(true, "Money added");
    }

    private static Standin.Reply xml(int code, String message, String balance) {
        return text("<Wallet><ReferenceId>OX" + System.nanoTime() % 100000 + "</ReferenceId><ResponseMessage>" + message + "</ResponseMessage><ResponseCode>"
                + code + "</ResponseCode>" + (balance == null ? "" : "<Balance>" + balance + "</Balance>") + "</Wallet>");
    }

    private static Standin.Reply text(String body) {
        return new Standin.Reply(200, "text/plain", body.getBytes(StandardCharsets.UTF_8));
    }
}
