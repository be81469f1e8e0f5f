/*
 * Read-only holder for a registration response whose result carries the token set issued on
 * success.
 */
package com.quatenor.chery.chery.bean;

public class RegisterBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private AccessTokenBean accessToken; // 注册成功后直接登录的令牌

        public AccessTokenBean getAccessToken() {
            return accessToken;
        }

        /**
         * Groups the four credentials returned together. Nothing here sets defaults or checks
         * them, so any one of them is null when the response leaves it out.
         */
        public static class AccessTokenBean {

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
}
