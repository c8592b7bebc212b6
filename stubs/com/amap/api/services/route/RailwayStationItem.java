// Stand-in for the AMap search SDK (com.amap.api.services; its route search runs in AMap's cloud):
// a railway stop with its time.
package com.amap.api.services.route;

public class RailwayStationItem {

    private String name;
    private String time;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
