/*
 * Each handler is registered with the server's router in the constructor and reads seed objects
 * through server.seeded. find looks an object up by id and fails with 404; stops resolves a line's
 * station ids in order and reverses them for isup 0; lineModel and stationModel shape the JSON the
 * app receives. gps sums the distances between consecutive stops into cumulative metres. It then
 * places each departure from thefirst to theend whose distance run so far lies within the line,
 * interpolating between the two stops around it.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Clock;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import stubserver.StubServer.Call;
import stubserver.StubServer.StubError;

/**
 * Bus endpoints over the seed's "busstations" and "buslines", for the city the app sends: stations
 * near a point (nearest first, with their distance and the lines through them), also by name; the
 * lines through a station; lines by name; a line with its stations in one direction (isup 1 in the
 * seed's order, 0 reversed); and where its buses are. A bus leaves the first station every
 * "interval" minutes from "thefirst" to "theend" and runs at "speed" m/s along the stations, so
 * each position follows from the time of day of {@link #clock}, which a test may fix.
 */
public class Bus {
    /** The time the bus positions are computed for. */
    public Clock clock = Clock.systemDefaultZone();

    private final StubServer server;

    Bus(StubServer server) {
        this.server = server;
        server.route("GET", "/bus/searchstation", this::searchStation);
        server.route("GET", "/bus/stationpassline", this::stationPassLine);
        server.route("GET", "/bus/searchline", this::searchLine);
        server.route("GET", "/bus/buslineinfo", this::lineInfo);
        server.route("GET", "/gps", this::gps);
    }

    private JsonObject find(String key, String idKey, int id) throws StubError {
        for (JsonObject object : server.seeded(key, null)) {
            if (object.get(idKey).getAsInt() == id) {
                return object;
            }
        }
        throw new StubError(404, 404, "no " + idKey + " " + id);
    }

    private static boolean passes(JsonObject line, int stationid) {
        for (JsonElement id : line.getAsJsonArray("stations")) {
            if (id.getAsInt() == stationid) {
                return true;
            }
        }
        return false;
    }

    /** The line's stations in the direction asked. */
    private List<JsonObject> stops(JsonObject line, int isup) throws StubError {
        List<JsonObject> stops = new ArrayList<JsonObject>();
        for (JsonElement id : line.getAsJsonArray("stations")) {
            stops.add(find("busstations", "stationid", id.getAsInt()));
        }
        if (isup == 0) {
            Collections.reverse(stops);
        }
        return stops;
    }

    private JsonObject lineModel(JsonObject line, int isup) throws StubError {
        List<JsonObject> stops = stops(line, isup);
        JsonObject model = new JsonObject();
        for (String key : new String[]{"lineid", "linename", "thefirst", "theend", "price", "ispart"}) {
            model.add(key, line.get(key));
        }
        model.addProperty("isup", isup);
        model.add("startname", stops.get(0).get("stationname"));
        model.add("terminusname", stops.get(stops.size() - 1).get("stationname"));
        return model;
    }

    private JsonObject stationModel(JsonObject station) {
        JsonObject model = station.deepCopy();
        model.remove("cityid");
        StringBuilder passline = new StringBuilder();
        for (JsonObject line : server.seeded("buslines", null)) {
            if (passes(line, station.get("stationid").getAsInt())) {
                passline.append(passline.length() > 0 ? "," : "").append(line.get("linename").getAsString());
            }
        }
        model.addProperty("passline", passline.toString());
        return model;
    }

    private Object searchStation(Call call) throws StubError {
        int city = call.requiredInt("areaid");
        double lon = Double.parseDouble(call.required("longitude"));
        double lat = Double.parseDouble(call.required("latitude"));
        String keyword = call.param("keyword");
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonObject station : server.seeded("busstations", null)) {
            if (station.get("cityid").getAsInt() == city
                    && (keyword == null || station.get("stationname").getAsString().contains(keyword))) {
                JsonObject model = stationModel(station);
                model.addProperty("distance", Math.round(distance(lat, lon, lat(station), lon(station))));
                found.add(model);
            }
        }
        found.sort(Comparator.comparingInt(model -> model.get("distance").getAsInt()));
        return StubServer.page(found, call.integer("offset"), call.integer("limit"));
    }

    private Object stationPassLine(Call call) throws StubError {
        int city = call.requiredInt("areaid");
        int stationid = call.requiredInt("stationid");
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonObject line : server.seeded("buslines", null)) {
            if (line.get("cityid").getAsInt() == city && passes(line, stationid)) {
                found.add(lineModel(line, 1));
                found.add(lineModel(line, 0));
            }
        }
        return StubServer.page(found, null, null);
    }

    private Object searchLine(Call call) throws StubError {
        int city = call.requiredInt("cityid");
        String keyword = call.required("keyword");
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonObject line : server.seeded("buslines", null)) {
            if (line.get("cityid").getAsInt() == city && line.get("linename").getAsString().contains(keyword)) {
                found.add(lineModel(line, 1));
                found.add(lineModel(line, 0));
            }
        }
        return StubServer.page(found, null, null);
    }

    private Object lineInfo(Call call) throws StubError {
        JsonObject line = find("buslines", "lineid", call.requiredInt("lineid"));
        int isup = call.requiredInt("isup");
        JsonObject model = lineModel(line, isup);
        List<JsonObject> stations = new ArrayList<JsonObject>();
        for (JsonObject station : stops(line, isup)) {
            JsonObject stationModel = stationModel(station);
            stationModel.addProperty("gpscount", stations.size() + 1);
            stations.add(stationModel);
        }
        model.add("busstations", server.gson.toJsonTree(stations));
        return model;
    }

    /** The buses on the line now: each between the last station it passed and the next. */
    private Object gps(Call call) throws StubError {
        JsonObject line = find("buslines", "lineid", call.requiredInt("lineid"));
        int isup = call.requiredInt("isup");
        int city = call.requiredInt("cityid");
        List<JsonObject> buses = new ArrayList<JsonObject>();
        if (line.get("cityid").getAsInt() != city) {
            return buses;
        }
        List<JsonObject> stops = stops(line, isup);
        double[] at = new double[stops.size()];
        for (int i = 1; i < at.length; i++) {
            at[i] = at[i - 1] + distance(lat(stops.get(i - 1)), lon(stops.get(i - 1)), lat(stops.get(i)), lon(stops.get(i)));
        }
        double speed = line.get("speed").getAsDouble();
        LocalTime time = LocalTime.now(clock);
        double now = time.toSecondOfDay() + time.getNano() / 1e9;
        int interval = line.get("interval").getAsInt() * 60;
        int end = seconds(line.get("theend").getAsString());
        int k = 0;
        for (int departure = seconds(line.get("thefirst").getAsString()); departure <= end; departure += interval, k++) {
            double run = (now - departure) * speed;
            if (run < 0 || run >= at[at.length - 1]) {
                continue;
            }
            int i = 0;
            while (at[i + 1] <= run) {
                i++;
            }
            JsonObject from = stops.get(i);
            JsonObject to = stops.get(i + 1);
            double f = (run - at[i]) / (at[i + 1] - at[i]);
            double lat = lat(from) + f * (lat(to) - lat(from));
            double lon = lon(from) + f * (lon(to) - lon(from));
            JsonObject bus = new JsonObject();
            bus.addProperty("lon", String.format(Locale.US, "%.6f", lon));
            bus.addProperty("lat", String.format(Locale.US, "%.6f", lat));
            bus.addProperty("angle", (Math.toDegrees(Math.atan2((lon(to) - lon(from)) * Math.cos(Math.toRadians(lat)),
                    lat(to) - lat(from))) + 360) % 360);
            bus.addProperty("speed", speed);
            bus.addProperty("citycode", city);
            bus.addProperty("lineid", line.get("lineid").getAsInt());
            bus.addProperty("isup", isup);
            bus.addProperty("stationid", from.get("stationid").getAsInt());
            bus.addProperty("busid", line.get("lineid").getAsInt() * 1000 + isup * 500 + k);
            bus.addProperty("busno", line.get("linename").getAsString() + "-" + (k + 1));
            bus.addProperty("createat", clock.millis());
            buses.add(bus);
        }
        return buses;
    }

    private static int seconds(String hhmm) {
        String[] parts = hhmm.split(":");
        return Integer.parseInt(parts[0]) * 3600 + Integer.parseInt(parts[1]) * 60;
    }

    private static double lat(JsonObject station) {
        return Double.parseDouble(station.get("lat").getAsString());
    }

    private static double lon(JsonObject station) {
        return Double.parseDouble(station.get("lon").getAsString());
    }

    /** Metres between two points, on a sphere of the earth's mean radius. */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
