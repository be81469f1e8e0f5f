package com.quatenor.chery;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.quatenor.chery.util.HttpUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import stubserver.ApiServer;

/**
 * Runs the app as Android would inside Robolectric: the API server replacement on 127.0.0.1, the
 * main looper idled while replies arrive, every activity the app starts started in turn.
 */
public class AppRunner {
    public final ApiServer server;
    public final List<Activity> started = new ArrayList<>();

    public AppRunner() throws Exception {
        clicksOn();
        Requests.pool();
        server = ApiServer.start(0);
        System.setProperty(com.quatenor.chery.config.AppHttpUrl.SERVER_PROPERTY, "http://127.0.0.1:" + server.port());
        com.quatenor.chery.config.AppHttpUrl.setServer("http://127.0.0.1:" + server.port());
        System.setProperty(com.quatenor.chery.config.AppHttpUrl.WX_SERVER_PROPERTY, "http://127.0.0.1:" + server.port());
    }

    /**
     * WeChat's reply to the app's last sign-in request, as the WeChat app delivers it to WXEntryActivity:
     * approved by the WeChat user (with a code from the WeChat stand-in) or not (errCode). It carries the
     * request's state back: no WeChat is installed, so the request never left the app, and its state is
     * read where UserServiceApi keeps it ("bindWx,<nonce>" while a binding waits, else the login's "loginWx").
     */
    public Intent wechatReply(String wechatUser, int errCode) {
        com.tencent.mm.opensdk.modelmsg.SendAuth.Resp resp = new com.tencent.mm.opensdk.modelmsg.SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = errCode == 0 ? stubserver.WechatApi.code(server, wechatUser) : null;
        String nonce = org.robolectric.util.ReflectionHelpers.getStaticField(com.quatenor.chery.chery.third.UserServiceApi.class, "wxBindState");
        resp.state = nonce == null ? "loginWx" : "bindWx," + nonce;
        android.os.Bundle extras = new android.os.Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        return new Intent(RuntimeEnvironment.getApplication(), com.quatenor.chery.wxapi.WXEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 0x27000D00).putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0x27000D00, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", 1);
    }

    public void stop() {
        settle(); // runs queued work such as ButterKnife's re-enabling of clicks before the next test
        server.stop();
    }

    /** Idles the main looper until no HTTP request is running and nothing is queued. */
    public void settle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long deadline = System.currentTimeMillis() + 15_000;
        int quiet = 0;
        while (quiet < 3 && System.currentTimeMillis() < deadline) {
            looper.idle();
            boolean busy = Requests.pool().pending.get() > 0;
            quiet = busy ? 0 : quiet + 1;
            try { Thread.sleep(30); } catch (InterruptedException e) { return; }
        }
    }

    /** Lets time pass on the main looper (timers, countdowns), settling after each step. */
    public void advance(Duration d) {
        for (long ms = 0; ms < d.toMillis(); ms += 500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            settle();
        }
    }

    public <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        settle();
        started.add(c.get());
        return c.get();
    }

    /** Starts the first pending activity start the app asked for, as Android would; null when none. */
    @SuppressWarnings("unchecked")
    public Activity follow() throws ClassNotFoundException {
        Intent next = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            next = i;
        }
        if (next == null || next.getComponent() == null) return null;
        return start((Class<Activity>) Class.forName(next.getComponent().getClassName()), next);
    }

    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File out = new File(System.getProperty("user.dir"), "target/screens/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out;
    }

    /** Logs in by the app's own login screen, then opens MainActivity on its Mine tab. */
    public com.quatenor.chery.ui.activity.MainActivity mine(String mobile, String password) {
        Application app = RuntimeEnvironment.getApplication();
        com.quatenor.chery.ui.activity.login.LoginActivity login =
                start(com.quatenor.chery.ui.activity.login.LoginActivity.class, new Intent(app, com.quatenor.chery.ui.activity.login.LoginActivity.class));
        ((android.widget.EditText) login.findViewById(R.id.login_et_num)).setText(mobile);
        ((android.widget.EditText) login.findViewById(R.id.login_et_pwd)).setText(password);
        login.findViewById(R.id.login_rl_btn).performClick();
        settle();
        com.quatenor.chery.ui.activity.MainActivity main =
                start(com.quatenor.chery.ui.activity.MainActivity.class, new Intent(app, com.quatenor.chery.ui.activity.MainActivity.class));
        main.findViewById(R.id.main_tab_ll_mine).performClick();
        settle();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what login and the main screen asked for on the way is not followed
        }
        return main;
    }

    /**
     * Like follow(), but starts the last activity the app asked for by name, passing over the
     * host's own requests (e.g. the permission dialog a screen asked for meanwhile); null when none.
     */
    @SuppressWarnings("unchecked")
    public Activity followScreen() throws ClassNotFoundException {
        Intent next = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                next = i;
            }
        }
        return next == null ? null : start((Class<Activity>) Class.forName(next.getComponent().getClassName()), next);
    }

    /** The user comes back to an activity (pause, then resume with its fragments), and replies arrive. */
    public void back(Activity activity) {
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performResume",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(boolean.class, false),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(String.class, "back"));
        settle();
    }

    /**
     * The user picks this picture in the photo popup the screen shows (R.id.tv_select): the
     * permission is granted, the gallery answers with the file, the crop app writes it to the output
     * the screen named, and the replies to the upload that follows arrive.
     */
    public void pickPhoto(Activity activity, File picture) throws java.io.IOException {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_select).performClick();
        org.robolectric.shadows.ShadowActivity sa = shadowOf(activity);
        Intent pick = sa.getNextStartedActivityForResult().intent;
        shadowOf(app).getNextStartedActivity(); // answered here, so not followed
        sa.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));
        Intent crop = sa.getNextStartedActivityForResult().intent;
        shadowOf(app).getNextStartedActivity();
        android.net.Uri out = crop.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        java.nio.file.Files.copy(picture.toPath(), new File(out.getPath()).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        sa.receiveResult(crop, Activity.RESULT_OK, new Intent());
        settle();
    }

    /**
     * Signs in through the app's own login screen, then sets the role preference ("xiaoshouguweng"
     * consultant, "xiaoshoujingli" manager) as the sales app's host does; nothing is followed.
     */
    public void signIn(String mobile, String role) {
        Application app = RuntimeEnvironment.getApplication();
        com.quatenor.chery.ui.activity.login.LoginActivity login =
                start(com.quatenor.chery.ui.activity.login.LoginActivity.class, new Intent(app, com.quatenor.chery.ui.activity.login.LoginActivity.class));
        ((android.widget.EditText) login.findViewById(R.id.login_et_num)).setText(mobile);
        ((android.widget.EditText) login.findViewById(R.id.login_et_pwd)).setText("abc12345");
        login.findViewById(R.id.login_rl_btn).performClick();
        settle();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the login screen asked for next is not followed
        }
        com.quatenor.chery.util.MySharedPreference.save("permission_type", role);
    }

    /** Hosts a fragment that no activity of the app hosts in a plain FragmentActivity, as Android would. */
    public androidx.fragment.app.FragmentActivity host(androidx.fragment.app.Fragment fragment) {
        androidx.fragment.app.FragmentActivity host = start(androidx.fragment.app.FragmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), androidx.fragment.app.FragmentActivity.class));
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        settle();
        return host;
    }

    /** Pulls a SmartRefreshLayout up at the end of its list and lets go, as a user asks for the next page. */
    public void pullUp(View refreshLayout) {
        android.view.ViewGroup srl = (android.view.ViewGroup) refreshLayout;
        View content = srl.getChildAt(0);
        if (content instanceof androidx.recyclerview.widget.RecyclerView) {
            androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) content;
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        float x = srl.getWidth() / 2f, y = srl.getHeight() - 10;
        long t = android.os.SystemClock.uptimeMillis();
        srl.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            srl.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE, x, y - i * 40, 0));
        }
        srl.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 110, android.view.MotionEvent.ACTION_UP, x, y - 400, 0));
        settle();
    }

    /**
     * Logs in by the app's own login screen and marks the user a sales manager as the host app
     * does (pref permission_type), for the manager screens that are started by Intent.
     */
    public void manager(String mobile) {
        signIn(mobile, "xiaoshoujingli");
    }

    /**
     * Clicks a view and starts the screen the click asked for; what was asked for before is dropped
     * (Robolectric hands asked-for starts back newest first, so follow() alone would pick an older one).
     */
    public Activity tap(View view) throws ClassNotFoundException {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // asked for before the click
        }
        view.performClick();
        settle();
        return followScreen();
    }

    /** The phone goes off-hook (the call is placed), stays on the call for the time given, then hangs up, as Android reports it. */
    public void call(Duration d) {
        android.telephony.TelephonyManager tm = (android.telephony.TelephonyManager)
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.TELEPHONY_SERVICE);
        shadowOf(tm).setCallState(android.telephony.TelephonyManager.CALL_STATE_OFFHOOK);
        org.robolectric.shadows.ShadowSystemClock.advanceBy(d);
        shadowOf(tm).setCallState(android.telephony.TelephonyManager.CALL_STATE_IDLE);
    }

    /** Settles until the condition holds (the screen shows what the replies bring), for at most 15 s. */
    public void settleUntil(java.util.function.BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 15_000;
        settle();
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            try { Thread.sleep(50); } catch (InterruptedException e) { return; }
            settle();
        }
    }

    /** Clicks the view and settles until the click has shown a new popup window (a picker waiting for its list). */
    public void openPopup(View view) {
        android.widget.PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        view.performClick();
        long deadline = System.currentTimeMillis() + 15_000;
        do {
            settle();
        } while (shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() == before
                && System.currentTimeMillis() < deadline);
    }

    /** The view of the given id in the popup window shown last (a wheel picker, a list popup...). */
    public <T extends View> T popup(int id) {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    /** Turns a wheel (LoopView) slowly with a finger until the item at the index is in the middle, and lets it settle. */
    public void turn(com.bruce.pickerview.LoopView wheel, int index) {
        long t = android.os.SystemClock.uptimeMillis();
        float y = 500;
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int i = 0; i < 10000 && wheel.getSelectedItem() != index; i++) {
            y -= 2;
            t += 1000;
            wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        t += 1000;
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, 10, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Lays a list out as the screen would (1080 wide, up to 4000 high), so that its rows can be read and tapped. */
    public static void layOut(androidx.recyclerview.widget.RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    /** Lays a list out and taps its row at the position (id 0) or the view of that row with the id. */
    public static void tapRow(androidx.recyclerview.widget.RecyclerView list, int position, int id) {
        layOut(list);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        (id == 0 ? item : item.findViewById(id)).performClick();
    }

    /**
     * ButterKnife lets one click through per turn of the main looper (a static flag that a posted
     * runnable turns back on); Robolectric drops that runnable when a test ends right after a click,
     * which would leave every later click of the run ignored. This turns it back on.
     */
    public static void clicksOn() {
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
    }

    /** The app's request pool, counting each request from its hand-over until it has run. */
    static final class Requests extends ThreadPoolExecutor {
        final java.util.concurrent.atomic.AtomicInteger pending = new java.util.concurrent.atomic.AtomicInteger();

        Requests() {
            super(0, Integer.MAX_VALUE, 60L, java.util.concurrent.TimeUnit.SECONDS, new java.util.concurrent.SynchronousQueue<>());
        }

        static synchronized Requests pool() {
            com.loopj.android.http.AsyncHttpClient client = HttpUtil.getAsyncHttpClient();
            if (!(client.getThreadPool() instanceof Requests)) client.setThreadPool(new Requests());
            return (Requests) client.getThreadPool();
        }

        @Override
        public void execute(Runnable task) {
            pending.incrementAndGet();
            try {
                super.execute(task);
            } catch (RuntimeException e) {
                pending.decrementAndGet();
                throw e;
            }
        }

        @Override
        protected void afterExecute(Runnable task, Throwable t) {
            pending.decrementAndGet();
        }
    }
}
