/*
 * Paged follow-up task response in which result carries a total next to the current page's data.
 * Each entry holds client and intent details, two times as longs, and its list of follow-up
 * records, each with content and a time.
 */
package com.quatenor.chery.bean;

import java.util.List;

public class FollowTaskNewBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * This count is kept apart from data, so on any one page data.size() can be smaller than
         * total.
         */
        private int total;
        private List<DataBean> data;

        public int getTotal() {
            return total;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String clientId;
            private String clientName;
            private String cellphone;
            private String level;
            /**
             * A long here, unlike the String displayTime in FollowTaskBean, so no parsing is
             * needed.
             */
            private long displayTime;
            private long createdAt;
            private String intentSeries;
            private String carIntent;
            /**
             * followTimes and intentTime arrive as strings and must be parsed before any
             * arithmetic.
             */
            private String followTimes;
            private String intentTime;
            private String markName;
            private String description;
            /**
             * Check for null or empty before reading index 0.
             */
            private List<ClientFollowsBean> clientFollows; // 最近一次跟进在前

            public String getClientId() {
                return clientId;
            }

            public String getClientName() {
                return clientName;
            }

            public String getCellphone() {
                return cellphone;
            }

            public String getLevel() {
                return level;
            }

            public long getDisplayTime() {
                return displayTime;
            }

            public long getCreatedAt() {
                return createdAt;
            }

            public String getIntentSeries() {
                return intentSeries;
            }

            public String getCarIntent() {
                return carIntent;
            }

            public String getFollowTimes() {
                return followTimes;
            }

            public String getIntentTime() {
                return intentTime;
            }

            public String getMarkName() {
                return markName;
            }

            public String getDescription() {
                return description;
            }

            public List<ClientFollowsBean> getClientFollows() {
                return clientFollows;
            }

            public static class ClientFollowsBean {

                private String content;
                /**
                 * Spelled createAt, while the outer entry uses createdAt; each getter follows its
                 * own field's spelling.
                 */
                private long createAt;

                public String getContent() {
                    return content;
                }

                public long getCreateAt() {
                    return createAt;
                }
            }
        }
    }
}
