/*
 * Lists verification records, each pairing an audit type with a numeric status and a refusal
 * reason. Both codes are ints, so an unassigned auditType reads as 0, which neither listed type
 * uses.
 */
package com.quatenor.chery.chery.bean;

import java.util.List;

public class GetIdCardStatusBean {

    private List<DataBean> result;

    public List<DataBean> getResult() {
        return result;
    }

    public static class DataBean {

        private int auditType; // 1 身份证，2 营业执照
        private int status; // 0 未认证，1 审核中，2 已通过，3 未通过
        private String refuseReason;

        public int getAuditType() {
            return auditType;
        }

        public int getStatus() {
            return status;
        }

        public String getRefuseReason() {
            return refuseReason;
        }
    }
}
