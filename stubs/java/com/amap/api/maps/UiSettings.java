// Stand-in for the AMap 3D map SDK (com.amap.api.maps): which controls and gestures a map offers.
package com.amap.api.maps;

public class UiSettings {

    private final MapView view;
    boolean zoomControlsEnabled = true;
    boolean myLocationButtonEnabled;
    boolean gesturesEnabled = true;

    UiSettings(MapView view) {
        this.view = view;
    }

    /** The + and - buttons in the bottom right corner. */
    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
        view.invalidate();
    }

    /** The button in the bottom left corner that centres the map on the user's location. */
    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
        view.invalidate();
    }

    /** Dragging the map to move it. */
    public void setAllGesturesEnabled(boolean enabled) {
        gesturesEnabled = enabled;
    }
}
