// Stand-in for the AMap search SDK (com.amap.api.services; its searches run in AMap's cloud):
// this class (no SDK counterpart) holds the local place data the search stand-ins look in, and runs
// their searches off the main thread. The
// places are a JSON array in the file named by the setting (system property) csewallet.amap.places,
// each {"title", "snippet", "tel", "type", "city", "lat", "lng"}; without the setting there are none.
// The bus lines the route search rides are a JSON array in the file named by csewallet.amap.buslines,
// each {"name", "city", "stops": [{"name", "lat", "lng"}, ...]}, ridden either way.
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class LocalPlaces {

    /** A search over the local data; it throws when the data can't be read. */
    public interface Search<R> {
        R run() throws Exception;
    }

    /** Where a search's answer goes: its result and code. */
    public interface Answer<R> {
        void deliver(R result, int rCode);
    }

    /**
     * Runs a search off the main thread and hands its answer to the main thread, as the SDK does:
     * code 1000, or 1900 with the failed result when the data can't be read.
     */
    public static <R> void searchAsync(final Search<R> search, final R failed, final Answer<R> answer) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            R result = failed;
            int code = 1000;
            try {
                result = search.run();
            } catch (Exception e) {
                code = 1900;
            }
            final R found = result;
            final int rCode = code;
            main.post(() -> answer.deliver(found, rCode));
        }).start();
    }

    public static class Place {
        public final PoiItem item;
        public final String type;
        public final String city;

        Place(PoiItem item, String type, String city) {
            this.item = item;
            this.type = type;
            this.city = city;
        }
    }

    public static List<Place> load() throws IOException, JSONException {
        List<Place> places = new ArrayList<>();
        String path = System.getProperty("csewallet.amap.places");
        if (path == null) {
            return places;
        }
        JSONArray array = new JSONArray(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.getJSONObject(i);
            PoiItem item = new PoiItem(new LatLonPoint(o.getDouble("lat"), o.getDouble("lng")),
                    o.optString("title"), o.optString("snippet"), o.optString("tel"));
            places.add(new Place(item, o.optString("type"), o.optString("city")));
        }
        return places;
    }

    public static class Line {
        public final String name;
        public final String city;
        public final List<String> stopNames = new ArrayList<>();
        public final List<LatLonPoint> stops = new ArrayList<>();

        Line(String name, String city) {
            this.name = name;
            this.city = city;
        }
    }

    public static List<Line> loadLines() throws IOException, JSONException {
        List<Line> lines = new ArrayList<>();
        String path = System.getProperty("csewallet.amap.buslines");
        if (path == null) {
            return lines;
        }
        JSONArray array = new JSONArray(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.getJSONObject(i);
            Line line = new Line(o.optString("name"), o.optString("city"));
            JSONArray stops = o.getJSONArray("stops");
            for (int j = 0; j < stops.length(); j++) {
                JSONObject stop = stops.getJSONObject(j);
                line.stopNames.add(stop.optString("name"));
                line.stops.add(new LatLonPoint(stop.getDouble("lat"), stop.getDouble("lng")));
            }
            lines.add(line);
        }
        return lines;
    }

    /** Great-circle distance in metres. */
    public static double distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
