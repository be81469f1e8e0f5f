package com.quatenor.chery.bean;

public class DriveRouteBean {

    private String id;
    private String dealerId;
    private String startAddr;
    private String endAddr;
    private String driveRoute; // 路线途经点

    public String getId() {
        return id;
    }

    public String getDealerId() {
        return dealerId;
    }

    public String getStartAddr() {
        return startAddr;
    }

    public String getEndAddr() {
        return endAddr;
    }

    public String getDriveRoute() {
        return driveRoute;
    }
}
