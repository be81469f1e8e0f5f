/*
 * Generic response shape holding a success flag and a typed result, with no accessors.
 */
package com.quatenor.chery.chery.bean;

class BaseBean<T> {

    private boolean success;
    private T result;

}
