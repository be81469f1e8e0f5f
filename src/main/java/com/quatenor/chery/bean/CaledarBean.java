/*
 * Describes one calendar cell, built either as a day-count cell through the three-string
 * constructor or as a follow-up cell with three counts and a timestamp through the five-argument
 * one. Fields the chosen constructor does not take stay null, or 0 for dateTime.
 */
package com.quatenor.chery.bean;

public class CaledarBean {

    private String day; // 日，空白格为 null
    private String content; // 当日人数
    private String date; // 所在月份，如 2020年5月
    private String followNum; // 待跟进人数
    private String overdueNum; // 逾期人数
    private String intimeNum; // 按时跟进人数
    private long dateTime; // 当日时间戳（毫秒）
    /**
     * No constructor sets it, so it starts false until setSelect is called; it is the only field
     * with a setter.
     */
    private boolean select; // 是否今天

    public CaledarBean() {
    }

    public CaledarBean(String day, String content, String date) {
        this.day = day;
        this.content = content;
        this.date = date;
    }

    public CaledarBean(String day, String followNum, String overdueNum, String intimeNum, long dateTime) {
        this.day = day;
        this.followNum = followNum;
        this.overdueNum = overdueNum;
        this.intimeNum = intimeNum;
        this.dateTime = dateTime;
    }

    public String getDay() {
        return day;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public String getFollowNum() {
        return followNum;
    }

    public String getOverdueNum() {
        return overdueNum;
    }

    public String getIntimeNum() {
        return intimeNum;
    }

    public long getDateTime() {
        return dateTime;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
