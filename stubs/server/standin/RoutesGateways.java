package standin;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Transaction requests of gateways 1, 2, 3, 4, 7, 11 and 18, the gateways' payment pages (declined unless a test
 * switches the gateway to paid), their return pages on the app's server, the BillDesk status call, and the gateway
 * that the payment SDK stand-ins ask whether they pay an order (payments.GatewayServer).
 */
final class RoutesGateways {

    static final String SERVER = "https://www.roadservice.example";
    private static final List<String> GATEWAYS = Arrays.asList("1", "2", "3", "4", "7", "11", "18");

    private RoutesGateways() {
    }

    static Standin.Reply handle(Standin.Request r, State s, String path) {
        synchronized (s) {
            GatewayState g = s.part(GatewayState.class, GatewayState::new);
            if (path.equals("/api/transactionreq") && GATEWAYS.contains(r.param("PaymentGatewayId"))) return transaction(r, g);
            if (path.equals("/api/billdesktollresponse")) return billDeskStatus(r, g);
            if (path.equals("/payment/paytmpaymentresponse")) return paytmResponse(r, g);
            if (r.host.equals("sdk.payments.example") && path.equals("/pays")) return sdkPays(r, s, g);
            if (path.startsWith("/payment/gatewayresponse/")) {
                GatewayState.Order o = g.orders.get(r.param("orderId"));
                return page("Payment " + (o == null ? "unknown" : o.status));
            }
            switch (r.host + path) {
                case "airtel.payments.example/pay":
                    return pay(g, r.param("TXN_REF_NO"), r.param("AMT"), null, SERVER + "/Payment/GatewayResponse/AirtelFailure");
                case "jiomoney.payments.example/reliance-webpay/jiopayments":
                    return pay(g, r.param("transaction.extref"), r.param("transaction.amount"), r.param("checksum"), r.param("returl"));
                case "mobikwik.wallet.example/wallet":
                    return pay(g, r.param("orderid"), r.param("amount"), r.param("checksum"), r.param("redirecturl"));
                case "icashcard.payments.example/pay":
                    return pay(g, r.param("Orderno"), r.param("Amount"), r.param("Merchantkey"), r.param("RU"));
                case "mpesa.payments.example/pay":
                    return pay(g, r.param("TRANSREFNO"), r.param("AMT"), r.param("HASH"), r.param("RETURNURL"));
                default:
                    return null;
            }
        }
    }

    /** Opens an order for a number amount and a vehicle, and answers what the gateway's screen needs to pay it. */
    private static Standin.Reply transaction(Standin.Request r, GatewayState g) {
        String amount = r.param("Amount"), vehicle = r.param("VechileNo");
        try {
            if (Double.parseDouble(amount) <= 0) throw new NumberFormatException();
        } catch (RuntimeException e) {
            return Routes.result(false, "Invalid amount");
        }
        if (vehicle == null || vehicle.isEmpty()) return Routes.result(false, "Vehicle number is required");
        GatewayState.Order o = new GatewayState.Order();
        o.orderNo = "HS" + g.next++;
        o.gatewayId = r.param("PaymentGatewayId");
        o.amount = amount;
        o.vehicle = vehicle;
        o.plazaId = r.param("PlazaId");
        o.classId = r.param("classId");
        o.mobile = r.param("MobileNumber");
        o.email = r.param("Email");
        o.signature = Integer.toHexString((o.orderNo + amount).hashCode());
        g.orders.put(o.orderNo, o);
        String back = SERVER + "/Payment/GatewayResponse/" + o.gatewayId;
        Map<String, Object> data;
        switch (o.gatewayId) {
            case "1":
                String order = "MID=HSPAYTM&ORDER_ID=" + o.orderNo + "&CUST_ID=" + URLEncoder.encode(String.valueOf(r.param("UserID")), StandardCharsets.UTF_8) + "&TXN_AMOUNT=" + amount
                        + "&CHANNEL_ID=WAP&WEBSITE=APPSTAGING&INDUSTRY_TYPE_ID=Retail&CALLBACK_URL=" + back + "&CHECKSUMHASH=" + o.signature;
                data = Routes.map("Orderno", o.orderNo, "Status", o.status, "VechileNo", vehicle, "PaymentGatewayId", "1", "Customdata", order);
                break;
            case "2":
                data = Routes.map("MID", "HSAIRTEL", "TXN_REF_NO", o.orderNo, "END_MID", "HSTOLL", "AMT", amount,
                        "SU", SERVER + "/Payment/GatewayResponse/AirtelSuccess", "FU", SERVER + "/Payment/GatewayResponse/AirtelFailure",
                        "DATE", "17122026", "CUR", "INR", "PostUrl", "https://airtel.payments.example/pay");
                break;
            case "3":
                data = Routes.map("merchantid", "HSJIO", "clientid", "HSAPP", "merchantname", "Highway Saathi", "channel", "WEB",
                        "returl", back, "checksum", o.signature, "transaction_extref", o.orderNo, "transaction_timestamp", "20261217",
                        "transaction_txntype", "PURCHASE", "transaction_amount", amount, "transaction_currency", "INR",
                        "subscriber_customername", r.param("CustomerName"), "subscriber_email", o.email, "subscriber_mobilenumber", o.mobile);
                break;
            case "4":
                data = Routes.map("cell", o.mobile, "email", o.email, "amount", amount, "orderid", o.orderNo, "merchantname", "Highway Saathi",
                        "mid", "HSMOBIKWIK", "redirecturl", back, "checksum", o.signature);
                break;
            case "7":
                data = Routes.map("PostUrl", "https://icashcard.payments.example/pay", "customparam", vehicle, "Merchantkey", o.signature,
                        "Orderno", o.orderNo, "Amount", amount, "RU", back, "client_code", "HSICASH");
                break;
            case "11":
                data = Routes.map("MCODE", "HSMPESA", "TXNDATE", "17122026", "TRANSREFNO", o.orderNo, "TXNTYPE", "P", "AMT", amount,
                        "NARRATION", "Toll " + vehicle, "RETURNURL", back, "POSTURL", "https://mpesa.payments.example/pay", "HASH", o.signature);
                break;
            default:
                data = Routes.map("MID", "HSBILLDESK", "CID", o.orderNo, "TxnAmount", amount, "CurrencyType", "INR", "TypeField1", "R",
                        "securityID", "hsbilldesk", "TypeField2", "F", "AdditionalInfo1", o.mobile, "AdditionalInfo2", vehicle,
                        "AdditionalInfo3", r.param("CustomerName"), "RU", back, "Checksum", o.signature);
        }
        return Routes.json(Routes.map("success", true, "message", "Transaction request saved", "data", data));
    }

    /** The gateway's page: pays the order (when its gateway is switched to paid) and sends the browser back to the return URL. */
    private static Standin.Reply pay(GatewayState g, String orderNo, String amount, String signature, String back) {
        GatewayState.Order o = g.orders.get(orderNo);
        String message;
        // Airtel's form carries no signature; every other gateway's must be the order's.
        if (o == null || !o.amount.equals(amount) || (signature != null || !o.gatewayId.equals("2")) && !o.signature.equals(signature)) {
            message = "Invalid payment request";
        } else if (g.paid.contains(o.gatewayId)) {
            o.status = "Success";
            message = "Payment successful";
            if (o.gatewayId.equals("2")) back = SERVER + "/Payment/GatewayResponse/AirtelSuccess";
        } else {
            o.status = "Failed";
            message = "Payment declined";
        }
        String url = back + "?orderId=" + orderNo + "&status=" + (o == null ? "Failed" : o.status) + "&message=" + message.replace(" ", "%20");
        return page("<meta http-equiv=\"refresh\" content=\"0;url=" + url + "\">" + message);
    }

    /** BillDesk's response message (AuthStatus, field 15, is 0300 when paid) for one of its orders: "Success" or "Failed". */
    private static Standin.Reply billDeskStatus(Standin.Request r, GatewayState g) {
        String[] msg = String.valueOf(r.param("msg")).split("\\|", -1);
        GatewayState.Order o = msg.length > 14 ? g.orders.get(msg[1]) : null;
        if (o != null && o.gatewayId.equals("18")) o.status = msg[14].equals("0300") ? "Success" : "Failed";
        return new Standin.Reply(200, "text/plain", (o == null ? "Failed" : o.status).getBytes(StandardCharsets.UTF_8));
    }

    /** The Paytm SDK's transaction response for one of its orders: "Success" when Paytm says TXN_SUCCESS, else "Failed". */
    private static Standin.Reply paytmResponse(Standin.Request r, GatewayState g) {
        GatewayState.Order o = g.orders.get(r.param("ORDER_ID"));
        boolean valid = o != null && o.gatewayId.equals("1") && o.signature.equals(r.param("CHECKSUMHASH")) && o.amount.equals(r.param("TXNAMOUNT"));
        if (valid) o.status = "TXN_SUCCESS".equals(r.param("STATUS")) ? "Success" : "Failed";
        return new Standin.Reply(200, "text/plain", (valid ? o.status : "Failed").getBytes(StandardCharsets.UTF_8));
    }

    /** 200 when the order (toll, wallet or FASTag) has this amount and its gateway is switched to paid; 402 declines it. */
    private static Standin.Reply sdkPays(Standin.Request r, State s, GatewayState g) {
        String order = String.valueOf(r.param("order")), amount = String.valueOf(r.param("amount"));
        WalletState w = s.part(WalletState.class, WalletState::new);
        FastagState f = s.part(FastagState.class, FastagState::load);
        GatewayState.Order toll = g.orders.get(order);
        WalletState.Order wallet = w.orders.get(order);
        FastagState.Order fastag = f.orders.get(order);
        boolean paid = toll != null ? toll.amount.equals(amount) && g.paid.contains(toll.gatewayId)
                : wallet != null ? wallet.amount.equals(amount) && w.paid.contains(wallet.gatewayId)
                : fastag != null && fastag.total.equals(amount) && f.paid.contains(fastag.gateway);
        return new Standin.Reply(paid ? 200 : 402, "text/plain", (paid ? "Paid" : "Declined").getBytes(StandardCharsets.UTF_8));
    }

    private static Standin.Reply page(String body) {
        return new Standin.Reply(200, "text/html", ("<html><head>" + body + "</head></html>").getBytes(StandardCharsets.UTF_8));
    }
}
