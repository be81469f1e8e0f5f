package com.quatenor.chery.config;

/**
 * 第三方服务的应用标识
 */
public class ApiContract {
    /**
     * 语音识别 appKey
     */
    public static final String MY_SPEECH_APP_KEY = "YOUR_SPEECH_APP_KEY";
}
