/*
 * Holds one page of notifications: a total and the messages. Each message has an id, title, text,
 * thumbnail, read flag and creation time, plus jump data made of jumpUrl, jumpPage and a params
 * map.
 */
package com.quatenor.chery.chery.bean;

import java.util.HashMap;
import java.util.List;

public class NotificationCenterGetDetailListBean {

    private DataBean result;

    public DataBean getResult() {
        return result;
    }

    public static class DataBean {

        private int total;
        private List<MessagesBean> messages;

        public int getTotal() {
            return total;
        }

        public List<MessagesBean> getMessages() {
            return messages;
        }

        public static class MessagesBean {

            private String id;
            private String title;
            private String content;
            private String thumbnailUrl;
            /**
             * Primitive, so a message with no value reads as unread.
             */
            private boolean isRead;
            private long createdAt;
            private String jumpUrl;
            private String jumpPage;
            /**
             * Declared as the concrete HashMap. The getter hands back this same map, so changes
             * made through it change this message.
             */
            private HashMap<String, String> params; // 跳转参数，如 cnsmrSeqNo、id

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getThumbnailUrl() {
                return thumbnailUrl;
            }

            /**
             * Named isIsRead because the field itself is isRead.
             */
            public boolean isIsRead() {
                return isRead;
            }

            public long getCreatedAt() {
                return createdAt;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public String getJumpPage() {
                return jumpPage;
            }

            public HashMap<String, String> getParams() {
                return params;
            }
        }
    }
}
