/*
 * Customer linked to a lead. The name, phone, level and sort letters can be set, while clientId
 * and carIntent have getters only. sortLetters is the value used to order the entries in the list.
 */
package com.quatenor.chery.bean;

public class RelatedCustomerBean {

    private String clientId;
    private String name;
    private String cellphone1;
    private String level;
    private String carIntent; // 意向车型，"编码:名称"
    private String sortLetters; // 姓名拼音首字母，本地排序用

    public String getClientId() {
        return clientId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCellphone1() {
        return cellphone1;
    }

    public void setCellphone1(String cellphone1) {
        this.cellphone1 = cellphone1;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getCarIntent() {
        return carIntent;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
