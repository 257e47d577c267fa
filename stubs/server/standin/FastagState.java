package standin;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** FASTag issuer banks, their customers, tags, balances and transactions (stubs/server/seed-fastag.json) and what the app did since. */
public final class FastagState {

    public static final class Client {
        public String clientId, clientName;
        /** The credentials the bank API asks for in the APIClient_ID and API_KEY headers. */
        public String apiClientId, apiKey;
    }

    public static final class Vehicle {
        public String number, blacklistedAt, reason;
        public long account;
        public double balance;
        public boolean blacklisted;
        public List<Map<String, Object>> crossings = new ArrayList<>();
    }

    public static final class Customer {
        public String clientId, mobile, otp;
        public boolean registered, active;
        public double wallet;
        public List<Vehicle> vehicles = new ArrayList<>();
        /** Credits to the account: TransactionId, TransactionReferenceNumber, TransactionAmount, TransactionDateTime, Description. */
        public List<Map<String, Object>> credits = new ArrayList<>();
        /** Recharges as the app's history lists them: VehicleNumber, CCH_TransactionId, TXNDate, Trn_Status, TotalAmount, Orderno. */
        public List<Map<String, Object>> history = new ArrayList<>();

        Vehicle vehicle(String number) {
            for (Vehicle v : vehicles) {
                if (v.number.equalsIgnoreCase(number)) return v;
            }
            return null;
        }
    }

    /** A payment gateway for FASTag recharges, as the gateway list gives it, and the banks whose customers may use it. */
    public static final class Gateway {
        public int PaymentGatwayID, ServiceTax, GatewayTypeId;
        public String PGName;
        public List<String> clients = new ArrayList<>();
    }

    /** A recharge initiated through a gateway; status stays null until the gateway's result is recorded. */
    public static final class Order {
        public String orderNo, customerId, vehicle, product, commission, total, status;
        public int gateway;
        /** The key the Amazon Pay charge of this order was encrypted with, which also signs its result. */
        public byte[] key;
    }

    public List<Client> clients = new ArrayList<>();
    public List<Gateway> gateways = new ArrayList<>();
    /** Gateway ids (PaymentGatwayID) whose SDKs pay (16 Paynimo, 18 BillDesk); every other gateway declines. Only tests add to it. */
    public Set<Integer> paid = new HashSet<>();
    /** Recharge orders by order number. */
    public Map<String, Order> orders = new LinkedHashMap<>();
    public int nextOrder = 1;
    /** Customers by customer id. */
    public Map<String, Customer> customers = new LinkedHashMap<>();

    static FastagState load() {
        try (Reader r = Files.newBufferedReader(Paths.get("stubs/server/seed-fastag.json"), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(r, FastagState.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    Client client(String id) {
        for (Client c : clients) {
            if (c.clientId.equals(id)) return c;
        }
        return null;
    }
}
