// Stand-in for the supaur share library (com.supaur.share.lib.entity.ShareBean): what to share. A link
// share has title, description, url and a thumbnail url; a poster share has only the base64 image in
// the static imageData.
package com.supaur.share.lib.entity;

public class ShareBean {

    /** Base64 (no data: prefix) of the poster image for the next poster share. */
    public static String imageData;

    public String title;
    public String description;
    public String url;
    public String imageUrl;

    public ShareBean(String title, String description) {
        this(title, description, "", "");
    }

    public ShareBean(String title, String description, String url, String imageUrl) {
        this.title = title;
        this.description = description;
        this.url = url;
        this.imageUrl = imageUrl;
    }
}
