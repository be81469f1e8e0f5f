/*
 * Mutable key and value pair holding one attribute of an order's car.
 */
package com.quatenor.chery.bean;

public class OrderDetailCarBean {

    private String attrKey;
    private String attrVal;

    public String getAttrKey() {
        return attrKey;
    }

    public void setAttrKey(String attrKey) {
        this.attrKey = attrKey;
    }

    public String getAttrVal() {
        return attrVal;
    }

    public void setAttrVal(String attrVal) {
        this.attrVal = attrVal;
    }
}
