// Stand-in for the AMap search SDK (com.amap.api.services; its route search runs in AMap's cloud):
// one walking instruction.
package com.amap.api.services.route;

public class WalkStep {

    private String instruction;

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }
}
