// Stand-in for the AMap 3D map SDK (com.amap.api.maps): makes camera changes.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

/**
 * Each update only describes a change: apply builds the new camera from the current one and the
 * view size in pixels, and clamps any zoom to 3–20. newLatLngBounds keeps the current tilt and
 * bearing, and a view with no size keeps the current zoom.
 */
public class CameraUpdateFactory {

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int width, int height) {
                return new CameraPosition(position.target, AMap.clampZoom(position.zoom), position.tilt, position.bearing);
            }
        };
    }

    public static CameraUpdate changeLatLng(final LatLng target) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int width, int height) {
                return new CameraPosition(target, current.zoom, current.tilt, current.bearing);
            }
        };
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int width, int height) {
                return new CameraPosition(current.target, AMap.clampZoom(zoom), current.tilt, current.bearing);
            }
        };
    }

    /** Centres the box and zooms so that it fits the view less padding pixels on each side. */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int width, int height) {
                double west = AMap.worldX(bounds.southwest.longitude, 0);
                double east = AMap.worldX(bounds.northeast.longitude, 0);
                double north = AMap.worldY(bounds.northeast.latitude, 0);
                double south = AMap.worldY(bounds.southwest.latitude, 0);
                double spanX = Math.max(east - west, 1e-9);
                double spanY = Math.max(south - north, 1e-9);
                double fit = Math.min(Math.max(width - 2 * padding, 1) / spanX, Math.max(height - 2 * padding, 1) / spanY);
                float zoom = width > 0 && height > 0 ? AMap.clampZoom((float) (Math.log(fit) / Math.log(2))) : current.zoom;
                LatLng centre = new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                        (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
                return new CameraPosition(centre, zoom, current.tilt, current.bearing);
            }
        };
    }
}
