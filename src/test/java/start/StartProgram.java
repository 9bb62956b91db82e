/*
 * Runs the program under Robolectric with native graphics and follows the chain of activities it
 * opens from LaunchBridgeActivity. Each screen is idled for half a second, named on standard
 * output and drawn into a PNG. awaitNextActivity then polls the shadow application for the next
 * started intent, and the loop builds that activity from the intent's component class name. The
 * walk ends after five screens or when no activity starts within 10 seconds, and the finally block
 * always stops the local servers.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import stubserver.StubServers;
import widget.dd.com.overdrop.activity.LaunchBridgeActivity;

/**
 * Starts the stand-in servers, then the program as the launcher does, with the real Application,
 * and follows the screens it opens: prints each one's name and writes a PNG of it to
 * target/screens. Run it with the README's start command; the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    @Test
    public void start() throws Exception {
        File dir = new File("target/screens");
        dir.mkdirs();
        // The stand-in servers of stubs/, which the program's requests go to.
        StubServers servers = StubServers.start();
        System.out.println("Servers: " + servers.baseUrl());
        try {
            Activity activity = Robolectric.buildActivity(LaunchBridgeActivity.class).setup().get();
            // Capped at five screens so a chain that keeps starting activities cannot run forever.
            // A null activity ends the walk early.
            for (int step = 1; activity != null && step <= 5; step++) {
                // Half a second of main-looper time lets posted work and delayed callbacks run
                // before the screen is captured.
                idle(Duration.ofMillis(500));
                System.out.println("Screen " + step + ": " + activity.getClass().getName());
                writePng(activity.getWindow().getDecorView(),
                        new File(dir, step + "-" + activity.getClass().getSimpleName() + ".png"));
                Intent next = awaitNextActivity();
                // The class is loaded by name from the intent's component and built with that same
                // intent, so any extras the intent carries reach the new activity.
                activity = next == null ? null : (Activity) Robolectric
                        .buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                        .setup().get();
            }
        } finally {
            servers.stop();
        }
    }

    private static Intent awaitNextActivity() throws InterruptedException {
        // Polls for up to 10 seconds, advancing the looper 50 ms per pass so delayed starts can
        // fire. Returns null on timeout, which ends the walk.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            idle(Duration.ofMillis(50));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        return null;
    }

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private static void writePng(View view, File file) throws Exception {
        // Width and height are clamped to at least 1 because createBitmap rejects zero sizes,
        // which a view that was never laid out would report.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect. try-with-resources
            // closes the stream even if compress throws.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  wrote " + file.getPath());
    }
}
