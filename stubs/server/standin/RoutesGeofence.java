package standin;

/** The trips left on a vehicle's pass at a plaza (/api/TollGeoFencing), from the toll accounts of seed-toll.json. */
final class RoutesGeofence {

    private RoutesGeofence() {
    }

    static Standin.Reply handle(Standin.Request r, State s, String path) {
        if (!path.equals("/api/tollgeofencing")) return null;
        synchronized (s) {
            RoutesToll.Toll t = s.part(RoutesToll.Toll.class, RoutesToll.Toll::load);
            for (RoutesToll.Account a : t.accounts) {
                if (a.vehicle.equalsIgnoreCase(String.valueOf(r.param("vehicle"))) && a.plazaId.equals(r.param("PlazaId"))) {
                    return Routes.json(Routes.map("Status", true, "Data", Routes.map("user_type", a.type, "vehicle", a.vehicle, "trip", String.valueOf(a.trips))));
                }
            }
            return Routes.json(Routes.map("Status", false, "Data", null));
        }
    }
}
