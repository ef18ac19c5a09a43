package com.pelnezo.mlforapps;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start of the app, run with `mvn -q test -Dtest=LaunchApp`: does what a phone does on launch,
 * starting the manifest's launcher activity and each activity that a screen starts by itself,
 * printing each screen's name and saving its screenshot to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // This is the launcher intent from the manifest. If it is null, the loop never runs.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        File screens = new File("target/screens");
        screens.mkdirs();
        // Each pass handles one screen. The chain ends at the first screen that starts no activity
        // within the idle time.
        while (intent != null) {
            Class<? extends Activity> screen =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            // Running the posted work lets the first layout happen. createBitmap throws when the
            // decor's width or height is still zero.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println(screen.getSimpleName());
            View decor = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(new File(screens, screen.getSimpleName() + ".png"))) {
                // PNG is lossless, so the quality value has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // Lets the screen's own delays pass, then follows the activity it asked for, if any.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            // getNextStartedActivity removes the intent it returns, so only the first activity a
            // screen starts is followed.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }
}
