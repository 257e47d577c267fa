package standin;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Toll payment: the wallets (gateways) of a plaza with their service charges, the single-trip fares by vehicle class,
 * and the inquiry about an order (seed-tollpay.json; plazas, payment charges and transactions of RoutesToll).
 */
final class RoutesTollPay {

    private static final Gson GSON = new Gson();

    /** This part's seed. */
    static final class TollPay {
        List<Map<String, Object>> wallets;
        /** Vehicle class id by class name. */
        Map<String, String> classIds;

        static TollPay load() {
            try (Reader r = Files.newBufferedReader(Paths.get("stubs/server/seed-tollpay.json"), StandardCharsets.UTF_8)) {
                return GSON.fromJson(r, TollPay.class);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    private RoutesTollPay() {
    }

    static Standin.Reply handle(Standin.Request r, State s, String path) {
        synchronized (s) {
            if (!path.equals("/api/walletlist") && !path.equals("/api/farelist") && !path.equals("/api/manualinquiry")) return null;
            TollPay p = s.part(TollPay.class, TollPay::load);
            RoutesToll.Toll t = s.part(RoutesToll.Toll.class, RoutesToll.Toll::load);
            if (path.equals("/api/manualinquiry")) return inquiry(r, s, t);
            RoutesToll.Plaza plaza = RoutesToll.plaza(t, path.equals("/api/walletlist") ? r.param("PlazaId") : r.param("plazaId"));
            if (plaza == null) return Routes.json(Routes.map("success", false, "message", "Unknown toll plaza", "data", List.of(), "list", List.of()));
            return path.equals("/api/walletlist") ? wallets(p, t) : fares(p, plaza);
        }
    }

    /** Each wallet with the service charge (%) that the payment charges give its name, else 0. */
    private static Standin.Reply wallets(TollPay p, RoutesToll.Toll t) {
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> w : p.wallets) {
            Object tax = 0;
            for (Map<String, String> c : t.paymentCharges) {
                if (c.get("PGName").equals(w.get("PGName"))) tax = Double.valueOf(c.get("ServiceTex"));
            }
            data.add(Routes.map("PaymentGatwayID", ((Number) w.get("PaymentGatwayID")).longValue(), "PGName", w.get("PGName"),
                    "ServiceTax", tax, "GatewayTypeId", ((Number) w.get("GatewayTypeId")).longValue()));
        }
        return Routes.json(Routes.map("success", true, "message", data.size() + " wallets", "data", data));
    }

    /** The plaza's single-trip fare of each vehicle class; a plaza without single-trip fares answers success false. */
    private static Standin.Reply fares(TollPay p, RoutesToll.Plaza plaza) {
        List<Object> list = new ArrayList<>();
        plaza.fares.forEach((cls, fare) -> {
            if (fare.get("single") != null) {
                list.add(Routes.map("ClassID", p.classIds.get(cls), "Description", cls, "PlazaID", plaza.PlazaId, "Active", "1", "amount", fare.get("single")));
            }
        });
        return Routes.json(Routes.map("success", !list.isEmpty(), "list", list));
    }

    /** The status of a kept order, or where none is kept, the promise of a call back. */
    private static Standin.Reply inquiry(Standin.Request r, State s, RoutesToll.Toll t) {
        String order = String.valueOf(r.param("OrderNo")).trim();
        for (RoutesToll.Txn x : RoutesToll.transactions(s, t)) {
            if (x.orderId.equals(order)) {
                return Routes.result(true, "Order " + order + ": " + x.status + ", Rs. " + x.amount + " for " + x.vehicle + " on " + x.time);
            }
        }
        return Routes.result(false, "No payment found for order " + order + ". We will call you on " + r.param("Mobile") + ".");
    }
}
