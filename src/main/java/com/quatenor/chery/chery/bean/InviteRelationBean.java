/*
 * Describes the user's invitation link: whether they collaborate, who invited them, belongOrg and
 * orgName, an employee number and a position. Every field except collaborate is a string.
 */
package com.quatenor.chery.chery.bean;

public class InviteRelationBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * Primitive, so it reads false when unassigned.
         */
        private boolean collaborate;
        private String invntePerson; // 邀请人
        private String belongOrg;
        private String orgName;
        private String empNo;
        private String position;

        public boolean isCollaborate() {
            return collaborate;
        }

        public String getInvntePerson() {
            return invntePerson;
        }

        public String getBelongOrg() {
            return belongOrg;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getEmpNo() {
            return empNo;
        }

        public String getPosition() {
            return position;
        }
    }
}
