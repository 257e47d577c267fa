package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The PayQwik wallet (Vijaya Bank): merchants, wallet users, sessions, OTPs and payments. */
public final class PayQwikState {

    public static final class User {
        public String mobile, firstName, email, password, dob, pinCode;
        public double balance;
        public boolean verified = true, otpLogin;
    }

    public static final class Payment {
        public String merchantTxn, walletTxn, mobile, status = "Authorised";
        public double amount;
    }

    /** Whether the merchant check (/ws/api/mauth) lets payments through: the billing service answers unpaid until a test sets it. */
    public boolean paid;
    public final Map<Long, String> merchantKeys = new HashMap<>();
    public final Map<String, User> users = new HashMap<>();
    public final Map<String, String> otps = new HashMap<>(), sessions = new HashMap<>();
    /** Payments by the merchant's transaction id, and the return-URL calls (status by order id). */
    public final Map<String, Payment> payments = new HashMap<>();
    public final Map<String, String> returns = new HashMap<>();
    public final List<String> sms = new ArrayList<>();
    int next = 5001;

    public PayQwikState() {
        merchantKeys.put(1001L, "YOUR_SECRET_KEY");
        User u = new User();
        u.mobile = "9876543210";
        u.firstName = "Asha";
        u.email = "asha@mail.example";
        u.password = "secret1";
        u.dob = "1990-02-01";
        u.pinCode = "560001";
        u.balance = 500;
        users.put(u.mobile, u);
    }

    public User user(String mobile) {
        return users.get(mobile);
    }

    /** A fresh OTP for the mobile number, "sent" by SMS. */
    String newOtp(String mobile) {
        String otp = String.valueOf(100000 + (next++ * 7919) % 900000);
        otps.put(mobile, otp);
        sms.add(mobile + ":" + otp);
        return otp;
    }
}
