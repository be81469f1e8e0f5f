/*
 * Speech response: result wraps the recognition token and its expiry time, both read-only. result
 * stays null if it is never filled.
 */
package com.quatenor.chery.bean;

public class SpeechBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String token; // 语音识别令牌
        private long expireTime; // 过期时间

        public String getToken() {
            return token;
        }

        public long getExpireTime() {
            return expireTime;
        }
    }
}
