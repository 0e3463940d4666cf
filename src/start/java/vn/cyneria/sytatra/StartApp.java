/*
 * Launches the app in Robolectric the way the home screen would and saves a PNG of the first
 * screen. A local config server runs for the whole class. The single test finds the launcher
 * activity through the package manager, waits for the post list to fill, renders the decor view
 * into a bitmap and writes it under target.
 */
package vn.cyneria.sytatra;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;

import configserver.ConfigServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric as a phone does: the manifest's Application, then the activity
 * that the launcher intent names, with the config stand-in serving on this machine. Writes what
 * the screen shows to target/screen.png. Run with `mvn -Pstart test`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h820dp-xxhdpi")
public class StartApp {

    private static ConfigServer server;

    @BeforeClass
    public static void startConfigServer() throws Exception {
        // Started once before the test and stopped after it, so the app's start-up requests find
        // it answering; the files it serves come from the stubs folder.
        server = ConfigServer.start(18765, new File("stubs/configserver/files"));
    }

    @AfterClass
    public static void stopConfigServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The activity class is loaded from the launch intent's component rather than named here,
        // so the test follows whatever activity the manifest marks as launcher.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Polls up to 200 times, 25 ms apart, until the list has an adapter with at least three
        // items. The sleep gives background threads time to deliver while idle() runs the work
        // they post to the main thread. Reaching the limit just ends the loop, and the capture
        // goes ahead.
        for (int i = 0; i < 200 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 3); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // One more simulated second, so animations and delayed posts settle before the capture.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        View screen = activity.getWindow().getDecorView();
        // Sized to the decor view as laid out for the w411dp-h820dp-xxhdpi qualifiers set on the
        // class.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File out = new File("target/screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screen written to " + out.getPath());
    }
}
