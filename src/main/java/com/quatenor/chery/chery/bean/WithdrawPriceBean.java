/*
 * Holds a sub-account balance response: a success flag and a ResultBean. ResultBean holds the
 * request sequence number, account number, and cash, available and frozen balances. It also holds
 * a reserved message and a return code and message. Every value, amounts included, is a String, so
 * callers parse and format them. There are plain getters and setters only.
 */
package com.quatenor.chery.chery.bean;

import java.io.Serializable;

public class WithdrawPriceBean implements Serializable {

    private boolean success;
    private ResultBean result;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {

        /**
         * Field names start with capitals; if a mapper binds by field name, incoming keys must use
         * this exact spelling.
         */
        private String CnsmrSeqNo;  //请求流水号
        private String SubAcctNo;   //银行账户
        private String SubAcctCashBal;  //子账户资金余额
        private String SubAcctAvailBal; //子账户可用余额
        private String ReservedMsg; //保留field
        /**
         * Return code and message are kept as text and not interpreted here.
         */
        private String TxnReturnCode;
        private String TxnReturnMsg;
        private String SubAcctFreezeAmt;//子账户冻结金额

        public String getTxnReturnCode() {
            return TxnReturnCode;
        }

        public void setTxnReturnCode(String txnReturnCode) {
            // No this. prefix is needed because the lowercase parameter does not shadow the
            // capitalised field.
            TxnReturnCode = txnReturnCode;
        }

        public String getSubAcctFreezeAmt() {
            return SubAcctFreezeAmt;
        }

        public void setSubAcctFreezeAmt(String subAcctFreezeAmt) {
            SubAcctFreezeAmt = subAcctFreezeAmt;
        }

        public String getTxnReturnMsg() {
            return TxnReturnMsg;
        }

        public void setTxnReturnMsg(String txnReturnMsg) {
            TxnReturnMsg = txnReturnMsg;
        }

        public String getReservedMsg() {
            return ReservedMsg;
        }

        public void setReservedMsg(String reservedMsg) {
            ReservedMsg = reservedMsg;
        }

        public String getSubAcctAvailBal() {
            return SubAcctAvailBal;
        }

        public void setSubAcctAvailBal(String subAcctAvailBal) {
            SubAcctAvailBal = subAcctAvailBal;
        }

        public String getSubAcctCashBal() {
            return SubAcctCashBal;
        }

        public void setSubAcctCashBal(String subAcctCashBal) {
            SubAcctCashBal = subAcctCashBal;
        }

        public String getCnsmrSeqNo() {
            return CnsmrSeqNo;
        }

        public void setCnsmrSeqNo(String cnsmrSeqNo) {
            CnsmrSeqNo = cnsmrSeqNo;
        }

        public String getSubAcctNo() {
            return SubAcctNo;
        }

        public void setSubAcctNo(String subAcctNo) {
            SubAcctNo = subAcctNo;
        }
    }
}
