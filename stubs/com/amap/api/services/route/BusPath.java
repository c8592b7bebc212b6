// Stand-in for the AMap search SDK (com.amap.api.services; its route search runs in AMap's cloud):
// one way from the start to the end of a bus route, as its steps in order.
package com.amap.api.services.route;

import java.util.List;

public class BusPath {

    private final List<BusStep> steps;

    BusPath(List<BusStep> steps) {
        this.steps = steps;
    }

    public List<BusStep> getSteps() {
        return steps;
    }
}
