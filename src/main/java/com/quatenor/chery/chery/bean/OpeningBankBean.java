/*
 * Holds result as a plain list of name strings, without an item type.
 */
package com.quatenor.chery.chery.bean;

import java.util.List;

public class OpeningBankBean {

    private List<String> result; // 匹配到的支行名或银行名

    public List<String> getResult() {
        return result;
    }
}
