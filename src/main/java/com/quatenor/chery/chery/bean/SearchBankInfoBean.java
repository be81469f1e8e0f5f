/*
 * Wraps a bank lookup response; the only value it exposes is the bank name under result.
 */
package com.quatenor.chery.chery.bean;

public class SearchBankInfoBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String bankName;

        public String getBankName() {
            return bankName;
        }
    }
}
