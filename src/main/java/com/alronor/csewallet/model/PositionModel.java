/*
 * Mutable holder of one located position, filled through its setters; the coordinates stay 0.0 and
 * the texts stay null until they are set. latitue is spelled as it stands, and city has a setter
 * only.
 */
package com.alronor.csewallet.model;

/**
 * A location fix: coordinates, city and address.
 */
public class PositionModel {
    private double latitue;
    private double longitude;
    private String city;
    private String address;

    public double getLatitue() {
        return latitue;
    }

    public void setLatitue(double latitue) {
        this.latitue = latitue;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
