/*
 * Read-only sales ranking entry for one consultant, holding id, name, phone, avatar URL and a deal
 * count kept as text.
 */
package com.quatenor.chery.bean;

public class SaleRankBean {

    private String consultantId;
    private String consultantName;
    private String mobile;
    private String avatarUrl;
    private String saleQuantity; // 成交量

    public String getConsultantId() {
        return consultantId;
    }

    public String getConsultantName() {
        return consultantName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getSaleQuantity() {
        return saleQuantity;
    }
}
