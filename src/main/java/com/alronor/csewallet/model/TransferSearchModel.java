/*
 * Mutable, Serializable holder of one route search: a start and an end, each with an address, a
 * latitude and a longitude, plus the picking mode. The accessors only read and write fields, and
 * the coordinates stay 0.0 until set.
 */
package com.alronor.csewallet.model;

import java.io.Serializable;

/**
 * Row of lms_transfer_search: a searched route from a start to an end address. type tells
 * which end the next picked tip fills (1 start, 2 end) and is not stored.
 */
public class TransferSearchModel implements Serializable {
    /**
     * Defaults to 0, which is neither start (1) nor end (2) until a caller sets it.
     */
    private int type;
    private String startadr;
    private double startLat;
    private double startLon;
    private String endadr;
    private double endLat;
    private double endLon;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getStartadr() {
        return startadr;
    }

    public void setStartadr(String startadr) {
        this.startadr = startadr;
    }

    public double getStartLat() {
        return startLat;
    }

    public void setStartLat(double startLat) {
        this.startLat = startLat;
    }

    public double getStartLon() {
        return startLon;
    }

    public void setStartLon(double startLon) {
        this.startLon = startLon;
    }

    public String getEndadr() {
        return endadr;
    }

    public void setEndadr(String endadr) {
        this.endadr = endadr;
    }

    public double getEndLat() {
        return endLat;
    }

    public void setEndLat(double endLat) {
        this.endLat = endLat;
    }

    public double getEndLon() {
        return endLon;
    }

    public void setEndLon(double endLon) {
        this.endLon = endLon;
    }
}
