/*
 * Three private SKU attribute fields, with no constructor or accessors declared.
 */
package com.quatenor.chery.bean;

/**
 * 车型 SKU 的一项属性及其取值
 */
public class SkuAttrsBean {

    private String id;
    private String attrKey;
    private String attrVal;
}
