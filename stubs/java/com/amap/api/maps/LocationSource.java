// Stand-in for the AMap 3D map SDK (com.amap.api.maps): where a map with its location layer on gets
// the user's location from. The map calls activate when the layer is turned on and deactivate when
// it is turned off; the source hands each fix to the listener.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {

    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
