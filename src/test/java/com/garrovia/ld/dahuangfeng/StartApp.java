/*
 * Starts BackendServer, runs this class under JUnit and exits with 0 only when every test passed.
 * The single test places the device at a fixed GPS position and follows each screen the app
 * starts. After each screen it idles the main looper for two seconds and saves a screenshot. The
 * shared counter shots numbers the files and stops the whole run after eight screens.
 */
package com.garrovia.ld.dahuangfeng;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import server.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: Robolectric hosts the app as a phone would. It launches the manifest's launcher activity twice (the
 * first launch and a later one), lets the app's own timers run, follows each screen the app opens and saves a PNG
 * of it under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = HostGeocoder.class, qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    /**
     * Relative to the working directory; created in start() when missing.
     */
    static final File SCREENS = new File("target/screens");

    /**
     * Failure traces are printed before the exit, and the exit code tells a calling script whether
     * the run passed.
     */
    public static void main(String[] args) {
        BackendServer.start();
        Result result = JUnitCore.runClasses(StartApp.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.out.println("Screens: " + SCREENS.getAbsolutePath());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Counts saved screens across both launches, so the limit of 8 covers the whole run, not each
     * launch.
     */
    int shots;

    @Test
    public void start() throws Exception {
        SCREENS.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        Location position = new Location(LocationManager.GPS_PROVIDER);
        position.setLatitude(39.9087);
        position.setLongitude(116.3975);
        position.setTime(System.currentTimeMillis());
        // Set before any screen starts, so screens that read the last known GPS fix get this
        // position.
        shadowOf((LocationManager) app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, position);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Every launch starts again from the launcher intent, while shots carries on from the
        // earlier launch.
        for (int launch = 0; launch < 2; launch++) {
            Intent next = launcher;
            // The chain ends when a screen starts nothing more, or once eight screens have been
            // saved.
            while (next != null && shots < 8) {
                Activity activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                // Two seconds of main-looper time lets delayed steps, such as a timed move to the
                // next screen, run before the capture.
                shadowOf(app.getMainLooper()).idleFor(Duration.ofSeconds(2));
                save(activity);
                next = shadowOf(activity).getNextStartedActivity();
            }
        }
    }

    void save(Activity activity) throws Exception {
        View view = activity.getWindow().getDecorView();
        // Sized from the decor view after setup, so the capture follows the configured screen
        // qualifiers.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The counter is raised before the name is built, so files are numbered from 1 in the
        // order they were taken.
        File file = new File(SCREENS, (++shots) + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + file);
    }
}
