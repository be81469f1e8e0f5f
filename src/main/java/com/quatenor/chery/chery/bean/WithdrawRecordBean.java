/*
 * Holds a paged list of withdrawal records. The result gives the total count across pages plus one
 * page of records. Each record carries a serial number, bank name, amount string, creation time as
 * a long and an int status.
 */
package com.quatenor.chery.chery.bean;

import java.util.List;

public class WithdrawRecordBean {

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

            private String cnsmrSeqNo; // 提现流水号
            private String bankName;
            private String cashAmt;
            private long createTime;
            /**
             * Only the three listed values are described; nothing here maps a status to display
             * text, so callers decide how to show each one, including any other value.
             */
            private int status; // -1 失败，0 处理中，1 已到账

            public String getCnsmrSeqNo() {
                return cnsmrSeqNo;
            }

            public String getBankName() {
                return bankName;
            }

            public String getCashAmt() {
                return cashAmt;
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
