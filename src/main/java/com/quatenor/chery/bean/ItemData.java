/*
 * Key and value pair with a selectable flag. The two-argument constructor leaves select false, and
 * select is the only field that can change after construction.
 */
package com.quatenor.chery.bean;

public class ItemData {

    private String key;
    private String value;
    private boolean select;

    public ItemData(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public ItemData(String key, String value, boolean select) {
        this.key = key;
        this.value = value;
        this.select = select;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
