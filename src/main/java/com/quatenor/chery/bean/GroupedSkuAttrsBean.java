/*
 * Pairs an attrKey string with a list of SkuAttrsBean entries; the fields are package-private, so
 * same-package code can bypass the accessors, and unlike the other beans this class is not
 * Serializable.
 */
package com.quatenor.chery.bean;

import java.util.ArrayList;

public class GroupedSkuAttrsBean {
    String attrKey;
    ArrayList<SkuAttrsBean> skuAttributes;


    public String getAttrKey() {
        return attrKey;
    }

    public void setAttrKey(String attrKey) {
        this.attrKey = attrKey;
    }

    public ArrayList<SkuAttrsBean> getSkuAttributes() {
        return skuAttributes;
    }

    public void setSkuAttributes(ArrayList<SkuAttrsBean> skuAttributes) {
        this.skuAttributes = skuAttributes;
    }
}
