// Stand-in for the AMap 3D map SDK (com.amap.api.maps): an icon for a marker or the location dot,
// either a drawable resource of the app or a default pin of one hue.
package com.amap.api.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapDescriptor {

    final int resourceId;
    final float hue;
    private Bitmap bitmap;

    BitmapDescriptor(int resourceId, float hue) {
        this.resourceId = resourceId;
        this.hue = hue;
    }

    /** The resource's bitmap, or null for a default pin (drawn in colour {@link #getColor()}). */
    public Bitmap getBitmap(Context context) {
        if (bitmap == null && resourceId != 0) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), resourceId);
        }
        return bitmap;
    }

    public int getColor() {
        return android.graphics.Color.HSVToColor(new float[]{hue, 1f, 0.9f});
    }
}
