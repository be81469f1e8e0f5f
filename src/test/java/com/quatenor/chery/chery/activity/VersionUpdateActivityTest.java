/*
 * A Robolectric test of the in-app update path: the server publishes version 18005, and the test
 * goes from Mine to settings to the version screen and accepts the update dialog. It then runs the
 * `MyDownload` service by hand and checks the downloaded file. Finally it checks that the file is
 * handed to the package installer through the app's file provider.
 */
package com.quatenor.chery.chery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.quatenor.chery.AppRunner;
import com.quatenor.chery.R;
import com.quatenor.chery.chery.dialog.VersionUpdateDialog;
import com.quatenor.chery.util.MyDownload;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipInputStream;
import java.io.FileInputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VersionUpdateActivityTest {
    private AppRunner runner;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the device has its storage
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    @Test
    public void aNewerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        // The arguments are the inner version code 18005, the shown name, a flag, and the notes
        // that the update dialog must display.
        runner.server.publishVersion(18005, "1.8.5", false, "1. 意见反馈支持图片");
        Application app = RuntimeEnvironment.getApplication();
        SettingActivity settings = (SettingActivity) runner.tap(runner.mine("13800000001", "abc12345").findViewById(R.id.person_ll_setting));
        VersionUpdateActivity version = (VersionUpdateActivity) runner.tap(settings.findViewById(R.id.setting_ll_update));
        assertEquals("发现新版本", ((TextView) version.findViewById(R.id.version_update_tv_check)).getText().toString());

        version.findViewById(R.id.version_update_ll_check).performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof VersionUpdateDialog);
        assertEquals("1. 意见反馈支持图片", ((TextView) prompt.findViewById(R.id.update_dia_tv_content)).getText().toString());
        prompt.findViewById(R.id.update_dia_tv_btn).performClick();

        // The update button only asks for the service to start, and Robolectric records that
        // request as the next started service.
        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(MyDownload.class.getName(), download.getComponent().getClassName());
        // Robolectric does not run started services by itself. The service is therefore built from
        // the recorded intent and given a start command (flags 0, start id 1) so the download
        // actually happens.
        Robolectric.buildService(MyDownload.class, download).create().startCommand(0, 1);
        runner.settle();

        // The download is expected in the app's external Downloads folder, named after the package
        // with an `.apk` suffix.
        File apk = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), app.getPackageName() + ".apk");
        // The file is read as a zip whose first entry, `version.txt`, carries
        // `innerVersion=18005`, which ties the file to the version published above.
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(apk))) {
            assertEquals("version.txt", zip.getNextEntry().getName());
            assertTrue(new String(zip.readAllBytes(), StandardCharsets.UTF_8).contains("innerVersion=18005"));
        }
        // After the download the app starts a view intent with the package-archive MIME type and a
        // content URI from the app's file-provider authority.
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.quatenor.chery.fileProvider", install.getData().getAuthority());
    }
}
