/*
 * Unwraps a list of invited clients through result and then data. Each entry has client details,
 * the invite time, intent fields, a description, markName, and the latest follow-up's content and
 * time, all read-only through getters.
 */
package com.quatenor.chery.bean;

import java.util.List;

public class InvitedToStoreBean {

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
             * A long here, while ExhibitionFollowBean carries inviteTime as a string, so convert
             * when moving a value between the two.
             */
            private long inviteTime; // 预约到店时间
            private String intentSeries;
            private String carIntent;
            /**
             * An int index here, while FollowTaskNewBean carries intentTime as a string.
             */
            private int intentTime; // 购车时间下标
            private String description;
            private String content; // 最近跟进内容
            private long createAt; // 最近跟进时间
            private String markName;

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

            public long getInviteTime() {
                return inviteTime;
            }

            public String getIntentSeries() {
                return intentSeries;
            }

            public String getCarIntent() {
                return carIntent;
            }

            public int getIntentTime() {
                return intentTime;
            }

            public String getDescription() {
                return description;
            }

            public String getContent() {
                return content;
            }

            public long getCreateAt() {
                return createAt;
            }

            public String getMarkName() {
                return markName;
            }
        }
    }
}
