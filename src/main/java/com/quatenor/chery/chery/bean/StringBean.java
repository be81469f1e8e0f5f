/*
 * Wraps a response whose result is a single plain string value.
 */
package com.quatenor.chery.chery.bean;

public class StringBean {

    private String result;

    public String getResult() {
        return result;
    }
}
