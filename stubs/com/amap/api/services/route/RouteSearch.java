// Stand-in for the AMap search SDK (com.amap.api.services; its route search runs in AMap's cloud):
// a bus route search over the local bus lines (LocalPlaces.loadLines) of the query's city. Each
// line, ridden either way, is tried from each stop to each later one: walk to the first, ride,
// walk from the last to the end. One way per line, least walking first; a line that walks no
// less than the straight walk is left out, and with none left the way is that walk alone. The
// answer (code 1000, or 1900 when the data can't be read) comes on the main thread.
package com.amap.api.services.route;

import android.content.Context;

import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.LocalPlaces;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RouteSearch {

    public static final int BUS_DEFAULT = 0;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);
    }

    public static class FromAndTo {
        final LatLonPoint from;
        final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class BusRouteQuery {
        final FromAndTo fromAndTo;
        final String city;

        /**
         * The mode and nightFlag arguments are dropped, so the search never depends on them,
         * unlike AMap's BusRouteQuery, which keeps both and hands them back through getMode and
         * getNightFlag.
         */
        public BusRouteQuery(FromAndTo fromAndTo, int mode, String city, int nightFlag) {
            this.fromAndTo = fromAndTo;
            this.city = city;
        }
    }

    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateBusRouteAsyn(final BusRouteQuery query) {
        final OnRouteSearchListener target = listener;
        LocalPlaces.searchAsync(() -> new BusRouteResult(search(query)), null, (answer, rCode) -> {
            if (target != null) {
                target.onBusRouteSearched(answer, rCode);
            }
        });
    }

    private static List<BusPath> search(BusRouteQuery query) throws Exception {
        final LatLonPoint from = query.fromAndTo.from;
        final LatLonPoint to = query.fromAndTo.to;
        final double straight = LocalPlaces.distance(from, to);
        final List<double[]> rides = new ArrayList<>();
        final List<LocalPlaces.Line> lines = new ArrayList<>();
        for (LocalPlaces.Line line : LocalPlaces.loadLines()) {
            if (query.city != null && !query.city.isEmpty() && !query.city.equals(line.city)) {
                continue;
            }
            double[] best = null;
            int n = line.stops.size();
            for (int i = 0; i < n; i++) {
                for (int j = 0; j < n; j++) {
                    if (i == j) {
                        continue;
                    }
                    double walk = LocalPlaces.distance(from, line.stops.get(i)) + LocalPlaces.distance(line.stops.get(j), to);
                    if (walk < straight && (best == null || walk < best[0])) {
                        best = new double[]{walk, i, j, lines.size()};
                    }
                }
            }
            if (best != null) {
                rides.add(best);
                lines.add(line);
            }
        }
        Collections.sort(rides, new Comparator<double[]>() {
            @Override
            public int compare(double[] a, double[] b) {
                return Double.compare(a[0], b[0]);
            }
        });
        List<BusPath> paths = new ArrayList<>();
        for (double[] ride : rides) {
            LocalPlaces.Line line = lines.get((int) ride[3]);
            int i = (int) ride[1];
            int j = (int) ride[2];
            int step = i < j ? 1 : -1;
            int last = i < j ? line.stops.size() - 1 : 0;
            int first = i < j ? 0 : line.stops.size() - 1;
            RouteBusLineItem bus = new RouteBusLineItem();
            bus.setBusLineName(line.name + "(" + line.stopNames.get(first) + "--" + line.stopNames.get(last) + ")");
            bus.setDepartureBusStation(station(line, i));
            bus.setArrivalBusStation(station(line, j));
            List<BusStationItem> passed = new ArrayList<>();
            for (int k = i + step; k != j; k += step) {
                passed.add(station(line, k));
            }
            bus.setPassStations(passed);
            bus.setPassStationNum(passed.size());
            BusStep ride1 = new BusStep();
            ride1.setWalk(walk(from, line.stops.get(i), line.stopNames.get(i)));
            List<RouteBusLineItem> buses = new ArrayList<>();
            buses.add(bus);
            ride1.setBusLines(buses);
            BusStep arrive = new BusStep();
            arrive.setWalk(walk(line.stops.get(j), to, "the end"));
            arrive.setBusLines(new ArrayList<RouteBusLineItem>());
            List<BusStep> steps = new ArrayList<>();
            steps.add(ride1);
            steps.add(arrive);
            paths.add(new BusPath(steps));
        }
        if (paths.isEmpty()) {
            BusStep walk = new BusStep();
            walk.setWalk(walk(from, to, "the end"));
            walk.setBusLines(new ArrayList<RouteBusLineItem>());
            List<BusStep> steps = new ArrayList<>();
            steps.add(walk);
            paths.add(new BusPath(steps));
        }
        return paths;
    }

    private static BusStationItem station(LocalPlaces.Line line, int index) {
        BusStationItem station = new BusStationItem();
        station.setBusStationName(line.stopNames.get(index));
        return station;
    }

    private static RouteBusWalkItem walk(LatLonPoint from, LatLonPoint to, String toName) {
        RouteBusWalkItem walk = new RouteBusWalkItem();
        walk.setDistance((float) LocalPlaces.distance(from, to));
        WalkStep step = new WalkStep();
        step.setInstruction("Walk " + Math.round(walk.getDistance()) + " m to " + toName);
        List<WalkStep> steps = new ArrayList<>();
        steps.add(step);
        walk.setSteps(steps);
        return walk;
    }
}
