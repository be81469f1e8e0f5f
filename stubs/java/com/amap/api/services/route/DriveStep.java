// Stand-in for the AMap search SDK (com.amap.api.services): one leg of a driving path, from one of the
// route's points to the next.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class DriveStep {
    private final String instruction;
    private final List<LatLonPoint> polyline;

    DriveStep(String instruction, List<LatLonPoint> polyline) {
        this.instruction = instruction;
        this.polyline = polyline;
    }

    public String getInstruction() {
        return instruction;
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }

    /** No traffic data: none. */
    public List<TMC> getTMCs() {
        return new ArrayList<>();
    }
}
