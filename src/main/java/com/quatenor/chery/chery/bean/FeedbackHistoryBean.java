/*
 * Lists past feedback entries. Each keeps its category, text, creation time and attached picture
 * addresses, plus whether a reply exists and the reply's text and time.
 */
package com.quatenor.chery.chery.bean;

import java.util.List;

public class FeedbackHistoryBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private String id;
        private String category;
        private String content;
        private long createTime;
        /**
         * Primitive, so an entry with no value reads as not replied.
         */
        private boolean reply; // 是否已回复
        private String comment; // 回复内容
        private long updateTime; // 回复时间
        /**
         * The getter returns the stored list itself, not a copy.
         */
        private List<String> attachments; // 图片地址

        public String getId() {
            return id;
        }

        public String getCategory() {
            return category;
        }

        public String getContent() {
            return content;
        }

        public long getCreateTime() {
            return createTime;
        }

        public boolean isReply() {
            return reply;
        }

        public String getComment() {
            return comment;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public List<String> getAttachments() {
            return attachments;
        }
    }
}
