/*
 * Lists bound bank cards, each a DataBean of twelve String fields exposed through getters only;
 * nothing in the class assigns them. Even status, which holds a code, is a String, so it must be
 * compared as text such as "0", not as a number.
 */
package com.quatenor.chery.chery.bean;

import java.util.List;

public class BankCardBean {

    private List<DataBean> result;

    public List<DataBean> getResult() {
        return result;
    }

    public static class DataBean {

        /**
         * A missing status reads as null, so "0".equals(status) is the comparison that tolerates
         * it.
         */
        private String status; // "0" 待验证
        private String bankName;
        private String bankType;
        private String memberAcctNo;
        private String mobile;
        private String memberGlobalId;
        private String memberGlobalType;
        private String memberName;
        private String bindAuthType;
        private String acctOpenBranchName;
        private String cnapsBranchId;
        /**
         * Both branch ids are kept as given; the class checks no format.
         */
        private String eiconBankBranchId;

        public String getStatus() {
            return status;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankType() {
            return bankType;
        }

        public String getMemberAcctNo() {
            return memberAcctNo;
        }

        public String getMobile() {
            return mobile;
        }

        public String getMemberGlobalId() {
            return memberGlobalId;
        }

        public String getMemberGlobalType() {
            return memberGlobalType;
        }

        public String getMemberName() {
            return memberName;
        }

        public String getBindAuthType() {
            return bindAuthType;
        }

        public String getAcctOpenBranchName() {
            return acctOpenBranchName;
        }

        public String getCnapsBranchId() {
            return cnapsBranchId;
        }

        public String getEiconBankBranchId() {
            return eiconBankBranchId;
        }
    }
}
