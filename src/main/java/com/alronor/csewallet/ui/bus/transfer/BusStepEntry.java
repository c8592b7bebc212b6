/*
 * Wraps one row of a bus route with the view type that picks its layout; start and end rows carry
 * no step.
 */
package com.alronor.csewallet.ui.bus.transfer;

import com.amap.api.services.route.BusStep;

/**
 * One row of a bus route: its type and the route step it shows.
 */
public class BusStepEntry {

    /**
     * These values double as RecyclerView view types, so they must stay distinct.
     */
    public static final int TYPE_START = 101;
    public static final int TYPE_END = 102;
    public static final int TYPE_WALK = 103;
    public static final int TYPE_BUS = 104;
    public static final int TYPE_RAILWAY = 105;

    private final int type;
    private final BusStep step;

    public BusStepEntry(int type, BusStep step) {
        this.type = type;
        this.step = step;
    }

    public int getType() {
        return type;
    }

    public BusStep getStep() {
        return step;
    }
}
