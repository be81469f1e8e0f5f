/*
 * Lists display styling per bank: a logo, a card background colour and a text colour, keyed by
 * bank name.
 */
package com.quatenor.chery.chery.bean;

import java.util.List;

public class BankLogoAndBgBean {

    private List<DataBean> result;

    public List<DataBean> getResult() {
        return result;
    }

    public static class DataBean {

        private String name; // 银行名称，BankUtil.searchBankLogoByName 按它查找
        private String logo;
        /**
         * Colours are plain strings; this class does no parsing or format check.
         */
        private String color; // 卡片背景
        private String wordColor;

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getColor() {
            return color;
        }

        public String getWordColor() {
            return wordColor;
        }
    }
}
