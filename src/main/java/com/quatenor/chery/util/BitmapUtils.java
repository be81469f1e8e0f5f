/*
 * Decodes Base64 text into a Bitmap, returning null instead of throwing when the text is not valid
 * Base64.
 */
package com.quatenor.chery.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/**
 * 图片编码
 */
public class BitmapUtils {

    /**
     * Base64 文本（不含 "data:image/...;base64," 前缀）转图片；无法解码时返回 null
     */
    public static Bitmap base64ToBitmap(String base64Data) {
        try {
            byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
            // decodeByteArray also returns null when the bytes are valid Base64 but not a
            // supported image.
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }
}
