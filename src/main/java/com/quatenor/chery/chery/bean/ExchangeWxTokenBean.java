/*
 * Carries the answer to a WeChat sign-in exchange. The four token fields match LoginBean.DataBean
 * one for one, and needBind adds the case where phone binding is still required. LoginBean is a
 * different type, so code handling both must read each one separately.
 */
package com.quatenor.chery.chery.bean;

public class ExchangeWxTokenBean {

    private DataBean result;

    public DataBean getResult() {
        return result;
    }

    public static class DataBean {

        private boolean needBind; // true：微信未绑定手机号
        private String accessToken;
        private String openId;
        private String clientId;
        private String refreshToken;

        public boolean isNeedBind() {
            return needBind;
        }

        public String getAccessToken() {
            return accessToken;
        }

        public String getOpenId() {
            return openId;
        }

        public String getClientId() {
            return clientId;
        }

        public String getRefreshToken() {
            return refreshToken;
        }
    }
}
