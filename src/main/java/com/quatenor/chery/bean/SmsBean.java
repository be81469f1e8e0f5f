/*
 * Holds a single boolean result from an SMS request.
 */
package com.quatenor.chery.bean;

public class SmsBean {

    private boolean result;

    public boolean isResult() {
        return result;
    }
}
