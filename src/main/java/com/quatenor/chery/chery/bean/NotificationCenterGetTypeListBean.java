/*
 * Lists notification topics. Each topic has an id, name, image and unread count, plus a nested
 * preview holding message text and a creation time.
 */
package com.quatenor.chery.chery.bean;

import java.util.List;

public class NotificationCenterGetTypeListBean {

    private List<DataBean> result;

    public List<DataBean> getResult() {
        return result;
    }

    public static class DataBean {

        private String topicId;
        private String topicName;
        private String imageUrl;
        /**
         * Unassigned, it reads as 0, the same as having no unread messages.
         */
        private int unread;
        /**
         * Reading the preview's content needs a null check on getMessageBeanDto() first.
         */
        private MessageBeanDtoBean messageBeanDto; // 该类最新一条消息

        public String getTopicId() {
            return topicId;
        }

        public String getTopicName() {
            return topicName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getUnread() {
            return unread;
        }

        public MessageBeanDtoBean getMessageBeanDto() {
            return messageBeanDto;
        }

        public static class MessageBeanDtoBean {

            private String content;
            private long createdAt;

            public String getContent() {
                return content;
            }

            public long getCreatedAt() {
                return createdAt;
            }
        }
    }
}
