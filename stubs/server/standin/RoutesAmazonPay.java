package standin;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Toll payment with Amazon Pay (gateway 17): its transaction request, the signing and encryption of the order's
 * charge, and the charge result at the return URL (paid only when signed with the charge's key) or the cancel URL.
 */
final class RoutesAmazonPay {

    private static final String RETURN = RoutesGateways.SERVER + "/Payment/AmazonPayResponse";
    private static final String CANCEL = RoutesGateways.SERVER + "/Payment/AmazonPayCancel";
    private static final SecureRandom RANDOM = new SecureRandom();

    private RoutesAmazonPay() {
    }

    static Standin.Reply handle(Standin.Request r, State s, String path) {
        synchronized (s) {
            GatewayState g = s.part(GatewayState.class, GatewayState::new);
            AmazonPayState a = s.part(AmazonPayState.class, AmazonPayState::new);
            if (path.equals("/api/transactionreq") && "17".equals(r.param("PaymentGatewayId"))) return transaction(r, g, a);
            boolean encrypt = path.equals("/api/amazonpay/signandencrypt"), charged = path.equals("/payment/amazonpayresponse");
            if (!encrypt && !charged && !path.equals("/payment/amazonpaycancel")) return null;
            GatewayState.Order o = g.orders.get(String.valueOf(r.param(encrypt ? "sellerOrderId" : "MerchantTransactionId")));
            if (o != null && o.gatewayId.equals("17")) return encrypt ? encrypt(r, o, a) : result(r, o, a, charged);
            // another part's charge (FASTag) is encrypted there
            return encrypt ? null : Routes.json(Routes.map("Status", false, "Error", "Unknown order", "TransationStatus", "Failed", "Data", "Invalid payment response"));
        }
    }

    private static Standin.Reply transaction(Standin.Request r, GatewayState g, AmazonPayState a) {
        String amount = r.param("Amount"), vehicle = r.param("VechileNo");
        try {
            if (Double.parseDouble(amount) <= 0) throw new NumberFormatException();
        } catch (RuntimeException e) {
            return Routes.result(false, "Invalid amount");
        }
        if (vehicle == null || vehicle.isEmpty()) return Routes.result(false, "Vehicle number is required");
        GatewayState.Order o = new GatewayState.Order();
        o.orderNo = "HS" + g.next++;
        o.gatewayId = "17";
        o.amount = amount;
        o.vehicle = vehicle;
        o.plazaId = r.param("PlazaId");
        o.classId = r.param("classId");
        o.mobile = r.param("MobileNumber");
        o.email = r.param("Email");
        g.orders.put(o.orderNo, o);
        return Routes.json(Routes.map("success", true, "message", "Transaction request saved", "data", Routes.map("OrderNumber", o.orderNo,
                "TransactionAmount", amount, "CurrencyCode", "INR", "CustomInformation", vehicle, "SellerNote", "Toll plaza " + o.plazaId,
                "Sendbox", "false", "TransactionTimeout", "900", "MID", a.merchantId, "RU", RETURN, "FU", CANCEL)));
    }

    /** Encrypts the charge form of an open order under a new key (AES/CBC, base64 payload, key and iv). */
    private static Standin.Reply encrypt(Standin.Request r, GatewayState.Order o, AmazonPayState a) {
        if (!"PROCESS_CHARGE".equals(r.param("operation")) || !o.status.equals("Pending") || !o.amount.equals(r.param("orderTotalAmount"))) {
            return new Standin.Reply(400, "application/json", "{\"message\":\"Charge does not match an open order\"}".getBytes(StandardCharsets.UTF_8));
        }
        byte[] key = new byte[16], iv = new byte[16];
        RANDOM.nextBytes(key);
        RANDOM.nextBytes(iv);
        a.keys.put(o.orderNo, key);
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            Base64.Encoder b64 = Base64.getEncoder();
            return Routes.json(Routes.map("payload", b64.encodeToString(cipher.doFinal(r.body.getBytes(StandardCharsets.UTF_8))),
                    "key", b64.encodeToString(key), "iv", b64.encodeToString(iv)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Records the open order's outcome: paid when the result is SUCCESS for its amount, signed with its charge key. */
    private static Standin.Reply result(Standin.Request r, GatewayState.Order o, AmazonPayState a, boolean charged) {
        if (!o.status.equals("Pending")) return Routes.json(Routes.map("Status", false, "Error", "Order already closed", "TransationStatus", o.status, "Data", "Payment already recorded"));
        byte[] key = a.keys.get(o.orderNo);
        boolean paid = false;
        if (charged && key != null && "SUCCESS".equals(r.param("TransactionStatus")) && o.amount.equals(r.param("Amount"))) {
            try {
                Mac mac = Mac.getInstance("HmacSHA256");
                mac.init(new SecretKeySpec(key, "HmacSHA256"));
                paid = Base64.getEncoder().encodeToString(mac.doFinal((o.orderNo + "|" + r.param("TransactionId") + "|" + o.amount + "|SUCCESS")
                        .getBytes(StandardCharsets.UTF_8))).equals(r.param("Signature"));
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
        o.status = paid ? "Success" : "Failed";
        return Routes.json(Routes.map("Status", true, "Error", null, "DBUpdated", true, "TransationStatus", o.status,
                "Data", paid ? "Payment successful" : charged ? "Payment declined" : "Payment cancelled"));
    }
}
