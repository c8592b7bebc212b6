// Stand-in for the AMap search SDK (com.amap.api.services; its route search runs in AMap's cloud):
// one step of a bus route: a walk, bus lines or a railway ride.
package com.amap.api.services.route;

import java.util.List;

public class BusStep {

    private RouteBusWalkItem walk;
    private List<RouteBusLineItem> busLines;
    private RouteRailwayItem railway;

    public RouteBusWalkItem getWalk() {
        return walk;
    }

    public void setWalk(RouteBusWalkItem walk) {
        this.walk = walk;
    }

    public List<RouteBusLineItem> getBusLines() {
        return busLines;
    }

    public void setBusLines(List<RouteBusLineItem> busLines) {
        this.busLines = busLines;
    }

    /** The first of the bus lines, or null when there are none. */
    public RouteBusLineItem getBusLine() {
        return busLines == null || busLines.isEmpty() ? null : busLines.get(0);
    }

    public RouteRailwayItem getRailway() {
        return railway;
    }

    public void setRailway(RouteRailwayItem railway) {
        this.railway = railway;
    }
}
