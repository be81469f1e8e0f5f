package com.quatenor.chery.wxapi.func;

import android.graphics.Bitmap;

/**
 * A web page to share: its link, title, description and thumbnail (a bitmap, else the icon).
 */
public class ShareBean {
    public String url;
    public int iconRes;
    public String title;
    public String description;
    public Bitmap bitmap;

    public ShareBean(String url, int iconRes, String title, String description, Bitmap bitmap) {
        this.url = url;
        this.iconRes = iconRes;
        this.title = title;
        this.description = description;
        this.bitmap = bitmap;
    }
}
