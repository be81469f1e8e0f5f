package com.quatenor.chery.bean;

/**
 * Holds two flags; result is read through getResult rather than an is-prefixed getter.
 */
public class CommonBean {

    private boolean success;
    private boolean result;

    public boolean isSuccess() {
        return success;
    }

    public boolean getResult() {
        return result;
    }
}
