/*
 * Plain mutable holder for one latitude and longitude pair, used as degrees by the coordinate
 * conversions.
 */
package com.quatenor.chery.util.locaition.Bean;

public class BaseLoc {

    public double base_lat;
    public double base_lon;

    public BaseLoc() {

    }

    public BaseLoc(double lat, double lon) {
        this.base_lat = lat;
        this.base_lon = lon;
    }

}
