/*
 * Holds result as a bare list of strings, with no wrapper item type.
 */
package com.quatenor.chery.chery.bean;

import java.util.List;

public class MessageReadBean {

    private List<String> result;

    public List<String> getResult() {
        return result;
    }
}
