/*
 * Read-only lead status, holding a status value and its display name.
 */
package com.quatenor.chery.bean;

public class LeadStatuseBean {

    private String statusValue;
    private String statusName;

    public String getStatusValue() {
        return statusValue;
    }

    public String getStatusName() {
        return statusName;
    }
}
