/*
 * Message record whose id, title, content, creation time and app tag are read-only. Only the read
 * flag can change, through setRead.
 */
package com.quatenor.chery.bean;

public class MessageBean {

    private String id;
    private String title;
    private String content;
    private String createdAt; // 毫秒时间戳
    private String appTag;
    private boolean read;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getAppTag() {
        return appTag;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
