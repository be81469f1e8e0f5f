// Stand-in for the Weibo SDK 4.x API (com.sina.weibo.sdk.statistic.WBAgent): the statistics settings.
// Nothing is uploaded from here; the settings are kept so they can be read back.
package com.sina.weibo.sdk.statistic;

public class WBAgent {

    private static String appKey;
    private static String channel;
    private static boolean activityDurationTrack = true;
    private static long uploadInterval;

    public static void setAppKey(String key) {
        appKey = key;
    }

    public static void setChannel(String name) {
        channel = name;
    }

    public static void openActivityDurationTrack(boolean open) {
        activityDurationTrack = open;
    }

    /** The upload interval in ms; Weibo accepts 90 s to 8 h. */
    public static void setUploadInterval(long interval) throws Exception {
        if (interval < 90000L || interval > 8 * 3600000L) {
            throw new Exception("upload interval must be between 90s and 8h");
        }
        uploadInterval = interval;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getChannel() {
        return channel;
    }

    public static boolean isActivityDurationTrack() {
        return activityDurationTrack;
    }

    public static long getUploadInterval() {
        return uploadInterval;
    }
}
