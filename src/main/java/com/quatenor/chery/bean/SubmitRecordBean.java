/*
 * Holds a single success flag from a submit request.
 */
package com.quatenor.chery.bean;

public class SubmitRecordBean {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
