/*
 * Holds the fields of a withdrawal request in a mutable bean. It has an implicit no-argument
 * constructor and one getter and setter per field, which is the shape that reflection-based JSON
 * mappers such as Gson can fill and read.
 */
package com.quatenor.chery.chery.bean;

/**
 * Nothing is validated here. Every field starts as null and stays null until its setter runs, and
 * each getter returns exactly what was last set.
 */
public class WithdrawRequestBean {

    private String memberGlobalId;
    private String memberGlobalType;
    private String mobile;
    /**
     * The cash amount and the fee are kept as String, so nothing here parses or rounds them. Any
     * numeric check is left to the code that sets or reads these fields.
     */
    private String cashAmt;
    private String takeCashAcctNo;
    private String outAmtAcctName;
    private String ccy;
    private String bankName;
    private String tranFee;

    public String getTranFee() {
        return tranFee;
    }

    public void setTranFee(String tranFee) {
        this.tranFee = tranFee;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCashAmt() {
        return cashAmt;
    }

    public void setCashAmt(String cashAmt) {
        this.cashAmt = cashAmt;
    }

    public String getCcy() {
        return ccy;
    }

    public void setCcy(String ccy) {
        this.ccy = ccy;
    }

    public String getMemberGlobalId() {
        return memberGlobalId;
    }

    public void setMemberGlobalId(String memberGlobalId) {
        this.memberGlobalId = memberGlobalId;
    }

    public String getMemberGlobalType() {
        return memberGlobalType;
    }

    public void setMemberGlobalType(String memberGlobalType) {
        this.memberGlobalType = memberGlobalType;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getOutAmtAcctName() {
        return outAmtAcctName;
    }

    public void setOutAmtAcctName(String outAmtAcctName) {
        this.outAmtAcctName = outAmtAcctName;
    }

    public String getTakeCashAcctNo() {
        return takeCashAcctNo;
    }

    public void setTakeCashAcctNo(String takeCashAcctNo) {
        this.takeCashAcctNo = takeCashAcctNo;
    }

}
