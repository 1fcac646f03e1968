/*
 * Finds the activity the manifest marks as launcher and drives it through Robolectric's lifecycle.
 * It then advances the paused main looper past the splash delay so that delayed posts run. The
 * window in front is then dumped, meaning a showing dialog or else the activity's window. It is
 * dumped as the visible text of its views, as any activity the launcher queued and as a rendered
 * bitmap.
 */
package pelravel.gbnewversion.whatstools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * Starts the app as Android would, through the manifest's launcher activity, lets the 4 s splash
 * pass, then prints the screen it reaches and writes it to target/start-screen.png. Not a test:
 * run it with mvn -q test -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /**
     * Marked as a test only so the JUnit runner executes it; it asserts nothing and fails only if
     * a step throws.
     */
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage gives null when no activity is marked as launcher, and the
        // next line would then throw NullPointerException.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the named component is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, postCreate, resume and visible in order, as a real launch
        // would.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Every task posted on the main looper with a delay of up to 4 seconds runs here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        // This is the most recently shown dialog, which may already be dismissed, hence the
        // isShowing check.
        Dialog dialog = ShadowDialog.getLatestDialog();
        boolean dialogShown = dialog != null && dialog.isShowing();
        // The decor view is the window's root, so both the text dump and the picture cover the
        // whole window.
        View screen = (dialogShown ? dialog.getWindow() : activity.getWindow()).getDecorView();
        System.out.println("Screen of " + launcher.getSimpleName() + (dialogShown ? " (dialog)" : "") + ":");
        printTexts(screen);
        // Robolectric only records started intents and does not launch them, so this reports the
        // first one queued.
        Intent started = shadowOf(activity).getNextStartedActivity();
        if (started != null) {
            System.out.println("Started: " + (started.getComponent() != null ? started.getComponent().getClassName() : started));
        }

        // Sized from the decor view's laid-out size; a width or height of zero makes createBitmap
        // throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and the target folder must
        // already exist or FileNotFoundException is thrown.
        try (OutputStream out = new FileOutputStream("target/start-screen.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/start-screen.png");
    }

    /**
     * Depth-first walk that prints non-empty texts in child order; buttons extend TextView, so
     * their labels print too.
     */
    private static void printTexts(View view) {
        // isShown is false when this view or any ancestor is not VISIBLE or it is detached, so
        // hidden subtrees are skipped whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
