// Stand-in for the AMap 3D map SDK (com.amap.api.maps, native renderer): the map's on-screen controls. No controls are drawn by this stand-in, so the choices have
// no effect.
package com.amap.api.maps;

public class UiSettings {

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setCompassEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setScaleControlsEnabled(boolean enabled) {
    }

    public void setLogoPosition(int position) {
    }
}
