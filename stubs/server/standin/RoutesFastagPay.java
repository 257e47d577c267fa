package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** FASTag recharge through a payment gateway: the gateway list, initiating an order, and recording each gateway's result. */
final class RoutesFastagPay {

    private static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final int BILL_DESK = 18;

    private RoutesFastagPay() {
    }

    static Standin.Reply handle(Standin.Request r, State s, String path) {
        synchronized (s) {
            FastagState f = s.part(FastagState.class, FastagState::load);
            switch (path) {
                case "/api/fasttagpaymentgateway":
                    List<Map<String, Object>> list = new ArrayList<>();
                    for (FastagState.Gateway g : f.gateways) {
                        if (g.clients.contains(r.param("PlazaId"))) list.add(Routes.map("PaymentGatwayID", g.PaymentGatwayID, "PGName", g.PGName,
                                "ServiceTax", g.ServiceTax, "GatewayTypeId", g.GatewayTypeId));
                    }
                    return Routes.json(Routes.map("success", !list.isEmpty(), "message", list.isEmpty() ? "No payment options for this bank" : list.size() + " payment options", "data", list));
                case "/api/fastag/recharge/initiate":
                    return initiate(r, f);
                case "/api/amazonpay/signandencrypt":
                    return signAndEncrypt(r, f);
                case "/api/fastag/amazonpayresponse":
                    return amazonResult(r, f);
                case "/api/billdeskresponse":
                    return billDeskResult(r, f);
                case "/fastag/payment/tpslpaymentresponse":
                    return bankPageResult(r, f);
                default:
                    return null;
            }
        }
    }

    /** Makes an order for an active customer's account or active tag, through a gateway of the customer's bank. */
    private static Standin.Reply initiate(Standin.Request r, FastagState f) {
        JsonObject b = GSON.fromJson(r.body, JsonObject.class);
        String id = text(b, "CustomerId"), vehicle = text(b, "VehicleNumber");
        FastagState.Customer c = f.customers.get(id);
        if (c == null || !c.active || !c.clientId.equals(text(b, "ClientId"))) return Routes.result(false, "FASTag customer not found");
        FastagState.Gateway g = null;
        for (FastagState.Gateway x : f.gateways) {
            if (String.valueOf(x.PaymentGatwayID).equals(text(b, "PaymentGatewayId")) && x.clients.contains(c.clientId)) g = x;
        }
        if (g == null) return Routes.result(false, "Payment option not available");
        double amount;
        try {
            amount = Double.parseDouble(text(b, "Amount"));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0) return Routes.result(false, "Invalid recharge amount");
        if (!vehicle.isEmpty() && (c.vehicle(vehicle) == null || c.vehicle(vehicle).blacklisted)) return Routes.result(false, "Vehicle " + vehicle + " has no active tag");
        FastagState.Order o = new FastagState.Order();
        o.orderNo = String.format(Locale.ROOT, "FT%s%05d", LocalDate.now().toString().replace("-", ""), f.nextOrder++);
        o.customerId = id;
        o.vehicle = vehicle;
        o.gateway = g.PaymentGatwayID;
        double commission = Math.round(amount * g.ServiceTax) / 100.0;
        o.product = money(amount);
        o.commission = money(commission);
        o.total = money(amount + commission);
        f.orders.put(o.orderNo, o);
        if (g.PaymentGatwayID == BILL_DESK) {
            return Routes.json(Routes.map("success", true, "message", "Order created", "data", Routes.map("MID", "HSFASTAG", "CID", o.orderNo,
                    "AdditionalInfo1", c.mobile, "AdditionalInfo3", id, "Amount", o.product, "TxnAmount", o.commission, "TotalAmount", o.total,
                    "CurrencyType", "INR", "securityID", "hsfastag", "RU", "https://www.tollpay.example/api/BillDeskResponse",
                    "Checksum", sha256("HSFASTAG|" + o.orderNo + "|" + o.total), "VehicleNumber", vehicle)));
        }
        return Routes.json(Routes.map("success", true, "message", "Order created", "data", Routes.map("MerchantCode", "HSFASTAG" + g.PaymentGatwayID,
                "OrderNo", o.orderNo, "Currency", "INR", "TransactionAmount", o.total, "TransactionDateTime", LocalDate.now().toString(),
                "ConsumerMobileNumber", c.mobile, "ConsumerAccountNumber", id, "ConsumerVehicleNumber", vehicle, "ProductAmount", o.product,
                "CommisionAmount", o.commission, "SchemaCode", "HSCOMM~FASTAG" + c.clientId, "PublicKey", "pk-" + g.PaymentGatwayID)));
    }

    /** Encrypts the form of an unpaid Amazon Pay order's charge under a new key, kept with the order to check the result's signature. */
    private static Standin.Reply signAndEncrypt(Standin.Request r, FastagState f) {
        FastagState.Order o = f.orders.get(String.valueOf(r.param("sellerOrderId")));
        if (!"PROCESS_CHARGE".equals(r.param("operation")) || o == null || o.status != null || !o.total.equals(r.param("orderTotalAmount"))) {
            return new Standin.Reply(400, "application/json", "{\"message\":\"Charge does not match an open order\"}".getBytes(StandardCharsets.UTF_8));
        }
        byte[] iv = new byte[16];
        o.key = new byte[16];
        RANDOM.nextBytes(o.key);
        RANDOM.nextBytes(iv);
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(o.key, "AES"), new IvParameterSpec(iv));
            Base64.Encoder b64 = Base64.getEncoder();
            return Routes.json(Routes.map("payload", b64.encodeToString(cipher.doFinal(r.body.getBytes(StandardCharsets.UTF_8))),
                    "key", b64.encodeToString(o.key), "iv", b64.encodeToString(iv)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Records an Amazon Pay charge result that carries the signature of the order's key. */
    private static Standin.Reply amazonResult(Standin.Request r, FastagState f) {
        FastagState.Order o = f.orders.get(String.valueOf(r.param("MerchantTransactionId")));
        String status = String.valueOf(r.param("TransactionStatus"));
        boolean signed = false;
        if (o != null && o.key != null && o.status == null) {
            try {
                Mac mac = Mac.getInstance("HmacSHA256");
                mac.init(new SecretKeySpec(o.key, "HmacSHA256"));
                signed = Base64.getEncoder().encodeToString(mac.doFinal((o.orderNo + "|" + r.param("TransactionId") + "|" + r.param("Amount") + "|" + status)
                        .getBytes(StandardCharsets.UTF_8))).equals(r.param("Signature"));
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
        if (!signed) return Routes.json(Routes.map("Status", false, "Error", "Invalid charge result", "DBUpdated", false, "TransationStatus", "Failed"));
        String result = record(f, o, status.equals("SUCCESS") && o.total.equals(r.param("Amount")), r.param("TransactionId"));
        return Routes.json(Routes.map("Status", true, "Error", null, "DBUpdated", true, "IsDataPushedToBank", "true", "TransationStatus", result));
    }

    /** Records the BillDesk response message (MID|OrderID|TxnReferenceNo|BankReferenceNo|TxnAmount|...|AuthStatus at 15th|...). */
    private static Standin.Reply billDeskResult(Standin.Request r, FastagState f) {
        String[] m = String.valueOf(r.param("msg")).split("\\|", -1);
        FastagState.Order o = m.length < 26 ? null : f.orders.get(m[1]);
        if (o == null || o.status != null) return Routes.json(Routes.map("OrderNo", m.length > 1 ? m[1] : "", "Amount", "", "BankTransactionId", "0", "TxnMessage", "Unknown order"));
        String bank = m[3].equals("NA") ? "0" : m[3];
        String result = record(f, o, m[14].equals("0300") && o.total.equals(m[4]), bank);
        return Routes.json(Routes.map("OrderNo", o.orderNo, "Amount", o.total, "BankTransactionId", bank, "TxnMessage", result));
    }

    /** Records the bank page's response, the multipart part msg: txn_status (0300 when paid)|txn_msg|…|clnt_txn_ref (order)|…|tpsl_txn_id|txn_amt|…. */
    private static Standin.Reply bankPageResult(Standin.Request r, FastagState f) {
        Map<String, String> m = new HashMap<>();
        for (String field : r.body.replaceFirst("(?s).*name=\"msg\".*?\r\n\r\n(.*?)\r\n--.*", "$1").split("\\|")) {
            if (field.contains("=")) m.put(field.substring(0, field.indexOf('=')), field.substring(field.indexOf('=') + 1));
        }
        FastagState.Order o = f.orders.get(String.valueOf(m.get("clnt_txn_ref")));
        if (o == null || o.status != null) return Routes.json(Routes.map("success", false, "message", "Unknown order"));
        String result = record(f, o, "0300".equals(m.get("txn_status")) && o.total.equals(m.get("txn_amt")), m.get("tpsl_txn_id"));
        return Routes.json(Routes.map("success", true, "message", "Recharge " + result, "data", Routes.map("OrderNo", o.orderNo,
                "CCH_Status", m.get("txn_status"), "CCH_TransactionId", m.get("tpsl_txn_id"), "Trn_Status", result, "TxnDate", m.get("tpsl_txn_time"))));
    }

    /** Sets the order's outcome, adds it to the customer's recharge history and, when paid, credits the tag or the account. */
    private static String record(FastagState f, FastagState.Order o, boolean paid, String transactionId) {
        FastagState.Customer c = f.customers.get(o.customerId);
        o.status = paid ? "Success" : "Failed";
        if (paid && o.vehicle.isEmpty()) c.wallet += Double.parseDouble(o.product);
        else if (paid) c.vehicle(o.vehicle).balance += Double.parseDouble(o.product);
        c.history.add(Routes.map("VehicleNumber", o.vehicle, "CCH_TransactionId", transactionId, "TXNDate",
                LocalDateTime.now().withNano(0).toString().replace('T', ' '), "Trn_Status", o.status, "TotalAmount", o.total, "Orderno", o.orderNo));
        return o.status;
    }

    private static String text(JsonObject b, String name) {
        return b.has(name) && !b.get(name).isJsonNull() ? b.get(name).getAsString().trim() : "";
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private static String sha256(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02X", x));
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
