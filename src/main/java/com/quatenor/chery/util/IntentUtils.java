/*
 * Opens the system messaging compose screen addressed to a phone number.
 */
package com.quatenor.chery.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * 系统功能跳转
 */
public class IntentUtils {

    /**
     * 打开短信编辑页，收件人为 phone
     */
    public static void sendSms(Activity activity, String phone) {
        // An smsto: URI opens a draft; nothing is sent automatically.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
        activity.startActivity(intent);
    }
}
