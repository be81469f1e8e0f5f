/*
 * Returns the saved identity-card photo addresses, front and back, together with the saved
 * front-side details. The type of those details is reused from IdCardForntBean in the
 * com.quatenor.chery.bean package, not this one.
 */
package com.quatenor.chery.chery.bean;

import com.quatenor.chery.bean.IdCardForntBean;

public class CardBean {

    private DataBean result;

    public DataBean getResult() {
        return result;
    }

    public static class DataBean {

        private String forntUrl; // 身份证正面照片
        private String backUrl; // 身份证反面照片
        private IdCardForntBean.ResultBean idCardFornt; // 已保存的身份证正面信息

        public String getForntUrl() {
            return forntUrl;
        }

        public String getBackUrl() {
            return backUrl;
        }

        public IdCardForntBean.ResultBean getIdCardFornt() {
            return idCardFornt;
        }
    }
}
