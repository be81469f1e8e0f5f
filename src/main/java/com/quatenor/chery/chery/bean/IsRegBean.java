/*
 * Holds a single registered flag, which reads false when unassigned.
 */
package com.quatenor.chery.chery.bean;

public class IsRegBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private boolean reg;

        public boolean isReg() {
            return reg;
        }
    }
}
