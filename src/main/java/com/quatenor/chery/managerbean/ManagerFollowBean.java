/*
 * Read-only holder for follow-up records grouped by day: result wraps a list of DataBean days.
 * Each day has its date, a count of the people followed that day and one ListBean per record.
 * Values arrive only by reflection, so unset strings and lists stay null.
 */
package com.quatenor.chery.managerbean;

import java.util.List;

public class ManagerFollowBean {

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

            /**
             * A primitive long, so a missing date reads as 0.
             */
            private long time; // 当天日期
            /**
             * A string, so it needs parsing before it can be used as a number.
             */
            private String recordNum; // 当天跟进人数
            private List<ListBean> list;

            public long getTime() {
                return time;
            }

            public String getRecordNum() {
                return recordNum;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {

                private String clientId;
                private String name;
                private String cellphone;
                /**
                 * Both this and nextTime are millisecond strings that must be parsed before
                 * formatting.
                 */
                private String shopTime; // 到店时间（毫秒）
                private String content; // 跟进结果
                private String nextTime; // 下次跟进时间（毫秒）
                /**
                 * Can be null rather than empty.
                 */
                private List<String> markName;

                public String getClientId() {
                    return clientId;
                }

                public String getName() {
                    return name;
                }

                public String getCellphone() {
                    return cellphone;
                }

                public String getShopTime() {
                    return shopTime;
                }

                public String getContent() {
                    return content;
                }

                public String getNextTime() {
                    return nextTime;
                }

                public List<String> getMarkName() {
                    return markName;
                }
            }
        }
    }
}
