// Stand-in for the city-picker library's classes that the app uses (com.zaaach.citypicker): hears what
// the user does in a CityPicker: picks a city, asks to locate again, or cancels.
package com.zaaach.citypicker.adapter;

import com.zaaach.citypicker.model.City;

public interface OnPickListener {

    void onPick(int position, City data);

    void onLocate();

    void onCancel();
}
