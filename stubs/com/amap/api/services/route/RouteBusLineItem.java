// Stand-in for the AMap search SDK (com.amap.api.services; its route search runs in AMap's cloud):
// the bus ride of a bus route step.
package com.amap.api.services.route;

import com.amap.api.services.busline.BusStationItem;

import java.util.List;

public class RouteBusLineItem {

    private String busLineName;
    private int passStationNum;
    private BusStationItem departureBusStation;
    private List<BusStationItem> passStations;
    private BusStationItem arrivalBusStation;

    public String getBusLineName() {
        return busLineName;
    }

    public void setBusLineName(String busLineName) {
        this.busLineName = busLineName;
    }

    public int getPassStationNum() {
        return passStationNum;
    }

    public void setPassStationNum(int passStationNum) {
        this.passStationNum = passStationNum;
    }

    public BusStationItem getDepartureBusStation() {
        return departureBusStation;
    }

    public void setDepartureBusStation(BusStationItem departureBusStation) {
        this.departureBusStation = departureBusStation;
    }

    public List<BusStationItem> getPassStations() {
        return passStations;
    }

    public void setPassStations(List<BusStationItem> passStations) {
        this.passStations = passStations;
    }

    public BusStationItem getArrivalBusStation() {
        return arrivalBusStation;
    }

    public void setArrivalBusStation(BusStationItem arrivalBusStation) {
        this.arrivalBusStation = arrivalBusStation;
    }
}
