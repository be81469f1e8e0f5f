/*
 * One row of a stock board: either a vehicle line with its series, configuration, power, exterior
 * and pno18 fields and a count, or a summary row made from a total alone.
 */
package com.quatenor.chery.managerbean;

public class StockBoardBean {

    private String total; // 仅首行（汇总行）使用：车辆条数
    private String carSeries;
    private String carConfig;
    private String carPower;
    private String carOutside;
    private String pno18;
    private int number;

    public StockBoardBean() {
    }

    /**
     * Leaves every other field null and number at 0, so only getTotal means anything on such a
     * row.
     */
    public StockBoardBean(String total) {
        this.total = total;
    }

    public String getTotal() {
        return total;
    }

    public String getCarSeries() {
        return carSeries;
    }

    public String getCarConfig() {
        return carConfig;
    }

    public String getCarPower() {
        return carPower;
    }

    public String getCarOutside() {
        return carOutside;
    }

    public String getPno18() {
        return pno18;
    }

    public int getNumber() {
        return number;
    }
}
