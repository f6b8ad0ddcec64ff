/*
 * Runs the app's launcher screens headlessly under Robolectric. It asks the package manager for
 * every activity in this package that answers MAIN with the LAUNCHER category, then builds each
 * one through the full lifecycle with that intent. It advances the main looper in steps so delayed
 * work and background loads can finish. Finally it draws the window's decor view into a bitmap,
 * saves it as a PNG and prints the action bar title. Native graphics mode makes the drawing
 * produce real pixels. The cast and the title lookup need every launcher screen to be an
 * AppCompatActivity with a support action bar.
 */
package com.evbero.photoeditor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * Starts the app under Robolectric, its host here: launches each launcher entry of the manifest as
 * Android does, lets it settle, writes a screenshot of each screen to target/ and prints its title.
 * Not a test: run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void launchEachEntry() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // setPackage limits the query to this app's own entries.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(application.getPackageName());
        for (ResolveInfo entry : application.getPackageManager().queryIntentActivities(launcher, 0)) {
            // Copying launcher keeps its action, category and package, and the class name then
            // picks this one entry, as a launcher tap would.
            Intent intent = new Intent(launcher).setClassName(application, entry.activityInfo.name);
            Class<? extends Activity> screenClass = Class.forName(entry.activityInfo.name).asSubclass(Activity.class);
            // setup() carries the activity through create, start, post-create, resume and visible,
            // so the window is attached and laid out.
            AppCompatActivity screen = (AppCompatActivity) Robolectric.buildActivity(screenClass, intent).setup().get();
            // Twenty rounds give 5 s of looper time for delayed posts and about 1 s of wall time
            // for worker threads to post back.
            for (int i = 0; i < 20; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
                Thread.sleep(50);
            }
            View root = screen.getWindow().getDecorView();
            // createBitmap throws if the decor view still has zero width or height.
            Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(shot));
            // FileOutputStream does not create folders, so target/ must already exist.
            String file = "target/" + screenClass.getSimpleName() + ".png";
            try (OutputStream out = new FileOutputStream(file)) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println(screen.getSupportActionBar().getTitle() + ": " + file);
        }
    }
}
