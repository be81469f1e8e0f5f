/*
 * Holds one bank account record as mutable fields, each with a plain getter and setter and no
 * checks. It is Serializable and has only String and int fields, so the whole object can be
 * written by Java serialization, for example as an Intent extra.
 */
package com.quatenor.chery.bean;

import java.io.Serializable;

public class BankInfoBean implements Serializable {

    /**
     * String fields start null, and no setter trims, validates or rejects empty values.
     */
    private String bankName;
    private String acctOpenBranchName;
    /**
     * bankType is an int, so an unset value reads as 0 and cannot be told apart from a real 0 by
     * this field alone.
     */
    private int bankType;
    private String cnapsBranchId;
    private String eiconBankBranchId;
    /**
     * memberAcctNo is a String, so any leading zeros are kept exactly as set, which a numeric type
     * would not do.
     */
    private String memberAcctNo;
    private String memberGlobalId;
    /**
     * memberGlobalType follows the same rule: unset reads as 0, never null.
     */
    private int memberGlobalType;
    private String memberName;
    private String mobile;
    private String reservedMsg;

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getAcctOpenBranchName() {
        return acctOpenBranchName;
    }

    public void setAcctOpenBranchName(String acctOpenBranchName) {
        this.acctOpenBranchName = acctOpenBranchName;
    }

    public int getBankType() {
        return bankType;
    }

    public void setBankType(int bankType) {
        this.bankType = bankType;
    }

    public String getCnapsBranchId() {
        return cnapsBranchId;
    }

    public void setCnapsBranchId(String cnapsBranchId) {
        this.cnapsBranchId = cnapsBranchId;
    }

    public String getEiconBankBranchId() {
        return eiconBankBranchId;
    }

    public void setEiconBankBranchId(String eiconBankBranchId) {
        this.eiconBankBranchId = eiconBankBranchId;
    }

    public String getMemberAcctNo() {
        return memberAcctNo;
    }

    public void setMemberAcctNo(String memberAcctNo) {
        this.memberAcctNo = memberAcctNo;
    }

    public String getMemberGlobalId() {
        return memberGlobalId;
    }

    public void setMemberGlobalId(String memberGlobalId) {
        this.memberGlobalId = memberGlobalId;
    }

    public int getMemberGlobalType() {
        return memberGlobalType;
    }

    public void setMemberGlobalType(int memberGlobalType) {
        this.memberGlobalType = memberGlobalType;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getReservedMsg() {
        return reservedMsg;
    }

    public void setReservedMsg(String reservedMsg) {
        this.reservedMsg = reservedMsg;
    }
}
