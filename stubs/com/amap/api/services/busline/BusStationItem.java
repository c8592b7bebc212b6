// Stand-in for the AMap search SDK (com.amap.api.services; its route search runs in AMap's cloud):
// a bus stop.
package com.amap.api.services.busline;

public class BusStationItem {

    private String busStationName;

    public String getBusStationName() {
        return busStationName;
    }

    public void setBusStationName(String busStationName) {
        this.busStationName = busStationName;
    }
}
