package com.quatenor.chery.bean;

/**
 * Holds one success flag, read through isSuccess; the class has no setter.
 */
public class CaptchaBean {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
