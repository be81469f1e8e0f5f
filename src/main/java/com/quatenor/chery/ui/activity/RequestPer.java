/*
 * Declares one callback, isPermission, which takes a boxed Boolean that may be null.
 */
package com.quatenor.chery.ui.activity;

public interface RequestPer {

    void isPermission(Boolean aBoolean);
}
