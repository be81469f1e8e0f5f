/*
 * Carries an int functionFlag and a String tranNetSeqNo in a Serializable bean, so it can be
 * written into a Bundle or an Intent extra.
 */
package com.quatenor.chery.chery.bean;

import java.io.Serializable;

public class WithdrawScheduleRequestBean implements Serializable{

    /**
     * This is a primitive int, so an unset value reads as 0, never null.
     */
    private int functionFlag;
    private String tranNetSeqNo;

    public int getFunctionFlag() {
        return functionFlag;
    }

    public void setFunctionFlag(int functionFlag) {
        this.functionFlag = functionFlag;
    }

    public String getTranNetSeqNo() {
        return tranNetSeqNo;
    }

    public void setTranNetSeqNo(String tranNetSeqNo) {
        this.tranNetSeqNo = tranNetSeqNo;
    }
}
