package com.quatenor.chery.bean;

/**
 * Holds one boolean result, read through isResult; the class has no setter.
 */
public class CheckDriveStatusBean {

    private boolean result;

    public boolean isResult() {
        return result;
    }
}
