package standin;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** Orders of Ola Money, PhonePe and PayZapp, and the Oxigen wallets with their OTPs and transactions. */
public final class WalletState {

    public static final class Order {
        public String orderNo, gatewayId, amount, vehicle, plazaId, classId, status = "Pending", time = RoutesToll.now();
    }

    public static final class Wallet {
        public String name, dob;
        public double balance;
    }

    /** Gateway ids whose payments go through (12, 15, 8, 5); every other payment is declined. Only tests add to it. */
    public final Set<String> paid = new HashSet<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    /** Oxigen wallets by mobile number ("91..."); one seeded wallet holds 500. */
    public final Map<String, Wallet> wallets = new LinkedHashMap<>();
    /** The last OTP or verification code sent to each mobile number ("91..."), as the user reads it by SMS. */
    public final Map<String, String> otps = new LinkedHashMap<>();
    int next = 8001, sent;

    public WalletState() {
        Wallet w = new Wallet();
        w.name = "AshaRao";
        w.balance = 500;
        wallets.put("919876543210", w);
    }
}
