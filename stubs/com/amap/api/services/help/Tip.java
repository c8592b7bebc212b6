// Stand-in for the AMap search SDK (com.amap.api.services; its searches run in AMap's cloud): an input suggestion: a place name with its address, district and position.
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

public class Tip {

    private String name;
    private String address;
    private String district;
    private LatLonPoint point;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    // The SDK's own spelling.
    public void setPostion(LatLonPoint point) {
        this.point = point;
    }
}
