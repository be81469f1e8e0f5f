/*
 * Unwraps a list of InsuranceBean under result.data; either level can be null if absent.
 */
package com.quatenor.chery.bean;

import java.util.List;

public class GetInsurancePlanBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private List<InsuranceBean> data;

        public List<InsuranceBean> getData() {
            return data;
        }
    }
}
