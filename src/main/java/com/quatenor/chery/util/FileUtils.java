/*
 * Shrinks images before upload and saves bitmaps to the shared Pictures folder. compressImage
 * reads a reduced bitmap through getSmallBitmap and decodeSampled. It then writes that bitmap as
 * JPEG at quality 80 into the external cache directory, or the internal one when external is
 * unavailable. saveImageToGallery writes at quality 100 and then asks the media scanner to index
 * the file.
 */
package com.quatenor.chery.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.Environment;

import com.quatenor.chery.ui.activity.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片文件处理
 */
public class FileUtils {
    /**
     * 上传前图片的最大尺寸
     */
    private static final int MAX_WIDTH = 480;
    private static final int MAX_HEIGHT = 800;

    /**
     * 缩小并压缩图片，保存到应用缓存目录，返回新文件路径；原图无法读取时返回原路径
     */
    public static String compressImage(String filePath) {
        Bitmap bitmap = getSmallBitmap(filePath);
        if (bitmap == null) {
            return filePath;
        }
        Context context = MyApplication.getInstance();
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File out = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            // Returning the original path lets the caller go on with the full-size image when
            // writing fails.
            return filePath;
        }
        return out.getPath();
    }

    /**
     * 按不超过 480x800 的尺寸读入图片
     */
    public static Bitmap getSmallBitmap(String filePath) {
        return decodeSampled(filePath, MAX_WIDTH, MAX_HEIGHT);
    }

    /**
     * 以 2 的幂缩小读入，使宽高不超过 reqWidth x reqHeight（横竖不限）；无法读取时返回 null
     */
    static Bitmap decodeSampled(String filePath, int reqWidth, int reqHeight) {
        if (filePath == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        // Long side is compared with long side and short with short, so a 3000x4000 portrait photo
        // is checked like a 4000x3000 one.
        int width = Math.max(options.outWidth, options.outHeight);
        int height = Math.min(options.outWidth, options.outHeight);
        int maxLong = Math.max(reqWidth, reqHeight);
        int maxShort = Math.min(reqWidth, reqHeight);
        int inSampleSize = 1;
        // Example with a 4000x3000 image and limits of 480x800: the factor doubles 1, 2, 4, 8 and
        // stops at 8, where 500 ≤ 800 and 375 ≤ 480. If the bounds could not be read, the sizes
        // are not positive, the loop stays at 1 and the second decode returns null.
        while (width / inSampleSize > maxLong || height / inSampleSize > maxShort) {
            inSampleSize *= 2;
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * 保存到系统相册（Pictures 目录）并通知媒体库，成功返回 true
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                return false;
            }
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        // This runs after try-with-resources has closed the stream, so the scanner sees the
        // complete file. The null callback means no scan result is reported.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
        return true;
    }
}
