// Stand-in for the AMap 3D map SDK (com.amap.api.maps.AMap), whose map needs native GL rendering: the
// controller of one MapView. It keeps the camera, the markers and lines added to the map and the
// user's location from the LocationSource; MapView draws them (Web Mercator projection, no map
// tiles: those come from AMap's servers).
package com.amap.api.maps;

import android.location.Location;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    public static final int MAP_TYPE_NORMAL = 1;
    /** setMyLocationType: centre on the first fix only (1); any other type follows every fix. */
    static final int LOCATION_TYPE_LOCATE = 1;

    private static final float MIN_ZOOM = 3f;
    private static final float MAX_ZOOM = 20f;

    private final MapView view;
    private final UiSettings uiSettings;
    final List<Marker> markers = new ArrayList<>();
    final List<Polyline> polylines = new ArrayList<>();
    private final List<CameraUpdate> pendingUpdates = new ArrayList<>();
    CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);
    MyLocationStyle myLocationStyle = new MyLocationStyle();
    Location myLocation;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private int myLocationType = LOCATION_TYPE_LOCATE;
    private boolean centredOnFix;

    private final LocationSource.OnLocationChangedListener locationListener = location -> {
        if (!myLocationEnabled || location == null) {
            return;
        }
        myLocation = location;
        LatLng here = new LatLng(location.getLatitude(), location.getLongitude());
        if (myLocationType != LOCATION_TYPE_LOCATE || !centredOnFix) {
            centredOnFix = true;
            moveCamera(CameraUpdateFactory.changeLatLng(here));
        } else {
            invalidate();
        }
    };

    AMap(MapView view) {
        this.view = view;
        this.uiSettings = new UiSettings(view);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** Where the map looks, including camera changes still waiting for the view's size. */
    public CameraPosition getCameraPosition() {
        CameraPosition c = camera;
        for (CameraUpdate update : pendingUpdates) {
            c = update.apply(c, view.getWidth(), view.getHeight());
        }
        return c;
    }

    /** Applied at once, or once the view has its size when it has none yet. */
    public void moveCamera(CameraUpdate update) {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            pendingUpdates.add(update);
            return;
        }
        camera = update.apply(camera, view.getWidth(), view.getHeight());
        invalidate();
    }

    /** The view got its size: the camera changes made before it are applied now. */
    void onSized() {
        List<CameraUpdate> pending = new ArrayList<>(pendingUpdates);
        pendingUpdates.clear();
        for (CameraUpdate update : pending) {
            moveCamera(update);
        }
    }

    /** Same as moveCamera: the change is shown at once. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public Marker addMarker(MarkerOptions options) {
        final Marker[] marker = new Marker[1];
        marker[0] = new Marker(options, () -> {
            markers.remove(marker[0]);
            invalidate();
        });
        markers.add(marker[0]);
        invalidate();
        return marker[0];
    }

    public Polyline addPolyline(PolylineOptions options) {
        final Polyline[] line = new Polyline[1];
        line[0] = new Polyline(options, () -> {
            polylines.remove(line[0]);
            invalidate();
        });
        polylines.add(line[0]);
        invalidate();
        return line[0];
    }

    /** Removes every marker and line from the map. */
    public void clear() {
        markers.clear();
        polylines.clear();
        invalidate();
    }

    public void setLocationSource(LocationSource source) {
        if (myLocationEnabled && locationSource != null) {
            locationSource.deactivate();
        }
        locationSource = source;
        if (myLocationEnabled && source != null) {
            source.activate(locationListener);
        }
    }

    /** Turns the location layer on (the source is activated) or off (deactivated). */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) {
            return;
        }
        myLocationEnabled = enabled;
        if (locationSource != null) {
            if (enabled) {
                locationSource.activate(locationListener);
            } else {
                locationSource.deactivate();
                myLocation = null;
            }
        }
        invalidate();
    }

    public void setMyLocationType(int type) {
        myLocationType = type;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
        invalidate();
    }

    private void invalidate() {
        view.invalidate();
    }

    static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    /** Web Mercator x of a longitude, in pixels of a world 256 * 2^zoom pixels wide. */
    static double worldX(double longitude, float zoom) {
        return (longitude + 180.0) / 360.0 * 256.0 * Math.pow(2, zoom);
    }

    /** Web Mercator y of a latitude, in pixels from the top of the world. */
    static double worldY(double latitude, float zoom) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, latitude))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * 256.0 * Math.pow(2, zoom);
    }

    static double longitudeAt(double worldX, float zoom) {
        return worldX / (256.0 * Math.pow(2, zoom)) * 360.0 - 180.0;
    }

    static double latitudeAt(double worldY, float zoom) {
        double n = Math.PI - 2 * Math.PI * worldY / (256.0 * Math.pow(2, zoom));
        return Math.toDegrees(Math.atan(Math.sinh(n)));
    }
}
