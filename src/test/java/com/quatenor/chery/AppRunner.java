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
        server = ApiServer.start(0);
        System.setProperty(com.quatenor.chery.config.AppHttpUrl.SERVER_PROPERTY, "http://127.0.0.1:" + server.port());
        com.quatenor.chery.config.AppHttpUrl.setServer("http://127.0.0.1:" + server.port());
    }

    public void stop() {
        server.stop();
    }

    /** Idles the main looper until no HTTP request is running and nothing is queued. */
    public void settle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long deadline = System.currentTimeMillis() + 15_000;
        int quiet = 0;
        while (quiet < 3 && System.currentTimeMillis() < deadline) {
            looper.idle();
            boolean busy = ((ThreadPoolExecutor) HttpUtil.getAsyncHttpClient().getThreadPool()).getActiveCount() > 0;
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

    /** Starts the activity the app asked for last, as Android would; null when it asked for none. */
    @SuppressWarnings("unchecked")
    public Activity follow() throws ClassNotFoundException {
        Intent next = null;
        for (Intent i; (i = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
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
        for (Intent i; (i = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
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
}
