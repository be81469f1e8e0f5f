/*
 * Measures and empties the app's internal cache directory and, when external storage is mounted,
 * its external cache directory too. Both public methods walk the same two directories recursively,
 * so the size report and the clearing cover the same files. The total is formatted into KB, MB or
 * GB with two decimals.
 */
package com.quatenor.chery.chery.util;

import android.content.Context;
import android.os.Environment;

import com.quatenor.chery.R;

import java.io.File;
import java.math.BigDecimal;

/**
 * 应用缓存（内部 cache 目录和外部 cache 目录）的大小统计与清除
 */
public class DataCleanManager {

    /**
     * 缓存总大小，不足 1KB 时返回"无缓存"的文字
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        // The external directory is read only while storage is mounted; if getExternalCacheDir
        // still returns null, getFolderSize counts it as 0.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(context, cacheSize);
    }

    /**
     * 清除内部和外部 cache 目录下的所有文件（目录本身保留）
     */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    private static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        // listFiles returns null on an I/O error or when the path cannot be listed, which ends the
        // walk for this directory.
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Subdirectories are emptied first because File.delete cannot remove a directory that
            // still has children.
            if (child.isDirectory()) {
                deleteDir(child);
            }
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * 格式化大小，如 1536 字节为 "1.50KB"
     */
    private static String getFormatSize(Context context, long size) {
        double kiloByte = size / 1024d;
        // Under 1024 bytes the method returns the localized empty-cache text instead of a number.
        if (kiloByte < 1) {
            return context.getString(R.string.clear_system_cache_empty);
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return format(kiloByte) + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return format(megaByte) + "MB";
        }
        return format(gigaByte) + "GB";
    }

    private static String format(double value) {
        // Going through Double.toString uses the short decimal form of the double, so 1.005 rounds
        // half up to 1.01 instead of being cut by binary error.
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
