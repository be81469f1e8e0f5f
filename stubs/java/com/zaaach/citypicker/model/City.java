// Stand-in for the city-picker library's classes that the app uses (com.zaaach.citypicker): a city with
// its province and their administrative codes. The section is the initial of the pinyin (A-Z), or the
// pinyin itself for the picker's special rows.
package com.zaaach.citypicker.model;

public class City {

    private final String name;
    private final String province;
    private final String pinyin;
    private final String code;
    private final String provinceCode;

    public City(String name, String province, String pinyin, String code, String provinceCode) {
        this.name = name;
        this.province = province;
        this.pinyin = pinyin;
        this.code = code;
        this.provinceCode = provinceCode;
    }

    public String getName() {
        return name;
    }

    public String getProvince() {
        return province;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getCode() {
        return code;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getSection() {
        if (pinyin == null || pinyin.isEmpty()) {
            return "#";
        }
        char c = Character.toUpperCase(pinyin.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : pinyin;
    }
}
