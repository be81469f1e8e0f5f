// Stand-in for the city-picker library's classes that the app uses (com.zaaach.citypicker.CityPicker):
// builds and shows the single-city picker (CityPickerDialogFragment), and passes later location results
// to it (locateComplete).
package com.zaaach.citypicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.List;

public class CityPicker {

    static final String TAG = "CityPicker";

    private final FragmentManager fragmentManager;
    private LocatedCity locatedCity;
    private List<HotCity> hotCities;
    private boolean enableAnimation;
    private OnPickListener onPickListener;

    private CityPicker(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public static CityPicker from(FragmentActivity activity) {
        return new CityPicker(activity.getSupportFragmentManager());
    }

    public static CityPicker from(Fragment fragment) {
        return new CityPicker(fragment.getChildFragmentManager());
    }

    /** The city to show as located; null shows "locating" until locateComplete. */
    public CityPicker setLocatedCity(LocatedCity city) {
        locatedCity = city;
        return this;
    }

    public CityPicker setHotCities(List<HotCity> cities) {
        hotCities = cities;
        return this;
    }

    public CityPicker enableAnimation(boolean enable) {
        enableAnimation = enable;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        onPickListener = listener;
        return this;
    }

    public void show() {
        CityPickerDialogFragment old = showing();
        if (old != null) {
            old.dismissAllowingStateLoss();
        }
        CityPickerDialogFragment dialog = new CityPickerDialogFragment();
        dialog.setup(locatedCity, hotCities, enableAnimation, onPickListener);
        dialog.show(fragmentManager, TAG);
    }

    /**
     * Tells an open picker the result of locating: state 132 (success) shows the city, any other
     * state shows that locating failed. Without an open picker there is nothing to tell.
     */
    public void locateComplete(LocatedCity city, int state) {
        CityPickerDialogFragment dialog = showing();
        if (dialog != null) {
            dialog.locationChanged(city, state);
        }
    }

    private CityPickerDialogFragment showing() {
        androidx.fragment.app.Fragment f = fragmentManager.findFragmentByTag(TAG);
        return f instanceof CityPickerDialogFragment ? (CityPickerDialogFragment) f : null;
    }
}
