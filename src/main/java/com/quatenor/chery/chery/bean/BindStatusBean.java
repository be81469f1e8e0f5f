/*
 * Reports which third-party accounts are bound. statusParams holds one type-and-flag pair per
 * entry, and accountProfile holds the bound WeChat nickname.
 */
package com.quatenor.chery.chery.bean;

import java.util.List;

public class BindStatusBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private List<StatusParamsBean> statusParams;
        private AccountProfileBean accountProfile;

        public List<StatusParamsBean> getStatusParams() {
            return statusParams;
        }

        public AccountProfileBean getAccountProfile() {
            return accountProfile;
        }

        public static class StatusParamsBean {

            private String type; // WEIXIN
            private boolean isBind;

            public String getType() {
                return type;
            }

            /**
             * Named isIsBind because the field itself is called isBind and the getter adds its own
             * "is" prefix.
             */
            public boolean isIsBind() {
                return isBind;
            }
        }

        public static class AccountProfileBean {

            private String wechat; // 已绑定的微信昵称

            public String getWechat() {
                return wechat;
            }
        }
    }
}
