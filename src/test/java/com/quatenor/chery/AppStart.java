package com.quatenor.chery;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.quatenor.chery.ui.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (`bash start [Screen] [key=value;...]`): with no screen, does what Android does
 * at launch, twice (a first run, then a second one with the saved preferences), following every
 * activity the app starts; with a screen (an Activity, or a Fragment hosted in a plain
 * FragmentActivity), starts it by Intent with the given extras (the extras login=MOBILE and
 * permission_type=ROLE sign in through the login screen first; wechat=USER gives WXEntryActivity
 * WeChat's approving reply for that WeChat user). Writes a PNG of each screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    private int shots;

    @Test
    public void run() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            String screen = System.getProperty("start.activity", "");
            if (screen.isEmpty()) {
                launch(runner, "first run");
                launch(runner, "second run");
            } else {
                Class<?> cls = Class.forName(screen.contains(".") ? screen : find(screen));
                Intent intent = new Intent(RuntimeEnvironment.getApplication(), Fragment.class.isAssignableFrom(cls) ? FragmentActivity.class : cls);
                String login = "", role = "";
                for (String pair : System.getProperty("start.extras", "").split(";")) {
                    if (!pair.contains("=")) continue;
                    String k = pair.substring(0, pair.indexOf('=')), v = pair.substring(pair.indexOf('=') + 1);
                    if (k.equals("login")) { login = v; continue; }
                    if (k.equals("permission_type")) { role = v; continue; }
                    if (k.equals("wechat")) { intent.putExtras(runner.wechatReply(v, 0)); continue; }
                    if (v.startsWith("int:")) intent.putExtra(k, Integer.parseInt(v.substring(4)));
                    else if (v.startsWith("bool:")) intent.putExtra(k, Boolean.parseBoolean(v.substring(5)));
                    else intent.putExtra(k, v);
                }
                if (!login.isEmpty()) runner.signIn(login, role);
                Activity a;
                if (Fragment.class.isAssignableFrom(cls)) {
                    FragmentActivity host = runner.start(FragmentActivity.class, intent);
                    Fragment f = (Fragment) cls.getDeclaredConstructor().newInstance();
                    f.setArguments(intent.getExtras());
                    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
                    runner.settle();
                    a = host;
                } else {
                    a = runner.start((Class<Activity>) cls, intent);
                }
                runner.advance(java.time.Duration.ofSeconds(3)); // the screen a moment later: timed ends (a refresh header's close) have run
                shot(a, cls.getSimpleName());
                for (Activity next; (next = runner.follow()) != null && shots < 12; ) shot(next, next.getClass().getSimpleName());
            }
        } finally {
            runner.stop();
        }
    }

    private void launch(AppRunner runner, String label) throws Exception {
        System.out.println("== " + label);
        Activity a = runner.start(StartActivity.class, new Intent(RuntimeEnvironment.getApplication(), StartActivity.class));
        shot(a, "StartActivity");
        for (int i = 0; i < 6; i++) {
            Activity next = runner.follow();
            if (next == null) {
                runner.advance(java.time.Duration.ofSeconds(3));
                next = runner.follow();
                if (next == null) break;
            }
            if (next.getClass().getSimpleName().equals("AdvertisingActivity")) {
                android.widget.ImageView picture = next.findViewById(R.id.advertising_iv);
                runner.settleUntil(() -> picture.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
            }
            shot(next, next.getClass().getSimpleName());
            if (next.getClass().getSimpleName().equals("MainActivity")) {
                while (org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
                    // what the main screen asked for (the permission request) is not followed into the next run
                }
                break;
            }
            if (next.getClass().getSimpleName().equals("GuideActivity")) {
                ((androidx.viewpager.widget.ViewPager) next.findViewById(R.id.group_vp)).setCurrentItem(2);
                runner.settle();
                shot(next, "GuideActivity-last-page");
                next.findViewById(R.id.group_tv_experience).performClick();
            }
        }
    }

    private void shot(Activity a, String name) throws Exception {
        String file = String.format("%02d-%s", ++shots, name);
        System.out.println(System.lineSeparator() + "screen " + name + " (" + a.getClass().getName() + "): " + AppRunner.screenshot(a, file));
    }

    private static String find(String simple) throws Exception {
        try (java.util.stream.Stream<java.nio.file.Path> s = java.nio.file.Files.walk(java.nio.file.Paths.get("target/classes/com/quatenor/chery"))) {
            return s.map(p -> p.toString()).filter(p -> p.endsWith("/" + simple + ".class")).findFirst()
                    .map(p -> p.substring(p.indexOf("com/quatenor")).replace(".class", "").replace('/', '.'))
                    .orElseThrow(() -> new ClassNotFoundException(simple));
        }
    }
}
