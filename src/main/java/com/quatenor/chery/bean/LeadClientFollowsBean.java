/*
 * Read-only follow-up entry for a lead, holding a theme code, text content and update time. It is
 * serializable, so it can be passed between screens.
 */
package com.quatenor.chery.bean;

import java.io.Serializable;

public class LeadClientFollowsBean implements Serializable {

    private String theme; // 1 跟进回访，2 客户到店，3 战败申请，4 经理批注，5 潜客审核，6 客户成交
    private String content;
    private String updateAt; // 毫秒时间戳

    public String getTheme() {
        return theme;
    }

    public String getContent() {
        return content;
    }

    public String getUpdateAt() {
        return updateAt;
    }
}
