package standin;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Receipts to print: a paid order's pass, looked up by its order number. */
final class RoutesPrinter {

    private static final Gson GSON = new Gson();

    /** Receipts from seed-printer.json, in the reply's field names. */
    static final class PrinterState {
        List<Map<String, Object>> receipts = new ArrayList<>();

        static PrinterState load() {
            Path seed = Paths.get(System.getProperty("standin.seed", "stubs/server/seed.json")).resolveSibling("seed-printer.json");
            try (Reader r = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
                return GSON.fromJson(r, PrinterState.class);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    private RoutesPrinter() {
    }

    static Standin.Reply handle(Standin.Request r, State s, String path) {
        if (!path.equals("/api/receipt/printreceipt")) return null;
        synchronized (s) {
            for (Map<String, Object> receipt : s.part(PrinterState.class, PrinterState::load).receipts) {
                if (receipt.get("orderno").equals(r.param("orderId"))) {
                    return Routes.json(Routes.map("success", true, "data", Collections.singletonList(receipt)));
                }
            }
            return Routes.json(Routes.map("success", false, "data", new ArrayList<>()));
        }
    }
}
