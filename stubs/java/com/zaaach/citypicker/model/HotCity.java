// Stand-in for the city-picker library's classes that the app uses (com.zaaach.citypicker): a city in the
// picker's "热门城市" grid.
package com.zaaach.citypicker.model;

public class HotCity extends City {

    public static final String SECTION = "热门城市";

    public HotCity(String name, String province, String code, String provinceCode) {
        super(name, province, SECTION, code, provinceCode);
    }
}
