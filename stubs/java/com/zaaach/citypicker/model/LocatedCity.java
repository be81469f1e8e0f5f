// Stand-in for the city-picker library's classes that the app uses (com.zaaach.citypicker): the city the
// device is located in, shown in the picker's "定位城市" row.
package com.zaaach.citypicker.model;

public class LocatedCity extends City {

    public static final String SECTION = "定位城市";

    public LocatedCity(String name, String province, String code, String provinceCode) {
        super(name, province, SECTION, code, provinceCode);
    }
}
