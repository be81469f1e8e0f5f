/*
 * Unwraps a follow-up task list through result and then data. Each entry carries client contact
 * details, level, planned time, intent fields, description, consultant name and tag fields, all as
 * strings and all read-only.
 */
package com.quatenor.chery.bean;

import java.util.List;

public class FollowTaskBean {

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

            private String clientId;
            private String clientName;
            private String cellphone;
            private String level;
            /**
             * Milliseconds are stored as text, so the value needs Long.parseLong before it can be
             * used as a time; that call throws NumberFormatException on null or non-numeric text.
             */
            private String displayTime; // 计划跟进时间（毫秒）
            private String intentSeries;
            private String carIntent;
            private String description;
            private String consultantName;
            /**
             * Split on commas to get separate labels: "A,B" gives two entries, and an empty string
             * gives one empty entry.
             */
            private String markName; // 标签名，逗号分隔
            private String mark; // 标签编号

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

            public String getDisplayTime() {
                return displayTime;
            }

            public String getIntentSeries() {
                return intentSeries;
            }

            public String getCarIntent() {
                return carIntent;
            }

            public String getDescription() {
                return description;
            }

            public String getConsultantName() {
                return consultantName;
            }

            public String getMarkName() {
                return markName;
            }

            public String getMark() {
                return mark;
            }
        }
    }
}
