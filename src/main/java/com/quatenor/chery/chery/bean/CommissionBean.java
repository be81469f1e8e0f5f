/*
 * Holds one page of commission records, with total reported separately from the data list. Each
 * record has a type, an amount as text, a creation time, a lead number, and numeric payout and
 * settlement codes.
 */
package com.quatenor.chery.chery.bean;

import java.util.List;

public class CommissionBean {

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
            private String amount;
            private long createTime;
            private String leadNo;
            /**
             * An int here, unlike ClueCommissionPayBean's String shareStatus, so the two record
             * types can't share status checks.
             */
            private int shareStatus; // 1 已分账
            /**
             * When unassigned it reads as 0, which matches neither listed code.
             */
            private int settlementType; // 1 线上结算，2 线下结算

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

            public int getShareStatus() {
                return shareStatus;
            }

            public int getSettlementType() {
                return settlementType;
            }
        }
    }
}
