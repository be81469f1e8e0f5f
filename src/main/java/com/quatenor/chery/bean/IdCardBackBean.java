/*
 * result wraps three strings that have no accessors, so the object is passed along whole instead
 * of being read field by field.
 */
package com.quatenor.chery.bean;

public class IdCardBackBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    /**
     * 身份证反面识别结果，保存时原样随 idCardBack 提交
     */
    public static class ResultBean {

        private String personSign; // 签发机关
        private String personValidDateStart; // 有效期起
        private String personValidDateEnd; // 有效期止
    }
}
