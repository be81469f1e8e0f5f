/*
 * Draws one driving route on an AMap: markers for the start, end and through points, an optional
 * marker at the first point of each step, and the route line. addToMap builds everything and
 * records each added marker and polyline, so that removeFromMap can take exactly those off again.
 * Calling addToMap twice without removing first adds a second set. setNodeIconVisibility and
 * setIsColorfulline only change fields that addToMap reads, so they must be called before it.
 * zoomToSpan works from the same points and does not need addToMap first.
 */
package com.quatenor.chery.util;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.TMC;

import java.util.ArrayList;
import java.util.List;

/**
 * 在地图上画一条驾车路线：起点、终点与途经点标记，各路段的节点标记，以及路线本身
 * （可按路况分段着色）。
 */
public class DrivingRouteOverlay {
    private static final int COLOR_DEFAULT = Color.parseColor("#4A90E2");
    private static final int COLOR_SMOOTH = Color.parseColor("#00C7B2");
    private static final int COLOR_SLOW = Color.parseColor("#FFB000");
    private static final int COLOR_JAM = Color.parseColor("#FF485B");
    private static final int COLOR_SEVERE_JAM = Color.parseColor("#A8001B");

    private final AMap aMap;
    private final DrivePath drivePath;
    private final LatLng startPoint;
    private final LatLng endPoint;
    private final List<LatLonPoint> throughPoints;
    private final float lineWidth;

    private boolean nodeIconVisible = true;
    private boolean isColorfulline = false;

    /**
     * Everything this overlay has put on the map; removeFromMap empties both lists.
     */
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<Marker> markers = new ArrayList<>();

    public DrivingRouteOverlay(Context context, AMap aMap, DrivePath drivePath, LatLonPoint start,
                               LatLonPoint end, List<LatLonPoint> throughPoints) {
        this.aMap = aMap;
        this.drivePath = drivePath;
        this.startPoint = toLatLng(start);
        this.endPoint = toLatLng(end);
        this.throughPoints = throughPoints;
        this.lineWidth = Tools.dip2px(context, 6);
    }

    /**
     * 是否显示各路段起点的节点标记
     */
    public void setNodeIconVisibility(boolean visible) {
        this.nodeIconVisible = visible;
    }

    /**
     * 是否按路况（畅通、缓行、拥堵、严重拥堵）分段着色
     */
    public void setIsColorfulline(boolean colorful) {
        this.isColorfulline = colorful;
    }

    /**
     * 清除本路线画过的线和标记
     */
    public void removeFromMap() {
        for (Polyline polyline : polylines) {
            polyline.remove();
        }
        polylines.clear();
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
    }

    /**
     * Markers are added first, so they appear even when drivePath or its steps are null and no
     * line is drawn.
     */
    public void addToMap() {
        markers.add(aMap.addMarker(new MarkerOptions().position(startPoint).title("起点")
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN))));
        markers.add(aMap.addMarker(new MarkerOptions().position(endPoint).title("终点")
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED))));
        if (throughPoints != null) {
            for (LatLonPoint point : throughPoints) {
                markers.add(aMap.addMarker(new MarkerOptions().position(toLatLng(point)).title("途经点")
                        .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE))));
            }
        }
        if (drivePath == null || drivePath.getSteps() == null) {
            return;
        }
        // The plain route runs from start, through every step's points in order, to end, so a
        // single line joins the start and end marker positions to the path.
        List<LatLng> route = new ArrayList<>();
        route.add(startPoint);
        for (DriveStep step : drivePath.getSteps()) {
            List<LatLonPoint> stepPoints = step.getPolyline();
            // The node marker sits on the step's first point and uses the step instruction as its
            // title. Steps with no points get no marker.
            if (nodeIconVisible && stepPoints != null && !stepPoints.isEmpty()) {
                markers.add(aMap.addMarker(new MarkerOptions().position(toLatLng(stepPoints.get(0)))
                        .title(step.getInstruction())
                        .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE))));
            }
            // In colorful mode each step is drawn on its own: by its traffic segments when it has
            // any, otherwise as one default-colored line. Steps with neither points nor segments
            // add no line. No colored line joins the start and end points to the path.
            if (isColorfulline && step.getTMCs() != null && !step.getTMCs().isEmpty()) {
                for (TMC tmc : step.getTMCs()) {
                    addLine(toLatLngs(tmc.getPolyline()), getTrafficColor(tmc.getStatus()));
                }
            } else if (isColorfulline && stepPoints != null) {
                addLine(toLatLngs(stepPoints), COLOR_DEFAULT);
            }
            // Points are collected in both modes but drawn below only when isColorfulline is
            // false.
            if (stepPoints != null) {
                route.addAll(toLatLngs(stepPoints));
            }
        }
        route.add(endPoint);
        if (!isColorfulline) {
            addLine(route, COLOR_DEFAULT);
        }
    }

    /**
     * 移动地图，使整条路线可见
     */
    public void zoomToSpan() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(startPoint);
        builder.include(endPoint);
        if (throughPoints != null) {
            for (LatLonPoint point : throughPoints) {
                builder.include(toLatLng(point));
            }
        }
        if (drivePath != null && drivePath.getSteps() != null) {
            for (DriveStep step : drivePath.getSteps()) {
                for (LatLng latLng : toLatLngs(step.getPolyline())) {
                    builder.include(latLng);
                }
            }
        }
        // The bounds cover the markers and every step point; 50 is the padding in pixels around
        // them.
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50));
    }

    private void addLine(List<LatLng> points, int color) {
        // A polyline needs at least two points, so empty or single-point segments are dropped
        // without being added to polylines.
        if (points.size() < 2) {
            return;
        }
        polylines.add(aMap.addPolyline(new PolylineOptions().addAll(points).width(lineWidth).color(color)));
    }

    /**
     * Maps traffic status text to a color. equals is called on the literal, so null and any
     * unlisted text give COLOR_DEFAULT.
     */
    private static int getTrafficColor(String status) {
        if ("畅通".equals(status)) {
            return COLOR_SMOOTH;
        } else if ("缓行".equals(status)) {
            return COLOR_SLOW;
        } else if ("拥堵".equals(status)) {
            return COLOR_JAM;
        } else if ("严重拥堵".equals(status)) {
            return COLOR_SEVERE_JAM;
        }
        return COLOR_DEFAULT;
    }

    private static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    /**
     * Null input gives an empty list, so callers can iterate or addAll without a check; zoomToSpan
     * relies on this for steps with no polyline.
     */
    private static List<LatLng> toLatLngs(List<LatLonPoint> points) {
        List<LatLng> list = new ArrayList<>();
        if (points != null) {
            for (LatLonPoint point : points) {
                list.add(toLatLng(point));
            }
        }
        return list;
    }
}
