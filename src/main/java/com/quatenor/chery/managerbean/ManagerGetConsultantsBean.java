/*
 * Holds a consultant list in which result is itself the list of id-and-name pairs, not an object
 * wrapping a data list as in the other beans here.
 */
package com.quatenor.chery.managerbean;

import java.util.List;

public class ManagerGetConsultantsBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private String accountId;
        private String name;

        public String getAccountId() {
            return accountId;
        }

        public String getName() {
            return name;
        }
    }
}
