// Stand-in for PictureSelector 2.x (com.luck.picture.lib), whose served versions lack the API the app
// calls: the selection modes and the result extra.
package com.luck.picture.lib.config;

public final class PictureConfig {

    /** Several pictures may be picked (up to maxSelectNum); any other mode picks one. */
    public static final int MULTIPLE = 2;

    /** Extra of the picker's result intent holding the picked LocalMedia list. */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private PictureConfig() {
    }
}
