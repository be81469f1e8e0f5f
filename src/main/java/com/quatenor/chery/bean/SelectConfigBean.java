/*
 * Mutable pair of an id and an attribute key for a selectable configuration.
 */
package com.quatenor.chery.bean;

public class SelectConfigBean {

    private String id;
    private String attrKey;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAttrKey() {
        return attrKey;
    }

    public void setAttrKey(String attrKey) {
        this.attrKey = attrKey;
    }
}
