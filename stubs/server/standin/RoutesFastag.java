package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/** FASTag: the app's FASTag endpoints (issuer banks, sign-in, recharge history, receipts) and the bank's customer API. */
final class RoutesFastag {

    private static final Gson GSON = new Gson();
    private static final Random RANDOM = new Random();
    private static final String BANK_HOST = "fastaglogin.icicibank.com", BANK_PATH = "/isrcustapi/customer/";

    private RoutesFastag() {
    }

    static Standin.Reply handle(Standin.Request r, State s, String path) {
        synchronized (s) {
            FastagState f = s.part(FastagState.class, FastagState::load);
            if (r.host.equals(BANK_HOST) && path.startsWith(BANK_PATH)) return bank(r, f, path.substring(BANK_PATH.length()));
            switch (path) {
                case "/api/fastag/clients":
                    List<Map<String, Object>> list = new ArrayList<>();
                    for (FastagState.Client c : f.clients) list.add(Routes.map("ClientId", c.clientId, "ClientName", c.clientName));
                    return Routes.json(Routes.map("success", true, "message", list.size() + " banks", "data", list));
                case "/api/fastag/client/token":
                    FastagState.Client c = f.client(r.param("ClientId"));
                    return c == null ? Routes.json(Routes.map("success", false, "message", "Unknown bank"))
                            : Routes.json(Routes.map("success", true, "message", "Token", "APIClient_ID", c.apiClientId, "API_KEY", c.apiKey));
                case "/api/fastag/customer/validate":
                    return validate(r, f);
                case "/api/fastag/customer/register":
                    return register(r, f);
                case "/api/fastag/customer/transactiondetails":
                    FastagState.Customer h = f.customers.get(r.param("CustomerID"));
                    return h == null ? Routes.json(Routes.map("success", false, "message", "No such customer", "data", List.of()))
                            : Routes.json(Routes.map("success", true, "message", h.history.size() + " transactions", "data", h.history));
                case "/api/getpdf":
                    return receipt(r, f);
                default:
                    return null;
            }
        }
    }

    private static FastagState.Customer customer(Standin.Request r, FastagState f) {
        FastagState.Customer c = f.customers.get(r.param("CustomerId"));
        return c != null && c.clientId.equals(r.param("ClientId")) && c.mobile.equals(r.param("MobileNumber")) ? c : null;
    }

    /** A registered customer gets its data; a new one an OTP, which the app checks before it registers. */
    private static Standin.Reply validate(Standin.Request r, FastagState f) {
        FastagState.Customer c = customer(r, f);
        if (c == null) return Routes.json(Routes.map("success", false, "message", "Invalid CustomerId or MobileNumber"));
        if (c.registered) return Routes.json(Routes.map("success", true, "message", "Registered customer", "data", Routes.map("IsActive", c.active)));
        c.otp = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000));
        return Routes.json(Routes.map("success", true, "message", "OTP sent to " + c.mobile, "OTP", c.otp));
    }

    private static Standin.Reply register(Standin.Request r, FastagState f) {
        FastagState.Customer c = customer(r, f);
        if (c == null || c.otp == null) return Routes.json(Routes.map("success", false, "message", "Validate the customer first"));
        c.registered = true;
        c.otp = null;
        return Routes.json(Routes.map("success", true, "message", "Registered"));
    }

    private static Standin.Reply receipt(Standin.Request r, FastagState f) {
        for (FastagState.Customer c : f.customers.values()) {
            for (Map<String, Object> t : c.history) {
                if (t.get("Orderno").equals(r.param("orderNo"))) {
                    return Routes.json(Routes.map("success", true, "data", "https://www.roadservice.example/receipts/" + r.param("orderNo") + ".pdf"));
                }
            }
        }
        return null;
    }

    /** The bank answers only callers that send a bank's credentials, and only about that bank's customers. */
    private static Standin.Reply bank(Standin.Request r, FastagState f, String call) {
        JsonObject body;
        try {
            body = GSON.fromJson(r.body, JsonObject.class);
        } catch (RuntimeException e) {
            body = null;
        }
        FastagState.Customer c = body == null || !body.has("CustomerId") ? null : f.customers.get(body.get("CustomerId").getAsString());
        FastagState.Client client = c == null ? null : f.client(c.clientId);
        if (client == null || !client.apiClientId.equals(r.headers.get("apiclient_id")) || !client.apiKey.equals(r.headers.get("api_key"))) {
            return reply(401, Routes.map("Message", "Authorization has been denied for this request."));
        }
        long id = body.get("CustomerId").getAsLong();
        switch (call) {
            case "getcustomerandvehiclebalancedetails":
                List<Map<String, Object>> details = new ArrayList<>();
                for (FastagState.Vehicle v : asked(c, body)) {
                    details.add(Routes.map("VehicleAvailableBalance", v.balance, "IsLowBalance", v.balance < 100, "VehicleAccountNumber", v.account,
                            "VehicleStatus", v.blacklisted ? "Blacklisted" : "Active", "VehicleNumber", v.number));
                }
                return Routes.json(Routes.map("CUGWalletBalance", c.wallet, "TotalTagsAssigned", c.vehicles.size(), "FleetSize", c.vehicles.size(),
                        "CustomerId", id, "VehicleDetails", details));
            case "getvehicleblacklistdetails":
                List<Map<String, Object>> states = new ArrayList<>();
                for (FastagState.Vehicle v : asked(c, body)) {
                    states.add(Routes.map("IsBlackListed", v.blacklisted, "VehicleAccountNumber", v.account, "BlackListedDateTime", v.blacklistedAt,
                            "Reason", v.reason, "VehicleNumber", v.number));
                }
                return Routes.json(Routes.map("CustomerId", id, "VehicleBlacklistDetails", states));
            case "blacklistvehicles":
                return blacklist(c, id, body);
            case "rechargevehiclebalance":
                return recharge(c, body);
            case "getvehicles":
                List<Map<String, Object>> vehicles = new ArrayList<>();
                for (FastagState.Vehicle v : c.vehicles) vehicles.add(Routes.map("TollBalance", v.balance, "VehicleNumber", v.number));
                return Routes.json(Routes.map("IsSuccess", true, "CurrentPageNumber", 1, "TotalPages", 1, "VehiclesInCurrentPage", vehicles.size(),
                        "TotalVehicles", vehicles.size(), "CustomerId", id, "Messages", List.of(), "Vehicles", vehicles));
            case "gettransactiondetails":
                FastagState.Vehicle v = body.has("VehicleNumber") ? c.vehicle(body.get("VehicleNumber").getAsString()) : null;
                if (v == null) return reply(204, Routes.map());
                return Routes.json(Routes.map("CustomerId", id, "VehicleNumber", v.number, "TransactionDetails", v.crossings));
            case "getaccountcredittransactions":
                return Routes.json(Routes.map("CustomerId", id, "CreditTransactionDetails", c.credits));
            default:
                return reply(404, Routes.map("Message", "No such method " + call));
        }
    }

    /** The customer's vehicles named in VehicleNumbers, or all of them when the list is empty. */
    private static List<FastagState.Vehicle> asked(FastagState.Customer c, JsonObject body) {
        JsonArray numbers = body.has("VehicleNumbers") ? body.getAsJsonArray("VehicleNumbers") : new JsonArray();
        if (numbers.size() == 0) return c.vehicles;
        List<FastagState.Vehicle> found = new ArrayList<>();
        for (JsonElement n : numbers) {
            FastagState.Vehicle v = c.vehicle(n.getAsString());
            if (v != null) found.add(v);
        }
        return found;
    }

    private static Standin.Reply blacklist(FastagState.Customer c, long id, JsonObject body) {
        List<Map<String, Object>> results = new ArrayList<>();
        for (JsonElement n : body.getAsJsonArray("VehicleNumbers")) {
            FastagState.Vehicle v = c.vehicle(n.getAsString());
            if (v == null) {
                results.add(Routes.map("IsTagBlackListed", false, "TagAccountId", null, "Message", "Vehicle not registered with customer", "VehicleNumber", n.getAsString()));
                continue;
            }
            String message = v.blacklisted ? "Tag already blacklisted" : "Tag blacklisted";
            if (!v.blacklisted) {
                v.blacklisted = true;
                v.blacklistedAt = LocalDateTime.now().withNano(0).toString().replace('T', ' ');
                v.reason = "Blacklisted by customer";
            }
            results.add(Routes.map("IsTagBlackListed", true, "TagAccountId", v.account, "Message", message, "VehicleNumber", v.number));
        }
        return Routes.json(Routes.map("IsSuccess", true, "CustomerId", id, "Messages", List.of(), "BlackListDetails", results));
    }

    /** Moves wallet money onto the tags; the whole request is rejected when a vehicle is unknown or blacklisted, or the wallet is short. */
    private static Standin.Reply recharge(FastagState.Customer c, JsonObject body) {
        JsonArray rows = body.getAsJsonArray("RechargeDetails");
        double total = 0;
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            FastagState.Vehicle v = c.vehicle(row.get("VehicleNumber").getAsString());
            if (v == null || v.blacklisted) return Routes.json(Routes.map("Status", "Rejected", "Reason", "Vehicle " + row.get("VehicleNumber").getAsString() + " has no active tag"));
            if (row.get("RechargeAmount").getAsDouble() <= 0) return Routes.json(Routes.map("Status", "Rejected", "Reason", "Invalid recharge amount"));
            total += row.get("RechargeAmount").getAsDouble();
        }
        if (rows.size() == 0) return Routes.json(Routes.map("Status", "Rejected", "Reason", "No recharge details"));
        if (total > c.wallet) return Routes.json(Routes.map("Status", "Rejected", "Reason", "Insufficient CUG wallet balance"));
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            c.vehicle(row.get("VehicleNumber").getAsString()).balance += row.get("RechargeAmount").getAsDouble();
        }
        c.wallet -= total;
        return Routes.json(Routes.map("Status", "Accepted", "Reason", ""));
    }

    private static Standin.Reply reply(int code, Object o) {
        return new Standin.Reply(code, "application/json; charset=utf-8", code == 204 ? new byte[0] : GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }
}
