package standin;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Toll accounts: plazas, vehicle login, recharge types, pass details, trips, transactions and receipts (seed-toll.json);
 * the transactions are the seed's and the toll orders the gateways opened since, as their gateways settled them.
 */
final class RoutesToll {

    private static final Gson GSON = new Gson();
    static final String RECEIPTS = "https://www.tollservice.example/receipts/";

    static final class Plaza {
        String PlazaId, PlazaName, PlazaLocation;
        /** Fares by vehicle class: single, monthly. */
        Map<String, Map<String, String>> fares;
    }

    static final class Account {
        String accountId, plazaId, vehicle, type, name, mobile, validFrom, validTo, paymentType;
        int trips;
    }

    static final class Trip {
        String vehicle, plazaId, time;
    }

    static final class Txn {
        String orderId, vehicle, plazaId, status, time, gateway, amount;
        boolean single;
    }

    /** This part's state: the seed, the vehicles logged in (vehicle, PlazaId, rechargeType, UserType) and the receipts mailed. */
    static final class Toll {
        List<Map<String, Object>> rechargeTypes;
        List<Map<String, String>> paymentCharges;
        List<Plaza> plazas;
        /** Vehicle class by vehicle number. */
        Map<String, String> vehicles;
        List<Account> accounts;
        List<Trip> trips;
        List<Txn> transactions;
        List<Map<String, Object>> logins = new ArrayList<>();
        List<Map<String, Object>> mails = new ArrayList<>();

        static Toll load() {
            try (Reader r = Files.newBufferedReader(Paths.get("stubs/server/seed-toll.json"), StandardCharsets.UTF_8)) {
                return GSON.fromJson(r, Toll.class);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    private RoutesToll() {
    }

    static Standin.Reply handle(Standin.Request r, State s, String path) {
        synchronized (s) {
            Toll t = s.part(Toll.class, Toll::load);
            switch (path) {
                case "/api/plazalist":
                    return Routes.json(Routes.map("success", true, "message", t.plazas.size() + " plazas", "data", t.plazas.stream()
                            .map(p -> Routes.map("PlazaId", p.PlazaId, "PlazaName", p.PlazaName, "PlazaLocation", p.PlazaLocation)).toArray()));
                case "/api/rechargetype":
                    return Routes.json(Routes.map("success", true, "message", t.rechargeTypes.size() + " recharge types", "data", t.rechargeTypes));
                case "/api/vehiclelogin":
                    return login(r, t);
                case "/api/plazauserapi":
                    return account(r, s, t);
                case "/api/tripinfo":
                    return trips(r, t);
                case "/api/transactionapi":
                    return transactions(r, s, t);
                case "/api/getpdf":
                    return receipt(r, s, t);
                case "/api/accountinfo":
                    return holder(r, t);
                default:
            }
            if (path.startsWith("/receipts/") && path.endsWith(".pdf")) {
                Txn x = txn(s, t, r.path.substring(10, r.path.length() - 4));
                return x == null ? null : new Standin.Reply(200, "application/pdf", pdf(t, x));
            }
            return null;
        }
    }

    private static Standin.Reply login(Standin.Request r, Toll t) {
        String vehicle = vehicle(r.param("vehiclenumber"));
        Plaza p = plaza(t, r.param("PlazaId"));
        if (vehicle.isEmpty()) return Routes.result(false, "Vehicle number is required");
        if (p == null) return Routes.result(false, "Please select a toll plaza");
        if (t.rechargeTypes.stream().noneMatch(x -> String.valueOf(((Number) x.get("RechargeTypeId")).intValue()).equals(r.param("rechargeType")))) {
            return Routes.result(false, "Please select a recharge type");
        }
        Account a = account(t, vehicle, p.PlazaId);
        String type = a == null ? "single_trip" : a.type;
        t.logins.add(Routes.map("vehicle", vehicle, "PlazaId", p.PlazaId, "rechargeType", r.param("rechargeType"), "UserType", type));
        return Routes.json(Routes.map("success", true, "message", vehicle + " logged in at " + p.PlazaName, "UserType", type, "PaymentCharges", t.paymentCharges));
    }

    private static Standin.Reply account(Standin.Request r, State s, Toll t) {
        String vehicle = vehicle(r.param("vehicle"));
        Plaza p = plaza(t, r.param("PlazaId"));
        if (vehicle.isEmpty() || p == null) return Routes.json(Routes.map("success", false, "UserType", "", "MonthlyTrip", List.of(), "SingleTrip", List.of()));
        Account a = account(t, vehicle, p.PlazaId);
        if (a == null) {
            List<Object> single = new ArrayList<>();
            for (Txn x : transactions(s, t)) {
                if (x.single && x.status.equals("Success") && x.vehicle.equals(vehicle) && x.plazaId.equals(p.PlazaId)) {
                    single.add(Routes.map("Amount", x.amount, "CreatedDate", x.time, "Orderid", x.orderId, "VehicleNumber", x.vehicle));
                }
            }
            return Routes.json(Routes.map("success", true, "UserType", "single_trip", "MonthlyTrip", List.of(), "SingleTrip", single));
        }
        String cls = t.vehicles.get(vehicle);
        return Routes.json(Routes.map("success", true, "UserType", a.type, "SingleTrip", List.of(), "MonthlyTrip", List.of(Routes.map("user_type", a.type,
                "accountId", a.accountId, "plazaId", p.PlazaId, "VehicleNumber", vehicle, "meansID", a.accountId,
                "amount", fare(p, cls, "monthly"), "trips", String.valueOf(a.trips), "validFrom", a.validFrom, "validTo", a.validTo,
                "monthAmount", fare(p, cls, "monthly"), "classID", cls, "paymentType", a.paymentType, "AccountName", a.name))));
    }

    private static Standin.Reply trips(Standin.Request r, Toll t) {
        String vehicle = vehicle(r.param("vehicleno"));
        Plaza p = plaza(t, r.param("plazaid"));
        if (vehicle.isEmpty() || p == null) return Routes.json(Routes.map("Status", false, "Error", "Vehicle number and plaza are required", "Data", List.of()));
        List<Object> data = new ArrayList<>();
        for (Trip x : t.trips) {
            if (x.vehicle.equals(vehicle) && x.plazaId.equals(p.PlazaId)) {
                data.add(Routes.map("VehicleNumber", vehicle, "PlazaName", p.PlazaName, "TransactionDateTime", x.time,
                        "Amount", fare(p, t.vehicles.get(vehicle), "single")));
            }
        }
        return Routes.json(Routes.map("Status", true, "Error", data.isEmpty() ? "No trips at " + p.PlazaName : "", "Data", data));
    }

    private static Standin.Reply transactions(Standin.Request r, State s, Toll t) {
        String vehicle = vehicle(r.param("vehicleNo"));
        Plaza p = plaza(t, r.param("PlazaId"));
        if (vehicle.isEmpty() || p == null) return Routes.result(false, "Vehicle number and plaza are required");
        List<Object> data = new ArrayList<>();
        for (Txn x : transactions(s, t)) {
            if (x.vehicle.equals(vehicle) && x.plazaId.equals(p.PlazaId)) {
                data.add(Routes.map("PlazaName", p.PlazaName, "OderId", x.orderId, "Status", x.status, "TransactionDateTime", x.time,
                        "PaymentGatewayID", x.gateway, "Amount", x.amount));
            }
        }
        return Routes.json(Routes.map("success", true, "message", data.size() + " transactions", "data", data));
    }

    /** The receipt link of an order; with an email address the receipt is mailed (kept in mails). */
    private static Standin.Reply receipt(Standin.Request r, State s, Toll t) {
        Txn x = txn(s, t, String.valueOf(r.param("orderNo")));
        if (x == null) return Routes.json(Routes.map("success", true, "data", "There is no row at position 0."));
        String email = r.param("emailid");
        if (email != null && !email.isEmpty()) t.mails.add(Routes.map("to", email, "orderNo", x.orderId));
        return Routes.json(Routes.map("success", true, "data", RECEIPTS + x.orderId + ".pdf"));
    }

    private static Standin.Reply holder(Standin.Request r, Toll t) {
        for (Account a : t.accounts) {
            if (a.accountId.equalsIgnoreCase(String.valueOf(r.param("accountid")).trim()) && a.plazaId.equals(r.param("PlazaId"))) {
                return Routes.json(Routes.map("success", true, "message", "Account " + a.accountId, "data", List.of(Routes.map("accountname", a.name, "mobno", a.mobile))));
            }
        }
        return Routes.json(Routes.map("success", false, "message", "No account " + r.param("accountid") + " at this plaza", "data", List.of()));
    }

    /** A one-page PDF receipt of the transaction. */
    static byte[] pdf(Toll t, Txn x) {
        Plaza p = plaza(t, x.plazaId);
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 60 760 Td 22 TL\n");
        for (String line : Arrays.asList("Toll payment receipt", "Order id: " + x.orderId, "Vehicle: " + x.vehicle,
                "Toll plaza: " + p.PlazaName + ", " + p.PlazaLocation, "Date: " + x.time, "Paid by: " + x.gateway,
                "Amount: Rs. " + x.amount, "Status: " + x.status)) {
            text.append('(').append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '\n");
        }
        text.append("ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format(Locale.ROOT, "%010d 00000 n \n", out.size()));
            write(out, (i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n");
        }
        int start = out.size();
        write(out, xref + "trailer\n<< /Size " + (objects.length + 1) + " /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n");
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        out.writeBytes(s.getBytes(StandardCharsets.ISO_8859_1));
    }

    private static String vehicle(String v) {
        return v == null ? "" : v.replaceAll("\\s", "").toUpperCase(Locale.ROOT);
    }

    static Plaza plaza(Toll t, String id) {
        for (Plaza p : t.plazas) {
            if (p.PlazaId.equals(id)) return p;
        }
        return null;
    }

    private static Account account(Toll t, String vehicle, String plazaId) {
        for (Account a : t.accounts) {
            if (a.vehicle.equals(vehicle) && a.plazaId.equals(plazaId)) return a;
        }
        return null;
    }

    /** The seed's transactions, then the toll order of each gateway's transaction request, with the status its gateway gave it. */
    static List<Txn> transactions(State s, Toll t) {
        List<Txn> all = new ArrayList<>(t.transactions);
        for (GatewayState.Order o : s.part(GatewayState.class, GatewayState::new).orders.values()) {
            all.add(order(s, o.orderNo, o.gatewayId, o.vehicle, o.plazaId, o.classId, o.time, o.amount, o.status));
        }
        for (WalletState.Order o : s.part(WalletState.class, WalletState::new).orders.values()) {
            all.add(order(s, o.orderNo, o.gatewayId, o.vehicle, o.plazaId, o.classId, o.time, o.amount, o.status));
        }
        for (FreechargeState.Order o : s.part(FreechargeState.class, FreechargeState::new).orders.values()) {
            all.add(order(s, o.txnId, "6", o.vehicle, o.plazaId, o.classId, o.time, o.amount, o.status));
        }
        return all;
    }

    /** An order as a transaction: paid by the wallet list's name of its gateway, a single trip's fare when it has a vehicle class. */
    private static Txn order(State s, String orderNo, String gatewayId, String vehicle, String plazaId, String classId, String time, String amount, String status) {
        Txn x = new Txn();
        x.orderId = orderNo;
        x.gateway = gatewayId;
        for (Map<String, Object> w : s.part(RoutesTollPay.TollPay.class, RoutesTollPay.TollPay::load).wallets) {
            if (String.valueOf(((Number) w.get("PaymentGatwayID")).longValue()).equals(gatewayId)) x.gateway = (String) w.get("PGName");
        }
        x.vehicle = vehicle(vehicle);
        x.plazaId = String.valueOf(plazaId);
        x.single = classId != null && !classId.equals("0");
        x.time = time;
        x.amount = amount;
        x.status = status;
        return x;
    }

    /** The time an order is opened, as the transactions show it. */
    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm", Locale.ROOT));
    }

    private static Txn txn(State s, Toll t, String orderId) {
        for (Txn x : transactions(s, t)) {
            if (x.orderId.equals(orderId.trim())) return x;
        }
        return null;
    }

    private static String fare(Plaza p, String vehicleClass, String kind) {
        Map<String, String> f = p.fares.get(vehicleClass);
        return f == null ? "" : f.get(kind);
    }
}
