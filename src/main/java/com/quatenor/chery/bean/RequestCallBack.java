/*
 * Callback contract: onSuccess receives a message; onFailure receives a code and a message.
 */
package com.quatenor.chery.bean;

public interface RequestCallBack {
        void onSuccess(String message);
        void onFailure(int code, String message);
}
