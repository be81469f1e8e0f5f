/*
 * Data holder for one consultant's follow-up figures. It holds an id and name, four counts and a
 * percentage, each a string with its own getter and setter. It is the only bean here that
 * implements Serializable, so it can travel through Intent extras or a Bundle.
 */
package com.quatenor.chery.managerbean;

import java.io.Serializable;

/**
 * [跟进信息Bean]
 *
 */

public class ManagerFollowFormBean implements Serializable{

    private String consultantId;
    private String consultantName;
    private String addNum;
    private String followNum;
    private String overdueNum;
    private String defeatNum;
    /**
     * Held as text and never computed from followNum or addNum, so it reflects whatever the caller
     * set.
     */
    private String followPercent;

    public String getConsultantId() {
        return consultantId;
    }

    public void setConsultantId(String consultantId) {
        this.consultantId = consultantId;
    }

    public String getConsultantName() {
        return consultantName;
    }

    public void setConsultantName(String consultantName) {
        this.consultantName = consultantName;
    }

    public String getAddNum() {
        return addNum;
    }

    public void setAddNum(String addNum) {
        this.addNum = addNum;
    }

    public String getFollowNum() {
        return followNum;
    }

    public void setFollowNum(String followNum) {
        this.followNum = followNum;
    }

    public String getOverdueNum() {
        return overdueNum;
    }

    public void setOverdueNum(String overdueNum) {
        this.overdueNum = overdueNum;
    }

    public String getDefeatNum() {
        return defeatNum;
    }

    public void setDefeatNum(String defeatNum) {
        this.defeatNum = defeatNum;
    }

    public String getFollowPercent() {
        return followPercent;
    }

    public void setFollowPercent(String followPercent) {
        this.followPercent = followPercent;
    }

    @Override
    public String toString() {
        // Prints each field in single quotes, so an unset one reads followPercent='null'.
        return "ManagerFollowFormBean{" +
                "consultantId='" + consultantId + '\'' +
                ", consultantName='" + consultantName + '\'' +
                ", addNum='" + addNum + '\'' +
                ", followNum='" + followNum + '\'' +
                ", overdueNum='" + overdueNum + '\'' +
                ", defeatNum='" + defeatNum + '\'' +
                ", followPercent='" + followPercent + '\'' +
                '}';
    }
}
