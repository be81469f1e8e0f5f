/*
 * Two private strings with no accessors or constructor, so the class itself neither sets nor reads
 * them.
 */
package com.quatenor.chery.bean;

/**
 * 线索录入选项中的车型（carTypes）
 */
public class CarTypeBean {

    private String code;
    private String name;
}
