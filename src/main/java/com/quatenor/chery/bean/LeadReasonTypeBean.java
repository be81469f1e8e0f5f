/*
 * Read-only pair of a display name and a value for one lead reason type.
 */
package com.quatenor.chery.bean;

public class LeadReasonTypeBean {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
