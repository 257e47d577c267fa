package standin;

import java.util.HashMap;
import java.util.Map;

/** Amazon Pay toll orders (kept with the other gateways' orders in GatewayState): the merchant id and each charge's key. */
public final class AmazonPayState {

    /** The merchant id the transaction request hands out (MID); a test may clear it. */
    public String merchantId = "HSAMAZONTOLL";
    /** The key each order's charge was encrypted with, which also signs Amazon Pay's charge result. */
    final Map<String, byte[]> keys = new HashMap<>();
}
