/*
 * Holds a fee quote: the amount that arrives and the fee. Both are strings, so any arithmetic
 * needs parsing first.
 */
package com.quatenor.chery.chery.bean;

public class ChargeBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String arriveAmt; // 到账金额
        private String tranFee; // 手续费

        public String getArriveAmt() {
            return arriveAmt;
        }

        public String getTranFee() {
            return tranFee;
        }
    }
}
