/*
 * Holds one page of account transactions, with total as its own field. Each entry names the
 * transaction type, gives the amount as text and records its last update time as a long.
 */
package com.quatenor.chery.chery.bean;

import java.util.List;

public class ExpenditureDetailBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private int total;
        private List<DataBean> data;

        public int getTotal() {
            return total;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String tranType; // 交易类型名称，如 提现
            /**
             * Text, so a value such as "100.00" must be parsed before any sum.
             */
            private String tranAmt;
            private long updateTime;

            public String getTranType() {
                return tranType;
            }

            public String getTranAmt() {
                return tranAmt;
            }

            public long getUpdateTime() {
                return updateTime;
            }
        }
    }
}
