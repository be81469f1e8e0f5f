/*
 * Holds the result of a branch check: the branch's own code and the code of the bank it belongs
 * to, both as strings.
 */
package com.quatenor.chery.chery.bean;

public class VerifySubbranchBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String bankCode; // 支行联行号
        private String superBankCode; // 所属银行行号

        public String getBankCode() {
            return bankCode;
        }

        public String getSuperBankCode() {
            return superBankCode;
        }
    }
}
