/*
 * Read-only holder for a follow-up client list: result wraps a list of DataBean rows, each
 * describing one client with contact, level, intent and follow-up details. There are no setters
 * and no constructor with arguments, so fields can only be filled by reflection, as a JSON mapping
 * library does. Any field left unset stays null, or 0 for primitives.
 */
package com.quatenor.chery.managerbean;

import java.util.List;

public class FollowManagerListBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * May be null when nothing filled it, so callers must check it before iterating.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String clientId;
            private String clientName;
            private String cellphone;
            private String level; // 客户等级
            private String consultantName;
            /**
             * Kept as a string of milliseconds, so it must be parsed to a number before date
             * formatting.
             */
            private String displayTime; // 计划跟进时间（毫秒）
            /**
             * A primitive long, so an unset value reads as 0 rather than null.
             */
            private long createAt; // 建档时间
            private String intentSeries; // 意向车系，"编码:名称"
            private String carIntent; // 意向车型，"编码:名称"
            private String intentTime; // 购车时间下标
            private String followTimes;
            /**
             * Can be null, not just empty.
             */
            private List<String> marks;
            /**
             * An unset value reads as 0, which cannot be told apart from the first index.
             */
            private int type; // 战败类型下标，见 Tools.DEFAULT_TYPE
            private String reason;
            private String description;
            /**
             * Unlike createAt, the follow, start and end times here are strings.
             */
            private String lastFollowTime;
            private String startTime;
            private String endTime;
            private String content;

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

            public String getConsultantName() {
                return consultantName;
            }

            public String getDisplayTime() {
                return displayTime;
            }

            public long getCreateAt() {
                return createAt;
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

            public String getFollowTimes() {
                return followTimes;
            }

            public List<String> getMarks() {
                return marks;
            }

            public int getType() {
                return type;
            }

            public String getReason() {
                return reason;
            }

            public String getDescription() {
                return description;
            }

            public String getLastFollowTime() {
                return lastFollowTime;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
