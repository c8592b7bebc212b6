/*
 * Mutable, Serializable holder of one saved destination: its label (size), address and
 * coordinates, plus its row id. It holds no logic; the accessors copy the fields in and out
 * unchanged.
 */
package com.alronor.csewallet.model;

import java.io.Serializable;

/**
 * Row of lms_transfer_note: a named destination (home, office, ...) of the route search. The
 * uid column is filled by TransferNoteDao.
 */
public class TransferNoteModel implements Serializable {
    /**
     * Holds the row id once the note is loaded; it stays 0 on a note that was never given one.
     */
    private long id;
    private String size;
    private String endadr;
    private double endLat;
    private double endLon;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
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
