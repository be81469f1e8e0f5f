package com.quatenor.chery.bean;

/**
 * Pairs a code with a display name, both read-only through getters.
 */
public class CarSeriesBean {

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
