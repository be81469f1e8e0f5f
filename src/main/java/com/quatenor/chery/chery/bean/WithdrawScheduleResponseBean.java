/*
 * Models a response as a success flag plus a nested ResultBean that holds the transfer details.
 * Both classes implement Serializable. Java serialization needs the type of every non-transient
 * field to be serializable, so the outer bean can only be serialized together with its result
 * because ResultBean is Serializable too.
 */
package com.quatenor.chery.chery.bean;

import java.io.Serializable;

public class WithdrawScheduleResponseBean implements Serializable{

    /**
     * Stays null when nothing sets it, so a response without a result leaves only success to read.
     */
    private ResultBean result;
    private boolean success;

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

    /**
     * Declared static, so it can be created without an enclosing WithdrawScheduleResponseBean
     * instance.
     */
    public static class ResultBean implements Serializable{

        /**
         * tranStatus and withdrawTime are primitives, so an absent value reads as 0. withdrawTime
         * is a long, which holds values beyond the int range.
         */
        private int tranStatus;
        private long withdrawTime;
        private String outSubAcctNo;
        private String bookingFlag;
        private String bankName;
        private String failMsg;
        private String inSubAcctNo;
        private String takeCashAcctNo;
        /**
         * The fee and the amount stay Strings, as in WithdrawRequestBean, so no numeric conversion
         * or rounding happens in this bean.
         */
        private String tranFee;
        private String tranAmt;

        public int getTranStatus() {
            return tranStatus;
        }

        public void setTranStatus(int tranStatus) {
            this.tranStatus = tranStatus;
        }

        public long getWithdrawTime() {
            return withdrawTime;
        }

        public void setWithdrawTime(long withdrawTime) {
            this.withdrawTime = withdrawTime;
        }

        public String getOutSubAcctNo() {
            return outSubAcctNo;
        }

        public void setOutSubAcctNo(String outSubAcctNo) {
            this.outSubAcctNo = outSubAcctNo;
        }

        public String getBookingFlag() {
            return bookingFlag;
        }

        public void setBookingFlag(String bookingFlag) {
            this.bookingFlag = bookingFlag;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getFailMsg() {
            return failMsg;
        }

        public void setFailMsg(String failMsg) {
            this.failMsg = failMsg;
        }

        public String getInSubAcctNo() {
            return inSubAcctNo;
        }

        public void setInSubAcctNo(String inSubAcctNo) {
            this.inSubAcctNo = inSubAcctNo;
        }

        public String getTakeCashAcctNo() {
            return takeCashAcctNo;
        }

        public void setTakeCashAcctNo(String takeCashAcctNo) {
            this.takeCashAcctNo = takeCashAcctNo;
        }

        public String getTranFee() {
            return tranFee;
        }

        public void setTranFee(String tranFee) {
            this.tranFee = tranFee;
        }

        public String getTranAmt() {
            return tranAmt;
        }

        public void setTranAmt(String tranAmt) {
            this.tranAmt = tranAmt;
        }
    }
}
