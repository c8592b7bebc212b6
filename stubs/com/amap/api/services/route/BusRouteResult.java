// Stand-in for the AMap search SDK (com.amap.api.services; its route search runs in AMap's cloud):
// the ways a bus route search found, best first.
package com.amap.api.services.route;

import java.util.List;

public class BusRouteResult {

    private final List<BusPath> paths;

    BusRouteResult(List<BusPath> paths) {
        this.paths = paths;
    }

    public List<BusPath> getPaths() {
        return paths;
    }
}
