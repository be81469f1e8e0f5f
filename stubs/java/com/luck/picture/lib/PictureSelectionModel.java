// Stand-in for PictureSelector 2.x (com.luck.picture.lib): the settings of one picker, passed to
// PictureSelectorActivity by forResult. Video and audio are never listed (the picker shows pictures),
// so previewVideo / enablePreviewAudio have nothing to act on; cropping is not offered.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {

    /** Everything the picker needs to know. */
    static class Config implements Serializable {
        int mimeType;
        int theme;
        int maxSelectNum = 9;
        int minSelectNum;
        int imageSpanCount = 4;
        int selectionMode;
        boolean previewImage = true;
        boolean previewVideo;
        boolean previewAudio;
        boolean camera = true;
        boolean zoomAnim = true;
        boolean compress;
        boolean synchronous = true;
        int overrideWidth;
        int overrideHeight;
        boolean gif;
        int minimumCompressKb = 100;
        ArrayList<LocalMedia> selected = new ArrayList<>();
    }

    static final String EXTRA_CONFIG = "picture_selection_config";

    private final Activity activity;
    private final Config config = new Config();

    PictureSelectionModel(Activity activity, int mimeType) {
        this.activity = activity;
        config.mimeType = mimeType;
    }

    public PictureSelectionModel theme(int themeStyleId) {
        config.theme = themeStyleId;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int max) {
        config.maxSelectNum = max;
        return this;
    }

    public PictureSelectionModel minSelectNum(int min) {
        config.minSelectNum = min;
        return this;
    }

    public PictureSelectionModel imageSpanCount(int span) {
        config.imageSpanCount = span;
        return this;
    }

    public PictureSelectionModel selectionMode(int mode) {
        config.selectionMode = mode;
        return this;
    }

    public PictureSelectionModel previewImage(boolean enable) {
        config.previewImage = enable;
        return this;
    }

    public PictureSelectionModel previewVideo(boolean enable) {
        config.previewVideo = enable;
        return this;
    }

    public PictureSelectionModel enablePreviewAudio(boolean enable) {
        config.previewAudio = enable;
        return this;
    }

    /** A "take a photo" tile first in the grid. */
    public PictureSelectionModel isCamera(boolean camera) {
        config.camera = camera;
        return this;
    }

    /** A short zoom on the picture tapped. */
    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        config.zoomAnim = zoomAnim;
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enable) {
        if (enable) {
            throw new UnsupportedOperationException("this picture picker does not crop");
        }
        return this;
    }

    /** Pictures over minimumCompressSize KB are handed back with a compressed JPEG copy. */
    public PictureSelectionModel compress(boolean compress) {
        config.compress = compress;
        return this;
    }

    /** true: compress before the picker closes, on its thread; false: on a worker thread. */
    public PictureSelectionModel synOrAsy(boolean synchronous) {
        config.synchronous = synchronous;
        return this;
    }

    /** The size, in px, the grid loads its thumbnails at. */
    public PictureSelectionModel glideOverride(int width, int height) {
        config.overrideWidth = width;
        config.overrideHeight = height;
        return this;
    }

    /** Whether GIF pictures are listed. */
    public PictureSelectionModel isGif(boolean gif) {
        config.gif = gif;
        return this;
    }

    /** The pictures shown as already picked. */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selected) {
        config.selected = selected == null ? new ArrayList<>() : new ArrayList<>(selected);
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int kb) {
        config.minimumCompressKb = kb;
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(activity, PictureSelectorActivity.class);
        intent.putExtra(EXTRA_CONFIG, config);
        activity.startActivityForResult(intent, requestCode);
    }
}
