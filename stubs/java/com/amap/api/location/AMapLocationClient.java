// Stand-in for the AMap location SDK (com.amap.api.location.AMapLocationClient): locates through the
// platform (LocationManager's GPS and network providers, Geocoder for the city) instead of AMap's
// servers; when the platform has no geocoder answer, the city is the nearest of a few large cities
// within 60 km (none farther). startLocation answers on the main thread: at once with the last known fix (or an error),
// then, unless one result was asked for, with each new fix until stopLocation.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;

public class AMapLocationClient {

    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
    private static final double NEAREST_CITY_KM = 60;
    /** city, province, latitude, longitude (city centres) */
    private static final Object[][] CITIES = {
            {"北京市", "北京市", 39.904, 116.407}, {"天津市", "天津市", 39.084, 117.201},
            {"石家庄市", "河北省", 38.042, 114.515}, {"太原市", "山西省", 37.870, 112.549},
            {"呼和浩特市", "内蒙古自治区", 40.842, 111.749}, {"沈阳市", "辽宁省", 41.806, 123.432},
            {"大连市", "辽宁省", 38.914, 121.615}, {"长春市", "吉林省", 43.817, 125.324},
            {"哈尔滨市", "黑龙江省", 45.803, 126.535}, {"上海市", "上海市", 31.230, 121.474},
            {"南京市", "江苏省", 32.060, 118.797}, {"无锡市", "江苏省", 31.491, 120.312},
            {"苏州市", "江苏省", 31.299, 120.585}, {"杭州市", "浙江省", 30.274, 120.155},
            {"宁波市", "浙江省", 29.868, 121.544}, {"合肥市", "安徽省", 31.821, 117.227},
            {"芜湖市", "安徽省", 31.353, 118.433}, {"蚌埠市", "安徽省", 32.916, 117.389},
            {"马鞍山市", "安徽省", 31.670, 118.507}, {"安庆市", "安徽省", 30.543, 117.063},
            {"福州市", "福建省", 26.074, 119.296}, {"厦门市", "福建省", 24.480, 118.089},
            {"南昌市", "江西省", 28.682, 115.858}, {"济南市", "山东省", 36.651, 117.120},
            {"青岛市", "山东省", 36.067, 120.383}, {"郑州市", "河南省", 34.747, 113.625},
            {"武汉市", "湖北省", 30.593, 114.305}, {"长沙市", "湖南省", 28.228, 112.939},
            {"广州市", "广东省", 23.129, 113.264}, {"深圳市", "广东省", 22.543, 114.058},
            {"南宁市", "广西壮族自治区", 22.817, 108.366}, {"海口市", "海南省", 20.044, 110.199},
            {"重庆市", "重庆市", 29.563, 106.551}, {"成都市", "四川省", 30.573, 104.066},
            {"贵阳市", "贵州省", 26.647, 106.630}, {"昆明市", "云南省", 24.880, 102.833},
            {"拉萨市", "西藏自治区", 29.650, 91.172}, {"西安市", "陕西省", 34.341, 108.940},
            {"兰州市", "甘肃省", 36.061, 103.834}, {"西宁市", "青海省", 36.617, 101.778},
            {"银川市", "宁夏回族自治区", 38.487, 106.231}, {"乌鲁木齐市", "新疆维吾尔自治区", 43.825, 87.617},
    };

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final LocationListener updates = location -> deliver(fromFix(location));

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        stopLocation();
        started = true;
        main.post(this::locate);
    }

    public void stopLocation() {
        started = false;
        main.removeCallbacksAndMessages(null);
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null && permitted()) {
            manager.removeUpdates(updates);
        }
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private boolean permitted() {
        return context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private void locate() {
        if (!started) {
            return;
        }
        if (!permitted()) {
            deliver(new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限"));
            started = false;
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        if (manager != null) {
            for (String provider : PROVIDERS) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (best == null || last.getTime() > best.getTime())) {
                    best = last;
                }
            }
        }
        deliver(best != null ? fromFix(best)
                : new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES, "定位失败，无法获取有效定位依据"));
        // Of the option, only getInterval and isOnceLocationLatest are read here. In the AMap SDK,
        // setOnceLocation(true) also gives a single result, but in this stub such a client goes on
        // requesting updates.
        if (option.isOnceLocationLatest() || manager == null) {
            started = false;
            return;
        }
        for (String provider : PROVIDERS) {
            if (manager.isProviderEnabled(provider)) {
                manager.requestLocationUpdates(provider, option.getInterval(), 0f, updates, Looper.getMainLooper());
            }
        }
    }

    private AMapLocation fromFix(Location fix) {
        AMapLocation location = new AMapLocation(fix);
        if (Geocoder.isPresent()) {
            try {
                List<Address> found = new Geocoder(context, Locale.CHINA)
                        .getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    location.setCity(found.get(0).getLocality());
                    location.setProvince(found.get(0).getAdminArea());
                }
            } catch (Exception e) {
                // no geocoder answer: the nearest city below
            }
        }
        if (location.getCity().isEmpty()) {
            nearestCity(location);
        }
        return location;
    }

    private static void nearestCity(AMapLocation location) {
        double best = NEAREST_CITY_KM;
        for (Object[] city : CITIES) {
            float[] metres = new float[1];
            Location.distanceBetween(location.getLatitude(), location.getLongitude(), (double) city[2], (double) city[3], metres);
            if (metres[0] / 1000 <= best) {
                best = metres[0] / 1000;
                location.setCity((String) city[0]);
                location.setProvince((String) city[1]);
            }
        }
    }

    private void deliver(AMapLocation location) {
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }
}
