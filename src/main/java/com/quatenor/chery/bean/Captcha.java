/*
 * Wraps a response whose single result string is read through getResult.
 */
package com.quatenor.chery.bean;

public class Captcha {

    private String result; // Base64 图片

    public String getResult() {
        return result;
    }
}
