// Stand-in for the AMap search SDK (com.amap.api.services; its route search runs in AMap's cloud):
// the railway ride of a bus route step.
package com.amap.api.services.route;

import java.util.List;

public class RouteRailwayItem {

    private String name;
    private RailwayStationItem departurestop;
    private List<RailwayStationItem> viastops;
    private RailwayStationItem arrivalstop;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public RailwayStationItem getDeparturestop() {
        return departurestop;
    }

    public void setDeparturestop(RailwayStationItem departurestop) {
        this.departurestop = departurestop;
    }

    public List<RailwayStationItem> getViastops() {
        return viastops;
    }

    public void setViastops(List<RailwayStationItem> viastops) {
        this.viastops = viastops;
    }

    public RailwayStationItem getArrivalstop() {
        return arrivalstop;
    }

    public void setArrivalstop(RailwayStationItem arrivalstop) {
        this.arrivalstop = arrivalstop;
    }
}
