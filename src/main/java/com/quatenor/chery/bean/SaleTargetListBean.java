/*
 * Read-only monthly sales target record for one account, holding the account name, image URL, a
 * target count kept as text, and a busy flag.
 */
package com.quatenor.chery.bean;

public class SaleTargetListBean {

    private String id; // 目标记录 id
    private String accountId;
    private String accountName;
    private String imageUrl;
    private String saleTarget; // 本月销售目标（台）
    private boolean busy;

    public String getId() {
        return id;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSaleTarget() {
        return saleTarget;
    }

    public boolean isBusy() {
        return busy;
    }
}
