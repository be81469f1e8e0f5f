/*
 * Holds one lead entry as package-visible fields: client, lead id, mark, creation time, intended
 * car, two time strings, a status and a grab flag, each with a plain getter and setter.
 */
package com.quatenor.chery.bean;

/**
 * 公海线索池
 */

public class PudlicCluePoolBean {
    String clientName;
    String leadUniqueId;
    String mark;
    String createAt;
    String carIntent;
    /**
     * totalTime and pastTime are Strings, so any comparison between them needs parsing first.
     */
    String totalTime;
    String pastTime;
    /**
     * Under JavaBeans naming, isGrab and setGrab expose a property called grab while the field is
     * named isGrab, so binding by field and binding by accessor see different names; it defaults
     * to false.
     */
    boolean isGrab;//是否可以抢单

    public boolean isGrab() {
        return isGrab;
    }

    public void setGrab(boolean isGrab) {
        this.isGrab = isGrab;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public String getPastTime() {
        return pastTime;
    }

    public void setPastTime(String pastTime) {
        this.pastTime = pastTime;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getLeadUniqueId() {
        return leadUniqueId;
    }

    public void setLeadUniqueId(String leadUniqueId) {
        this.leadUniqueId = leadUniqueId;
    }

    public String getCarIntent() {
        return carIntent;
    }

    public void setCarIntent(String carIntent) {
        this.carIntent = carIntent;
    }

    public String getLeadStatus() {
        return leadStatus;
    }

    public void setLeadStatus(String leadStatus) {
        this.leadStatus = leadStatus;
    }

    /**
     * Declared after its accessors, which Java allows because instance fields are visible to every
     * method of the class regardless of order.
     */
    String leadStatus;

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getCreateAt() {
        return createAt;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }
}
