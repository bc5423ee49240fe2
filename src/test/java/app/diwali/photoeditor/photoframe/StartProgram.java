/*
 * Runs the app once as a program rather than as a check: it starts the server, stores its config
 * URL, builds whatever activity the manifest's launch intent names, pumps the main looper for
 * about three seconds, then prints the visible view tree and renders the decor view to a PNG. The
 * server is stopped in finally, so a failed launch or write still releases it.
 */
package app.diwali.photoeditor.photoframe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import prefs.PrefsHelper;
import stubserver.LocalServer;

/**
 * The README's start command: runs the local server stand-in, launches the manifest's launcher
 * activity under Robolectric, prints each visible view with its id name and text, and writes a PNG
 * of the screen to target/screen.png. Not part of the test run (its name matches no test pattern).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartProgram {

    @Test
    public void start() throws Exception {
        File project = new File(System.getProperty("project.dir"));
        LocalServer server = LocalServer.start(new File(project, "stubs/server/data"), 0);
        try {
            PrefsHelper.putString("config_url", server.configUrl());
            Context context = RuntimeEnvironment.getApplication();
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // The class comes from the launch intent, so this follows whichever launcher the
            // manifest declares.
            Activity activity = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
            // Lets the screen's background work (the config fetch) finish and post its results.
            for (int i = 0; i < 60; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
            View root = activity.getWindow().getDecorView();
            System.out.println("Screen: " + activity.getClass().getName());
            print(root, "  ");
            // Sized from the decor view after setup's layout; a zero width or height makes
            // createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The target folder must already exist, or opening the stream throws.
            File png = new File(project, "target/screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Wrote " + png);
        } finally {
            server.stop();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent launch) throws ClassNotFoundException {
        // Class.forName throws if the named class isn't on the classpath; the cast is unchecked.
        return (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
    }

    private static void print(View view, String indent) {
        // isShown is false when this view or any ancestor isn't visible, so a hidden view's whole
        // subtree is skipped.
        if (!view.isShown()) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                // Ids made at runtime have no resource entry and throw, so the catch prints the
                // number instead.
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView) {
            // Buttons and EditTexts are TextViews too, so their text is quoted as well.
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Recurses depth-first, adding two spaces of indent per level.
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
