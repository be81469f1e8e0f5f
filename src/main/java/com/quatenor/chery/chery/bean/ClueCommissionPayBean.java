/*
 * Holds one page of commission payment records for leads. total is its own field, not derived from
 * the data list. Each record carries a type, amount, creation time, lead number, payment state,
 * phone, and car series and model.
 */
package com.quatenor.chery.chery.bean;

import java.util.List;

public class ClueCommissionPayBean {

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

            private String commissionType;
            /**
             * Text, so "12.50" keeps its digits exactly but must be parsed before adding.
             */
            private String amount;
            private long createTime;
            private String leadNo;
            /**
             * A String here, unlike CommissionBean where shareStatus is an int, so compare with
             * "1", not 1.
             */
            private String shareStatus; // "0" 待支付，"1" 已支付，"2" 已支付待确认
            private String phone;
            private String categoryName; // 车系
            private String itemName; // 车型

            public String getCommissionType() {
                return commissionType;
            }

            public String getAmount() {
                return amount;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getLeadNo() {
                return leadNo;
            }

            public String getShareStatus() {
                return shareStatus;
            }

            public String getPhone() {
                return phone;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public String getItemName() {
                return itemName;
            }
        }
    }
}
