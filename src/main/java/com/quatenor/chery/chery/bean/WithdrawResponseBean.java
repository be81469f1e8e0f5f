/*
 * Wraps a withdrawal response; its result carries the serial number of the new withdrawal.
 */
package com.quatenor.chery.chery.bean;

public class WithdrawResponseBean {

    private DataBean result;

    public DataBean getResult() {
        return result;
    }

    public static class DataBean {

        private String cnsmrSeqNo; // 提现流水号

        public String getCnsmrSeqNo() {
            return cnsmrSeqNo;
        }
    }
}
