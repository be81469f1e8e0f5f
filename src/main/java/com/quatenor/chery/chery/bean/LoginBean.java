/*
 * Holds the session returned by login: access token, refresh token, open id and client id, all as
 * strings with getters only. ExchangeWxTokenBean.DataBean carries the same four fields plus
 * needBind.
 */
package com.quatenor.chery.chery.bean;

public class LoginBean {

    private DataBean result;

    public DataBean getResult() {
        return result;
    }

    public static class DataBean {

        private String accessToken;
        private String openId;
        private String clientId;
        private String refreshToken;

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
