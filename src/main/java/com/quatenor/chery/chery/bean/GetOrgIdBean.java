/*
 * Holds a single organisation id as text, wrapped in result like the other responses here.
 */
package com.quatenor.chery.chery.bean;

public class GetOrgIdBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String orgId;

        public String getOrgId() {
            return orgId;
        }
    }
}
