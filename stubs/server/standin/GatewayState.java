package standin;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** Orders of the gateways paid through /API/TransactionReq (Paytm, Airtel, Jio, MobiKwik, ICash Card, M-Pesa, BillDesk). */
public final class GatewayState {

    public static final class Order {
        public String orderNo, gatewayId, amount, vehicle, plazaId, classId, mobile, email, signature, status = "Pending", time = RoutesToll.now();
    }

    /** Gateway ids (PaymentGatewayId) whose payments go through; every other gateway declines. Only tests add to it. */
    public final Set<String> paid = new HashSet<>();
    /** Orders by order number. */
    public final Map<String, Order> orders = new LinkedHashMap<>();
    int next = 7001;
}
