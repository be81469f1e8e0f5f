package com.quatenor.chery.bean;

/**
 * Three string fields that have setters only; nothing in the class reads them back, so values flow
 * into this object but not out through its own methods.
 */
public class ClientFollowBean {

    private String id;
    private String nextTime;
    private String inviteTime;

    public void setId(String id) {
        this.id = id;
    }

    public void setNextTime(String nextTime) {
        this.nextTime = nextTime;
    }

    public void setInviteTime(String inviteTime) {
        this.inviteTime = inviteTime;
    }
}
