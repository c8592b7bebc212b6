// Stand-in for the AMap 3D map SDK (com.amap.api.maps, native renderer): how the my-location point is shown (type 0: locate once and show it).
package com.amap.api.maps.model;

public class MyLocationStyle {

    private int myLocationType = 4;

    public MyLocationStyle myLocationType(int type) {
        this.myLocationType = type;
        return this;
    }
}
