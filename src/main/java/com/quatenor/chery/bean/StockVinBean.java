/*
 * Holds deliveryTime and vehicleVin as plain strings with no parsing or validation, and unlike the
 * other beans it is not Serializable.
 */
package com.quatenor.chery.bean;

public class StockVinBean {
    /**
     * Package-private, so same-package code can bypass the setters.
     */
    String deliveryTime;
    String vehicleVin;

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getVehicleVin() {
        return vehicleVin;
    }

    public void setVehicleVin(String vehicleVin) {
        this.vehicleVin = vehicleVin;
    }
}
