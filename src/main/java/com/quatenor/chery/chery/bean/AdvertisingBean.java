/*
 * Carries one advertisement: the picture, the link to open, how long to stay and whether to offer
 * skipping.
 */
package com.quatenor.chery.chery.bean;

public class AdvertisingBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * An int, so when unassigned it reads as Java's default 0.
         */
        private int countDown; // 广告页停留秒数
        private String jumpUrl;
        private String picture;
        private boolean jump; // 是否显示跳过按钮

        public int getCountDown() {
            return countDown;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getPicture() {
            return picture;
        }

        public boolean isJump() {
            return jump;
        }
    }
}
