package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.UUID;

/**
 * The PayQwik wallet's hosts (payment-api, wallet-api, wallet-service, wallet, production): merchant check, login (with
 * the OTP step), forgot and change password, registration with its mobile OTP, pay from the wallet, load money (check,
 * bank page, redirect) and the merchant's return URL on the app's server.
 */
final class RoutesPayQwik {

    private static final Gson GSON = new Gson();
    private static final String API = "/api/v1/user/android/en/";

    private RoutesPayQwik() {
    }

    static Standin.Reply handle(Standin.Request r, State s, String path) {
        if (path.startsWith("/payment/vijayaresponse/")) {
            synchronized (s) {
                s.part(PayQwikState.class, PayQwikState::new).returns.put(r.param("OrderId"), r.param("status"));
                return page("Received");
            }
        }
        if (path.equals("/api/transactionreq") && "9".equals(r.param("PaymentGatewayId"))) return transaction(r);
        if (!r.host.matches(".*(payment-api|wallet-api|wallet-service|wallet|production)\\.example")) return null;
        synchronized (s) {
            PayQwikState w = s.part(PayQwikState.class, PayQwikState::new);
            JsonObject body = r.body.startsWith("{") ? GSON.fromJson(r.body, JsonObject.class) : new JsonObject();
            switch (path) {
                case "/ws/api/mauth":
                    return merchantCheck(r, w);
                case API + "login/process":
                    return login(body, w);
                case API + "login/forgotpassword": {
                    PayQwikState.User u = w.user(str(body, "username"));
                    if (u == null) return code("F00", "User not found");
                    w.newOtp(u.mobile);
                    return code("S00", "OTP sent to " + u.mobile);
                }
                case API + "login/changepasswordwithotp": {
                    PayQwikState.User u = w.user(str(body, "username"));
                    if (u == null || !str(body, "key").equals(w.otps.get(u.mobile))) return code("F00", "Invalid OTP");
                    if (str(body, "newPassword").length() < 6 || !str(body, "newPassword").equals(str(body, "confirmPassword"))) return code("F00", "Passwords do not match");
                    u.password = str(body, "newPassword");
                    w.otps.remove(u.mobile);
                    return code("S00", "Password changed");
                }
                case API + "registration/process":
                    return register(body, w);
                case API + "registration/mobileotp": {
                    PayQwikState.User u = w.user(str(body, "mobileNumber"));
                    if (u == null || !str(body, "key").equals(w.otps.get(u.mobile))) return Routes.json(Routes.map("code", "F00", "status", "Failed", "message", "Invalid OTP"));
                    u.verified = true;
                    w.otps.remove(u.mobile);
                    return Routes.json(Routes.map("code", "S00", "status", "Verified", "message", "Mobile number verified"));
                }
                case API + "registration/resendmobileotp": {
                    PayQwikState.User u = w.user(str(body, "mobileNumber"));
                    if (u == null) return Routes.json(Routes.map("code", "F00", "details", "User not found"));
                    w.newOtp(u.mobile);
                    return Routes.json(Routes.map("code", "S00", "details", "OTP sent again to " + u.mobile));
                }
                case "/ws/api/processmpay":
                    return pay(r, w);
                case API + "validatetransactionrequest":
                    return validateLoad(r, w);
                case API + "loadmoney/process":
                    return loadPage(r, w);
                case API + "loadmoney/redirect":
                case API + "loadmoney/vredirect":
                    return page("Load money finished");
                default:
                    return null;
            }
        }
    }

    /** The app's record of a Vijaya Bank order: a number amount and a vehicle. */
    private static Standin.Reply transaction(Standin.Request r) {
        try {
            if (Double.parseDouble(r.param("Amount")) <= 0) throw new NumberFormatException();
        } catch (RuntimeException e) {
            return Routes.result(false, "Invalid amount");
        }
        String vehicle = r.param("VechileNo");
        return vehicle == null || vehicle.isEmpty() ? Routes.result(false, "Vehicle number is required") : Routes.result(true, "Transaction recorded");
    }

    /** Declined until a test switches the service to paid; then the merchant's MD5 of key|amount|id|transaction must match. */
    private static Standin.Reply merchantCheck(Standin.Request r, PayQwikState w) {
        if (!w.paid) return code("F01", "Merchant service not active");
        String key = w.merchantKeys.get(Long.valueOf(r.param("id")));
        String expected = key == null ? null : md5(key + "|" + r.param("amount") + "|" + r.param("id") + "|" + r.param("transactionID"));
        if (!r.param("hash").equals(expected)) return code("F02", "Invalid hash");
        PayQwikState.Payment p = new PayQwikState.Payment();
        p.merchantTxn = r.param("transactionID");
        p.amount = Double.parseDouble(r.param("amount"));
        w.payments.put(p.merchantTxn, p);
        return code("S00", "Merchant verified");
    }

    private static Standin.Reply login(JsonObject body, PayQwikState w) {
        PayQwikState.User u = w.user(str(body, "username"));
        if (u == null || !u.password.equals(str(body, "password"))) return code("F00", "Invalid username or password");
        if (!u.verified) return code("F00", "Mobile number not verified");
        boolean validate = body.has("validate") && body.get("validate").getAsBoolean();
        if (u.otpLogin && !validate) {
            w.newOtp(u.mobile);
            return code("L01", "OTP sent to " + u.mobile);
        }
        if (validate && !str(body, "mobileToken").equals(w.otps.remove(u.mobile))) return code("F00", "Invalid OTP");
        String session = UUID.randomUUID().toString();
        w.sessions.put(session, u.mobile);
        Object details = Routes.map("sessionId", session,
                "accountDetail", Routes.map("balance", u.balance, "accountNumber", 1000000000L + Long.parseLong(u.mobile.substring(5)), "points", 0,
                        "accountType", Routes.map("name", "Non KYC", "code", "NONKYC", "balanceLimit", 10000.0, "monthlyLimit", 10000.0, "dailyLimit", 10000.0)),
                "userDetail", Routes.map("firstName", u.firstName, "lastName", " ", "contactNo", u.mobile, "email", u.email, "emailStatus", "Inactive",
                        "address", "", "image", "", "mpinPresent", false, "dateOfBirth", u.dob, "gender", "NA"));
        return Routes.json(Routes.map("code", "S00", "message", "Login successful", "response", GSON.toJson(Routes.map("details", details))));
    }

    private static Standin.Reply register(JsonObject body, PayQwikState w) {
        String mobile = str(body, "contactNo");
        if (!mobile.matches("\\d{10}")) return Routes.json(Routes.map("code", "F00", "message", "Invalid mobile number", "details", "Enter a 10 digit mobile number"));
        if (w.users.containsKey(mobile)) return Routes.json(Routes.map("code", "F00", "message", "Registration failed", "details", "Mobile number already registered"));
        PayQwikState.User u = new PayQwikState.User();
        u.mobile = mobile;
        u.firstName = str(body, "firstName");
        u.email = str(body, "email");
        u.password = str(body, "password");
        u.dob = str(body, "dateOfBirth");
        u.pinCode = str(body, "locationCode");
        u.verified = false;
        w.users.put(mobile, u);
        w.newOtp(mobile);
        return Routes.json(Routes.map("code", "S00", "message", "Registration successful",
                "response", GSON.toJson(Routes.map("details", "OTP sent to " + mobile))));
    }

    /** Pays an authorised merchant transaction from the session user's balance. */
    private static Standin.Reply pay(Standin.Request r, PayQwikState w) {
        String walletTxn = "PQ" + w.next++;
        String mobile = w.sessions.get(r.param("sessionId"));
        if (mobile == null) return Routes.json(Routes.map("code", "F03", "message", "Session expired", "transactionId", walletTxn));
        PayQwikState.Payment p = w.payments.get(r.param("transactionID"));
        double amount = Double.parseDouble(r.param("netAmount"));
        if (p == null || p.amount != amount || !"Authorised".equals(p.status)) return Routes.json(Routes.map("code", "F04", "message", "Transaction not authorised", "transactionId", walletTxn));
        PayQwikState.User u = w.user(mobile);
        if (u.balance < amount) return Routes.json(Routes.map("code", "F05", "message", "Insufficient balance", "transactionId", walletTxn));
        u.balance -= amount;
        p.walletTxn = walletTxn;
        p.mobile = mobile;
        p.status = "Paid";
        return Routes.json(Routes.map("code", "S00", "message", "Payment successful", "transactionId", walletTxn));
    }

    private static Standin.Reply validateLoad(Standin.Request r, PayQwikState w) {
        String mobile = w.sessions.get(r.param("sessionId"));
        if (mobile == null) return code("F03", "Session expired");
        double amount = Double.parseDouble(r.param("amount"));
        boolean valid = amount > 0 && w.user(mobile).balance + amount <= 10000;
        return Routes.json(Routes.map("code", "S00", "details", GSON.toJson(Routes.map("valid", valid,
                "message", valid ? "Valid request" : "The amount passes the wallet's balance limit"))));
    }

    /** The bank's page: credits the wallet only when the service is switched to paid, then goes to the return URL. */
    private static Standin.Reply loadPage(Standin.Request r, PayQwikState w) {
        String mobile = w.sessions.get(r.param("sessionId"));
        boolean loaded = w.paid && mobile != null;
        if (loaded) w.user(mobile).balance += Double.parseDouble(r.param("amount"));
        String html = "<html><head><meta http-equiv=\"refresh\" content=\"0; url=" + r.param("returnUrl") + "\"></head><body>"
                + (loaded ? "Money loaded" : "Load money declined") + "</body></html>";
        return new Standin.Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String md5(String s) {
        try {
            return String.format("%1$032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    private static Standin.Reply code(String code, String message) {
        return Routes.json(Routes.map("code", code, "message", message));
    }

    private static Standin.Reply page(String text) {
        return new Standin.Reply(200, "text/html; charset=utf-8", ("<html><body>" + text + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }
}
