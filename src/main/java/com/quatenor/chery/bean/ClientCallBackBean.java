/*
 * Holds three follow-up counts as strings, each with a plain getter and setter.
 */
package com.quatenor.chery.bean;

public class ClientCallBackBean {

    /**
     * totalFollowNum : 3
     * doneFollowNum : 1
     * noFollowNum : 2
     */

    String totalFollowNum;
    /**
     * No code keeps the total equal to done plus not-followed; the sample's 3 = 1 + 2 holds only
     * if the data does.
     */
    String doneFollowNum;
    String noFollowNum;

    public String getTotalFollowNum() {
        return totalFollowNum;
    }

    public void setTotalFollowNum(String totalFollowNum) {
        this.totalFollowNum = totalFollowNum;
    }

    public String getDoneFollowNum() {
        return doneFollowNum;
    }

    public void setDoneFollowNum(String doneFollowNum) {
        this.doneFollowNum = doneFollowNum;
    }

    public String getNoFollowNum() {
        return noFollowNum;
    }

    public void setNoFollowNum(String noFollowNum) {
        this.noFollowNum = noFollowNum;
    }
}
