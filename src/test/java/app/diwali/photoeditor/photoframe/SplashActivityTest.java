/*
 * Starts a local server serving the stub data, points the stored config URL at it, and checks that
 * the launcher's splash screen fetches the config and then offers Start. The server is started
 * before each test and stopped after it, so the URL is set before the activity is built and reads
 * it.
 */
package app.diwali.photoeditor.photoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.diwali.photoeditor.photoframe.activities.SplashActivity;
import app.layout.FrameConstants;
import prefs.PrefsHelper;
import stubserver.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private LocalServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 is passed and the URLs are read back from the server afterwards, never assumed.
        server = LocalServer.start(new File(System.getProperty("project.dir"), "stubs/server/data"), 0);
        // Must happen before the splash is built, since the fetch reads this setting.
        PrefsHelper.putString("config_url", server.configUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the splash shows its start button (the config fetch is on a worker thread). */
    static void waitForStartButton(SplashActivity splash) throws InterruptedException {
        // Up to 200 rounds of 50 ms (about 10 s). Sleeping gives the worker thread time, and
        // idling runs what it posted to the main looper. On timeout it returns quietly and the
        // caller's assertions fail.
        for (int i = 0; i < 200 && splash.startButtonLayout.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void launcherStartsSplashWhichLoadsTheServedConfigAndOffersStart() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Resolves the launcher through the manifest, proving SplashActivity is what the app opens
        // with.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        LinearLayout loading = splash.findViewById(R.id.linear_loading);
        assertEquals("This action may contain ads", ((TextView) splash.findViewById(R.id.txtAppMessage)).getText().toString());

        waitForStartButton(splash);
        assertEquals(View.VISIBLE, splash.startButtonLayout.getVisibility());
        assertEquals(View.GONE, loading.getVisibility());
        TextView start = (TextView) splash.startButtonLayout.getChildAt(0);
        assertEquals("Start", start.getText().toString());
        // The served config landed in the settings and the frame constants.
        assertEquals(server.baseUrl(), FrameConstants.domainUrl);
        assertEquals("local-test-key", PrefsHelper.getString("api_key", ""));
        assertTrue(PrefsHelper.getString("key_app_data", "").contains("local-test-key"));
    }
}
