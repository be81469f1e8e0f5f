/*
 * Wraps a response whose result holds one total commission amount, kept as a string rather than a
 * number.
 */
package com.quatenor.chery.chery.bean;

public class TotalCommissionBean {

    private DataBean result;

    public DataBean getResult() {
        return result;
    }

    public static class DataBean {

        private String totalCommission;

        public String getTotalCommission() {
            return totalCommission;
        }
    }
}
