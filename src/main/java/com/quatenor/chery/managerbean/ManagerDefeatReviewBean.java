/*
 * Read-only holder for defeat applications awaiting review: result wraps a list of DataBean rows.
 * Each row carries the audit and apply ids, the client, the follow count and the stated defeat
 * type, reason and description. There are only getters, so values arrive by reflection, and unset
 * fields stay null or 0.
 */
package com.quatenor.chery.managerbean;

import java.util.List;

public class ManagerDefeatReviewBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String auditId;
            private String applyId;
            private String clientId;
            private String name;
            private String cellphone1;
            private String level;
            private String consultantName;
            /**
             * A long of minutes, so an unset value reads as 0 minutes.
             */
            private long retrieveTime; // 距申请的分钟数
            /**
             * Kept as a string even though it holds a count.
             */
            private String num; // 跟进次数
            /**
             * Spelled createdAt here, unlike createAt in FollowManagerListBean.
             */
            private long createdAt; // 建档时间
            private String intentSeries;
            private String carIntent;
            private String intentTime;
            /**
             * Named markList, not marks as in FollowManagerListBean.
             */
            private List<String> markList;
            /**
             * A long here, whereas FollowManagerListBean keeps lastFollowTime as a string.
             */
            private long lastFollowTime;
            /**
             * A string here, while FollowManagerListBean stores its type as an int index.
             */
            private String type; // 战败类型
            private String reason;
            private String description;

            public String getAuditId() {
                return auditId;
            }

            public String getApplyId() {
                return applyId;
            }

            public String getClientId() {
                return clientId;
            }

            public String getName() {
                return name;
            }

            public String getCellphone1() {
                return cellphone1;
            }

            public String getLevel() {
                return level;
            }

            public String getConsultantName() {
                return consultantName;
            }

            public long getRetrieveTime() {
                return retrieveTime;
            }

            public String getNum() {
                return num;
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

            public String getIntentTime() {
                return intentTime;
            }

            public List<String> getMarkList() {
                return markList;
            }

            public long getLastFollowTime() {
                return lastFollowTime;
            }

            public String getType() {
                return type;
            }

            public String getReason() {
                return reason;
            }

            public String getDescription() {
                return description;
            }
        }
    }
}
