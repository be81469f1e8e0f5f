// Stand-in for PictureSelector 2.x (com.luck.picture.lib): the kinds of media a gallery lists. This
// stand-in lists pictures only.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private static final int TYPE_IMAGE = 1;

    public static int ofImage() {
        return TYPE_IMAGE;
    }

    private PictureMimeType() {
    }
}
