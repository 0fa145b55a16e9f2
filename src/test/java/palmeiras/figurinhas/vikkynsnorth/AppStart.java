/*
 * Drives the app screen by screen. It resolves the launcher intent and builds that activity
 * through its full create, start and resume setup. It then lets queued work run, records the
 * screen, and steps the main looper until the activity starts another, feeding that intent into
 * the next round. The walk ends at StickerPackListActivity, after five screens, or when a screen
 * opens nothing within sixty looper seconds.
 */
package palmeiras.figurinhas.vikkynsnorth;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app under Robolectric from the manifest's launcher activity, follows each
 * screen it opens until the pack list, prints the texts each screen shows and writes a PNG of it
 * to target/screens/. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Null when the package has no launcher activity; the loop then never runs and nothing is
        // written.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        File dir = new File("target/screens");
        dir.mkdirs();
        // Capped at five screens so a cycle of screens cannot run forever; reaching the cap ends
        // the test without a failure.
        for (int screen = 1; intent != null && screen <= 5; screen++) {
            // Only explicit intents can be followed, because the class is taken from the intent's
            // component.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            // File names start with the step number, so the pictures sort in visit order.
            File png = new File(dir, screen + "-" + type.getSimpleName() + ".png");
            writePng(activity.getWindow().getDecorView(), png);
            System.out.println("=== screen " + screen + ": " + type.getSimpleName());
            printTexts(activity.getWindow().getDecorView());
            System.out.println("    picture: " + png.getPath());
            if (type == StickerPackListActivity.class) {
                return;
            }
            intent = null;
            // Wait, on the app's own clock, for the screen to open the next one (the splash waits for its ad).
            for (int second = 0; second < 60 && intent == null; second++) {
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                // A short real-time pause so work on other threads can post back to the main
                // looper before the next check.
                Thread.sleep(20);
                intent = shadowOf(activity).getNextStartedActivity();
            }
        }
    }

    /**
     * Twenty rounds of a 20 ms sleep and a main-looper idle, about 0.4 s of real time, so chains
     * of posted work can finish.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    private static void printTexts(View view) {
        // isShown is false when the view or any ancestor is not visible, so whole hidden subtrees
        // are skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("    " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    private static void writePng(View root, File file) throws Exception {
        // A fixed 480 x 800 pixel frame; EXACTLY forces the decor view to that size whatever the
        // emulated display is.
        int width = 480, height = 800;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // One second of looper time between two draws lets anything started by the first draw
        // appear in the second.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
