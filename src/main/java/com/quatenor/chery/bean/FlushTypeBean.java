/*
 * Pairs a name string with a value string behind plain accessors; its fields are package-private,
 * and unlike the response beans beside it, the class is not Serializable.
 */
package com.quatenor.chery.bean;

public class FlushTypeBean {
    String flushTypeName;
    String flushTypeValue;

    public String getFlushTypeName() {
        return flushTypeName;
    }

    public void setFlushTypeName(String flushTypeName) {
        this.flushTypeName = flushTypeName;
    }

    public String getFlushTypeValue() {
        return flushTypeValue;
    }

    public void setFlushTypeValue(String flushTypeValue) {
        this.flushTypeValue = flushTypeValue;
    }
}
