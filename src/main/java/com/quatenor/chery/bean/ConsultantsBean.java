/*
 * Consultant entry whose id, name, mobile and image URL are read-only; sortLetters is the only
 * field with a setter.
 */
package com.quatenor.chery.bean;

public class ConsultantsBean {

    private String accountId;
    private String name;
    private String mobile;
    private String imageUrl;
    /**
     * It is not filled at construction and stays null until setSortLetters is called, so it must
     * be set before any sort reads it.
     */
    private String sortLetters; // 姓名拼音首字母，本地排序用

    public String getAccountId() {
        return accountId;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
