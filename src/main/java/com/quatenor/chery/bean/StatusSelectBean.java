/*
 * Selectable status option. It pairs the text shown with the value submitted, and only the select
 * flag changes after construction, so a group of options can toggle selection in place.
 */
package com.quatenor.chery.bean;

public class StatusSelectBean {

    private String status; // 显示文字
    private boolean select;
    private String params; // 选中后提交的值

    public StatusSelectBean(String status, boolean select, String params) {
        this.status = status;
        this.select = select;
        this.params = params;
    }

    public String getStatus() {
        return status;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getParams() {
        return params;
    }
}
