/*
 * Two private strings with no accessors or constructor, so the class itself neither sets nor reads
 * them.
 */
package com.quatenor.chery.bean;

/**
 * 车款选项
 */
public class CarStyleBean {

    private String code;
    private String name;
}
