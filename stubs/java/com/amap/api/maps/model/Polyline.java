// Stand-in for the AMap 3D map SDK (com.amap.api.maps): a line shown on a map until removed.
package com.amap.api.maps.model;

public class Polyline {

    private final PolylineOptions options;
    private final Runnable onRemove;

    public Polyline(PolylineOptions options, Runnable onRemove) {
        this.options = options;
        this.onRemove = onRemove;
    }

    public PolylineOptions getOptions() {
        return options;
    }

    public void remove() {
        onRemove.run();
    }
}
