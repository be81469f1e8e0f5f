/*
 * Static helpers shared across the app's screens, all members static, with one piece of mutable
 * state: the last-click time behind IsNoDoubleClick. The tables at the top map server codes or
 * indexes to display text, colours and badge bitmaps. getLevel and getMarkList render those badges
 * through drawBadge, which sizes them with dip2px. The image helpers turn URLs, views and files
 * into bitmaps or JPEG files, and getImageAbsolutePath resolves picker Uris to paths through
 * getDataColumn. returnBitMap is the only method that runs off the calling thread, and it reports
 * back through a Handler.
 */
package com.quatenor.chery.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.quatenor.chery.config.AppHttpUrl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通用工具
 */
public class Tools {
    /**
     * 意向购车时间，下标即服务端的 intentTime 编码
     */
    public static final String[] BUY_CAR_TIME = {"一周内成交", "半个月内成交", "3个月内成交", "3个月以上成交", "没有明确时间"};
    /**
     * 贷款期限（月）
     */
    public static final String[] LOAN_TIME = {"12", "24", "36", "48", "60"};
    /**
     * 首付比例，下标 0..3 对应 0.3..0.6
     */
    public static final String[] PAYMENT_RATIO = {"30%", "40%", "50%", "60%"};
    public static final String[] GENDER = {"男", "女"};
    /**
     * 战败类型，下标即服务端的编码
     */
    public static final String[] DEFAULT_TYPE = {"他品牌品购车", "同品牌购车", "取消计划"};
    /**
     * 试驾状态编码与显示文字
     */
    public static final Map<String, String> TEST_DRIVER_STATUS = new HashMap<String, String>() {
        {
            // Keys are the server's status codes, and get with an unknown code returns null, so
            // callers must handle a missing label.
            put("WAIT_ALLOT", "待分配");
            put("WAIT_CHECK", "待确认");
            put("WAIT_DRIVE", "待试驾");
            put("NO_DRIVE", "未试驾");
            put("DRIVING", "试驾中");
            put("DRIVED", "已完成");
            put("ASSESSED", "已评价");
            put("EXPIRED", "已过期");
            put("CANCLE_RESERVATION", "取消预约");
        }
    };

    /**
     * 客户等级编码与显示字母、颜色
     */
    private static final Map<String, String> LEVEL_NAMES = new HashMap<String, String>() {
        {
            // LEVEL_NAMES and LEVEL_COLORS must keep the same keys. getLevel fetches and unboxes
            // the colour only after the name is found, so a key present here but missing from
            // LEVEL_COLORS would throw.
            put("0", "H");
            put("1", "A");
            put("2", "B");
            put("5", "F");
        }
    };
    private static final Map<String, Integer> LEVEL_COLORS = new HashMap<String, Integer>() {
        {
            put("0", Color.parseColor("#FF485B"));
            put("1", Color.parseColor("#FF9500"));
            put("2", Color.parseColor("#4A90E2"));
            put("5", Color.parseColor("#999999"));
        }
    };
    /**
     * 客户标记位（服务端 mark 为各位之和）与图标文字
     */
    private static final long[] MARK_BITS = {65536, 16, 256, 4};
    /**
     * MARK_BITS, MARK_NAMES and MARK_COLORS are parallel arrays, where index i describes one flag.
     * All three must keep the same length and order, which is also the order of the badges
     * getMarkList returns.
     */
    private static final String[] MARK_NAMES = {"店", "驾", "订", "败"};
    private static final int[] MARK_COLORS = {
            Color.parseColor("#4A90E2"), Color.parseColor("#00C7B2"),
            Color.parseColor("#FF9500"), Color.parseColor("#999999")};

    /**
     * 佣金类型编码与显示文字
     */
    private static final Map<String, String> COMMISSION_TYPES = new HashMap<String, String>() {
        {
            put("1", "线索佣金");
            put("2", "到店佣金");
            put("3", "成交佣金");
        }
    };

    /**
     * Time of the last click accepted by IsNoDoubleClick, shared by every caller in the process.
     * It starts at 0, so the first click always passes.
     */
    private static long lastClickTime;

    public static void showToast(Context context, String msg) {
        // A null context or empty text is ignored, so callers can pass raw server messages without
        // checking them first.
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 接口返回的错误提示；没有错误信息时显示状态码
     */
    public static void showError(Context context, int status, String message) {
        // When StringUtils.isNull judges the message absent, the toast shows the status code, e.g.
        // 500 inside the fallback text; otherwise the server's message is shown as is.
        if (StringUtils.isNull(message)) {
            showToast(context, "请求失败（" + status + "）");
        } else {
            showToast(context, message);
        }
    }

    /**
     * 按当前设置重新生成所有接口地址（见 AppHttpUrl）
     */
    public static void setHttpUrl() {
        // Uses the system property named by AppHttpUrl.SERVER_PROPERTY when it is set, and
        // otherwise the default AppHttpUrl.SERVER.
        AppHttpUrl.setServer(System.getProperty(AppHttpUrl.SERVER_PROPERTY, AppHttpUrl.SERVER));
    }

    /**
     * 已登录：保存有 accessToken
     */
    public static boolean isLogining() {
        // The empty default means a missing key reads as logged out.
        return !StringUtils.isNull(MySharedPreference.get("accessToken", ""));
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values to the nearest pixel. At density 3.0,
        // 18dp gives 54.5, which is cast to 54; at density 2.75 it gives 49.5 + 0.5 = 50.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's status_bar_height dimension by name, and returns 0 when the
        // identifier lookup finds nothing.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // 0 here, and an empty name in getVersionName, stand for a failed package lookup.
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Looks up the app's own package with no flags. NameNotFoundException is logged and
            // mapped to null for the version getters.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Only a connected active network counts, so a network that is still connecting reports
        // false.
        return info != null && info.isConnected();
    }

    /**
     * 本应用是否有页面在运行（任务栈中有 packageName 的页面）
     */
    public static boolean isAppRunning(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Scans up to 100 tasks and matches the package against either the top or the base
        // activity. A task started by this app therefore still counts while another app's page
        // sits on top of it.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(100);
        if (tasks == null) {
            return false;
        }
        for (ActivityManager.RunningTaskInfo task : tasks) {
            if ((task.topActivity != null && packageName.equals(task.topActivity.getPackageName()))
                    || (task.baseActivity != null && packageName.equals(task.baseActivity.getPackageName()))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 两次点击间隔超过 1 秒时返回 true
     */
    public static synchronized boolean IsNoDoubleClick() {
        long time = System.currentTimeMillis();
        // Accepts a click only when strictly more than 1000 ms have passed. Rejected clicks don't
        // move the timestamp, so rapid tapping gets through once per second rather than being
        // blocked indefinitely.
        if (time - lastClickTime > 1000) {
            lastClickTime = time;
            return true;
        }
        return false;
    }

    public static void callPhone(Activity activity, String phone) {
        // ACTION_CALL places the call directly instead of opening the dialer, so the CALL_PHONE
        // permission must already be granted, or startActivity throws SecurityException.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        activity.startActivity(intent);
    }

    /**
     * 11 位大陆手机号
     */
    public static boolean isMobilePhone(String phone) {
        return TestPhoneOrOthersUtils.isMobile(phone);
    }

    /**
     * 是否含有表情符号
     */
    public static boolean isEmoji(String str) {
        if (str == null) {
            return false;
        }
        int i = 0;
        while (i < str.length()) {
            // Walks by code point and advances by charCount, so a surrogate pair is tested once as
            // a whole character rather than as two halves.
            int cp = str.codePointAt(i);
            if ((cp >= 0x1F000 && cp <= 0x1FAFF) || (cp >= 0x2600 && cp <= 0x27BF)
                    || (cp >= 0x2300 && cp <= 0x23FF) || (cp >= 0x2B00 && cp <= 0x2BFF)
                    || (cp >= 0xE0000 && cp <= 0xE007F) || cp == 0xFE0F || cp == 0x200D || cp == 0x20E3
                    || cp == 0x3030 || cp == 0x303D || cp == 0x3297 || cp == 0x3299) {
                return true;
            }
            i += Character.charCount(cp);
        }
        return false;
    }

    /**
     * 整数文本加千分位，如 "1234567" 变为 "1,234,567"
     */
    public static String addComma(String str) {
        if (str == null) {
            return "";
        }
        String sign = "";
        String digits = str;
        // Only a leading minus is handled. Every other character is grouped as if it were a digit,
        // so the input must be a plain integer; for example "-1234" becomes "-1,234".
        if (digits.startsWith("-")) {
            sign = "-";
            digits = digits.substring(1);
        }
        StringBuilder sb = new StringBuilder();
        int count = 0;
        for (int i = digits.length() - 1; i >= 0; i--) {
            sb.append(digits.charAt(i));
            // Trace for "1234567": characters are appended from the right, with a comma after
            // every third one unless it is the last digit, giving "765,432,1", which reverse()
            // turns into "1,234,567". The i > 0 check keeps "123" from becoming ",123".
            if (++count % 3 == 0 && i > 0) {
                sb.append(',');
            }
        }
        return sign + sb.reverse();
    }

    /**
     * 去掉 HTML 标签与常见转义，只留文字
     */
    public static String deleteHtml(String html) {
        if (html == null) {
            return "";
        }
        // The order matters. Script and style blocks are dropped together with their contents
        // first. <br> becomes a newline before the generic tag strip can erase it. &amp; is
        // decoded last, so "&amp;lt;" ends as "&lt;" rather than "<".
        String text = html.replaceAll("(?is)<(script|style)[^>]*>.*?</\\1>", "")
                .replaceAll("(?i)<br\\s*/?>", "\n")
                .replaceAll("<[^>]+>", "")
                .replace("&nbsp;", " ")
                .replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&quot;", "\"")
                .replace("&amp;", "&");
        return text.trim();
    }

    public static void ImageLoaderShow(Context context, String url, ImageView imageView) {
        // Glide loads asynchronously and ties the request to the given context's lifecycle.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 客户等级图标（H/A/B/F）；未知等级返回 null
     */
    public static Bitmap getLevel(String level, Context context) {
        // Example: level "1" gives a round badge with the letter A in its colour, while "3" has no
        // entry and returns null, so callers must check the result.
        String name = LEVEL_NAMES.get(level);
        if (name == null) {
            return null;
        }
        return drawBadge(context, name, LEVEL_COLORS.get(level), true);
    }

    /**
     * 客户标记图标：mark 为各标记位之和，每个已置位的标记一个图标
     */
    public static List<Bitmap> getMarkList(String mark, Context context) {
        List<Bitmap> list = new ArrayList<>();
        if (StringUtils.isNull(mark)) {
            return list;
        }
        long value;
        try {
            // A mark that is not numeric yields an empty list instead of an exception.
            value = Long.parseLong(mark.trim());
        } catch (NumberFormatException e) {
            return list;
        }
        for (int i = 0; i < MARK_BITS.length; i++) {
            // Each flag is tested by bitwise AND in array order. Mark 272 is 256 + 16, so it
            // yields the second badge and then the third.
            if ((value & MARK_BITS[i]) != 0) {
                list.add(drawBadge(context, MARK_NAMES[i], MARK_COLORS[i], false));
            }
        }
        return list;
    }

    private static Bitmap drawBadge(Context context, String text, int color, boolean round) {
        // Every badge is an 18dp square, and its text is sized at 60% of the edge.
        int size = dip2px(context, 18);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        if (round) {
            // round gives a circle, used for levels; otherwise the badge is a square whose corner
            // radius is a fifth of the edge, used for marks.
            canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        } else {
            float radius = size / 5f;
            canvas.drawRoundRect(new RectF(0, 0, size, size), radius, radius, paint);
        }
        paint.setColor(Color.WHITE);
        paint.setTextSize(size * 0.6f);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Ascent is negative and descent positive, so subtracting their half-sum from the centre
        // places the middle of the glyphs at the badge's centre.
        canvas.drawText(text, size / 2f, size / 2f - (fm.ascent + fm.descent) / 2f, paint);
        return bitmap;
    }

    /**
     * 佣金类型的显示文字；未知类型原样显示
     */
    public static String getCommissionPayStatus(String type) {
        // Example: "2" maps to its label, while an unknown code such as "9" goes through
        // StringUtils.getNotNullString, so the raw code is shown.
        String name = COMMISSION_TYPES.get(type);
        return name == null ? StringUtils.getNotNullString(type) : name;
    }

    /**
     * 把 url 生成二维码显示在 imageView 上
     */
    public static void createQrCode(Context context, ImageView imageView, String url) {
        // The QR code is encoded at 200dp, so the matrix already matches the bitmap's pixel size
        // and no scaling is needed.
        int size = dip2px(context, 200);
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            // UTF-8 lets non-ASCII URLs encode. MARGIN 1 keeps a one-module quiet zone instead of
            // the library's wider default.
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, size, size, hints);
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // Row-major copy: pixel (x, y) goes to index y * size + x, which matches
                    // setPixels with a stride of size.
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
            imageView.setImageBitmap(bitmap);
        } catch (WriterException e) {
            // If encoding fails, the image view keeps whatever it showed before.
            e.printStackTrace();
        }
    }

    /**
     * 在后台下载图片，完成后把 Bitmap（失败时为 null）作为 msg.obj 发给 handler
     */
    public static void returnBitMap(final String url, final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    // Connect timeout of 20 s.
                    conn.setConnectTimeout(20000);
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    // decodeStream returns null for data it cannot decode, so the handler can
                    // receive null even when no exception was thrown.
                    bitmap = BitmapFactory.decodeStream(is);
                    is.close();
                    conn.disconnect();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The message is sent in every outcome with what = 0, so the receiver always gets
                // exactly one message. Which thread handles it depends on the Handler's looper.
                handler.obtainMessage(0, bitmap).sendToTarget();
            }
        }).start();
    }

    /**
     * 截取整个 ScrollView 的内容；path 不为空时另存为 path + name（JPEG）
     */
    public static Bitmap getBitmapByView(ScrollView scrollView, String path, String name) {
        int height = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            // Summing the child heights measures the full scrollable content rather than just the
            // visible window, so parts that are off screen are captured too.
            height += scrollView.getChildAt(i).getHeight();
        }
        // Both sides are clamped to at least 1 because createBitmap rejects zero sizes, e.g.
        // before layout. RGB_565 has no alpha, so the canvas is filled white before the view
        // draws.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(scrollView.getWidth(), 1), Math.max(height, 1), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        scrollView.draw(canvas);
        if (!TextUtils.isEmpty(path)) {
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // name must be non-null. The stream is closed by try-with-resources, and write errors
            // are only logged; the bitmap is still returned.
            try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * 压缩图片：按不超过 1280 像素的尺寸读入，以 quality 质量保存为 destPath，返回 destPath；
     * 原图无法读取时返回原路径
     */
    public static String compressImage(Context context, String srcPath, String destPath, int quality) {
        // Every failure path returns srcPath, so the caller always gets a path to upload, either
        // the compressed file or the original.
        Bitmap bitmap = FileUtils.decodeSampled(srcPath, 1280, 1280);
        if (bitmap == null) {
            return srcPath;
        }
        File dest = new File(destPath);
        // Parent folders are created before the file is opened for writing.
        if (dest.getParentFile() != null && !dest.getParentFile().exists()) {
            dest.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(dest)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return srcPath;
        }
        return destPath;
    }

    /**
     * 相册或文件 Uri 对应的文件路径
     */
    public static String getImageAbsolutePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // file Uris already carry the path.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String authority = uri.getAuthority();
            if ("com.android.providers.media.documents".equals(authority)) {
                // Media document ids look like type:id, e.g. "image:42", so the part after the
                // colon is matched against _ID in the images table.
                String id = docId.split(":")[1];
                return getDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Images.Media._ID + "=?", new String[]{id});
            }
            if ("com.android.providers.downloads.documents".equals(authority)) {
                // raw: ids carry the file path right after the prefix. Other ids must be numeric
                // and are appended to the public downloads Uri, and a non-numeric id returns null.
                if (docId.startsWith("raw:")) {
                    return docId.substring(4);
                }
                try {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                    return getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            }
            if ("com.android.externalstorage.documents".equals(authority)) {
                String[] split = docId.split(":");
                // Only the primary volume is mapped, to the external storage root plus the
                // relative part; any other volume falls through to null.
                if ("primary".equalsIgnoreCase(split[0])) {
                    return android.os.Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            }
            return null;
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            // Plain content Uris are queried for the DATA column directly.
            return getDataColumn(context, uri, null, null);
        }
        return null;
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String column = MediaStore.Images.Media.DATA;
        // try-with-resources closes the cursor even when a row is returned. A null cursor or an
        // empty result gives null.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(column));
            }
        }
        return null;
    }
}
