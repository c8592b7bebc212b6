// Stand-in for the AMap 3D map SDK (com.amap.api.maps, native renderer): a marker on the map, carrying an app object.
package com.amap.api.maps.model;

import java.util.List;

public class Marker {

    private final List<Marker> markers;
    private final MarkerOptions options;
    private Object object;

    public Marker(List<Marker> markers, MarkerOptions options) {
        this.markers = markers;
        this.options = options;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void remove() {
        markers.remove(this);
    }
}
