package com.alronor.csewallet.ui.bus.transfer;

import com.amap.api.services.route.BusStep;

/**
 * One row of a bus route: its type (101 the start, 104 a bus ride, 105 a railway ride, ...) and
 * the route step it shows.
 */
public class BusStepEntry {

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
