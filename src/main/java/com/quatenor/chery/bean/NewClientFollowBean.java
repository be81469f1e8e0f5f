/*
 * Holds a next follow-up time that can be set but has no getter.
 */
package com.quatenor.chery.bean;

public class NewClientFollowBean {

    private String nextTime;

    public void setNextTime(String nextTime) {
        this.nextTime = nextTime;
    }
}
