// Stand-in for the AMap search SDK (com.amap.api.services; its route search runs in AMap's cloud):
// the walk of a bus route step.
package com.amap.api.services.route;

import java.util.List;

public class RouteBusWalkItem {

    private float distance;
    private List<WalkStep> steps;

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public List<WalkStep> getSteps() {
        return steps;
    }

    public void setSteps(List<WalkStep> steps) {
        this.steps = steps;
    }
}
