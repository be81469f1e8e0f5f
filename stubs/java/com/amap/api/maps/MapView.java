// Stand-in for the AMap 3D map SDK (com.amap.api.maps.MapView), whose map needs native GL rendering
// that a plain JVM can't load: a View that draws what its AMap holds (lines, markers, the user's
// location) on a plain background, in Web Mercator around the camera. Drag moves the map, the
// optional + / - buttons zoom, and the optional location button centres on the user. The hosting
// screen forwards its lifecycle, as with the real MapView: onCreate restores and
// onSaveInstanceState keeps the camera, onDestroy turns the location layer off.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;

import java.util.List;

/**
 * Each invalidate from AMap or UiSettings ends in onDraw, which reads the map's lists, camera and
 * location directly. Touches and lifecycle calls write back through AMap, mostly via moveCamera.
 */
public class MapView extends View {

    private static final String KEY_CAMERA = "amap_camera";

    private final AMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private boolean resumed;
    private float lastX;
    private float lastY;
    private boolean dragged;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        map = new AMap(this);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        double[] saved = savedInstanceState == null ? null : savedInstanceState.getDoubleArray(KEY_CAMERA);
        if (saved != null && saved.length == 5) {
            map.camera = new CameraPosition(new LatLng(saved[0], saved[1]), (float) saved[2], (float) saved[3], (float) saved[4]);
        }
    }

    public void onResume() {
        resumed = true;
        invalidate();
    }

    /** While paused the map is not redrawn. */
    public void onPause() {
        resumed = false;
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition c = map.camera;
        outState.putDoubleArray(KEY_CAMERA, new double[]{c.target.latitude, c.target.longitude, c.zoom, c.tilt, c.bearing});
    }

    public void onDestroy() {
        map.setMyLocationEnabled(false);
        map.markers.clear();
        map.polylines.clear();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            map.onSized();
        }
    }

    @Override
    public void invalidate() {
        if (resumed || !isAttachedToWindow()) {
            super.invalidate();
        }
    }

    /**
     * Points are placed only as Web Mercator pixel offsets from the camera target, so the camera's
     * tilt and bearing never change the drawing here, unlike the AMap map, which rotates and tilts
     * with them.
     */
    private float screenX(double longitude) {
        CameraPosition c = map.camera;
        return (float) (AMap.worldX(longitude, c.zoom) - AMap.worldX(c.target.longitude, c.zoom) + getWidth() / 2.0);
    }

    private float screenY(double latitude) {
        CameraPosition c = map.camera;
        return (float) (AMap.worldY(latitude, c.zoom) - AMap.worldY(c.target.latitude, c.zoom) + getHeight() / 2.0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xfff2efe9);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        for (Polyline line : map.polylines) {
            List<LatLng> points = line.getOptions().getPoints();
            Path path = new Path();
            for (int i = 0; i < points.size(); i++) {
                float x = screenX(points.get(i).longitude);
                float y = screenY(points.get(i).latitude);
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            paint.setColor(line.getOptions().getColor());
            paint.setStrokeWidth(line.getOptions().getWidth());
            canvas.drawPath(path, paint);
        }
        for (Marker marker : map.markers) {
            MarkerOptions o = marker.getOptions();
            if (o.getPosition() != null) {
                drawIcon(canvas, o.getIcon(), screenX(o.getPosition().longitude), screenY(o.getPosition().latitude),
                        o.getAnchorU(), o.getAnchorV());
            }
        }
        if (map.myLocation != null) {
            drawMyLocation(canvas);
        }
        drawControls(canvas);
    }

    private void drawIcon(Canvas canvas, BitmapDescriptor icon, float x, float y, float anchorU, float anchorV) {
        Bitmap bitmap = icon == null ? null : icon.getBitmap(getContext());
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, x - bitmap.getWidth() * anchorU, y - bitmap.getHeight() * anchorV, null);
            return;
        }
        // A descriptor with no bitmap is drawn as a coloured circle with a white centre rather
        // than the SDK's pin image; with anchorV 1 the circle's bottom sits on the point (cy = y -
        // r).
        float r = 8 * density;
        float cy = y - 2 * r * anchorV + r;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(icon == null ? 0xffe53935 : icon.getColor());
        canvas.drawCircle(x, cy, r, paint);
        paint.setColor(0xffffffff);
        canvas.drawCircle(x, cy, r / 3, paint);
    }

    private void drawMyLocation(Canvas canvas) {
        MyLocationStyle style = map.myLocationStyle;
        float x = screenX(map.myLocation.getLongitude());
        float y = screenY(map.myLocation.getLatitude());
        CameraPosition c = map.camera;
        // accuracy in metres -> pixels: a world pixel spans cos(lat) * 40075016.686 / (256 * 2^zoom) metres
        double metresPerPixel = Math.cos(Math.toRadians(map.myLocation.getLatitude())) * 40075016.686
                / (256.0 * Math.pow(2, c.zoom));
        float radius = (float) (map.myLocation.getAccuracy() / metresPerPixel);
        if (radius > 1) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(style.getRadiusFillColor());
            canvas.drawCircle(x, y, radius, paint);
            if (style.getStrokeWidth() > 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(style.getStrokeWidth());
                paint.setColor(style.getStrokeColor());
                canvas.drawCircle(x, y, radius, paint);
            }
        }
        Bitmap icon = style.getMyLocationIcon() == null ? null : style.getMyLocationIcon().getBitmap(getContext());
        if (icon != null) {
            canvas.drawBitmap(icon, x - icon.getWidth() / 2f, y - icon.getHeight() / 2f, null);
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xff3a8bff);
            canvas.drawCircle(x, y, 6 * density, paint);
        }
    }

    private float button() {
        return 36 * density;
    }

    private void drawControls(Canvas canvas) {
        float b = button();
        float m = 8 * density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(20 * density);
        if (map.getUiSettings().zoomControlsEnabled) {
            drawButton(canvas, getWidth() - m - b, getHeight() - m - 2 * b, "+");
            drawButton(canvas, getWidth() - m - b, getHeight() - m - b, "-");
        }
        if (map.getUiSettings().myLocationButtonEnabled) {
            drawButton(canvas, m, getHeight() - m - b, "◎");
        }
    }

    private void drawButton(Canvas canvas, float left, float top, String label) {
        float b = button();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xffffffff);
        canvas.drawRect(left, top, left + b, top + b, paint);
        paint.setColor(0xff333333);
        canvas.drawText(label, left + b / 2, top + b / 2 + paint.getTextSize() / 3, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                dragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - lastX;
                float dy = event.getY() - lastY;
                if (map.getUiSettings().gesturesEnabled && (dragged || Math.hypot(dx, dy) > 8 * density)) {
                    dragged = true;
                    pan(dx, dy);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragged) {
                    tap(event.getX(), event.getY());
                }
                return true;
            default:
                return true;
        }
    }

    private void pan(float dx, float dy) {
        CameraPosition c = map.camera;
        double x = AMap.worldX(c.target.longitude, c.zoom) - dx;
        double y = AMap.worldY(c.target.latitude, c.zoom) - dy;
        map.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(AMap.latitudeAt(y, c.zoom), AMap.longitudeAt(x, c.zoom))));
    }

    private void tap(float x, float y) {
        float b = button();
        float m = 8 * density;
        boolean right = x >= getWidth() - m - b && x <= getWidth() - m;
        if (map.getUiSettings().zoomControlsEnabled && right && y >= getHeight() - m - 2 * b && y < getHeight() - m - b) {
            map.moveCamera(CameraUpdateFactory.zoomTo(map.camera.zoom + 1));
        } else if (map.getUiSettings().zoomControlsEnabled && right && y >= getHeight() - m - b && y <= getHeight() - m) {
            map.moveCamera(CameraUpdateFactory.zoomTo(map.camera.zoom - 1));
        } else if (map.getUiSettings().myLocationButtonEnabled && map.myLocation != null
                && x >= m && x <= m + b && y >= getHeight() - m - b && y <= getHeight() - m) {
            map.moveCamera(CameraUpdateFactory.changeLatLng(
                    new LatLng(map.myLocation.getLatitude(), map.myLocation.getLongitude())));
        } else {
            performClick();
        }
    }
}
