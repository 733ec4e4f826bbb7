/*
 * Walks the app's screens one after another. Each pass builds the activity an intent names, runs
 * it and lets the looper idle, prints it and takes a screenshot, then follows the next intent the
 * app started. show and collectTexts read the decor view, and putExtras fills only the first
 * intent from the system property.
 */
package com.ixviren.tv.app;

import android.app.Activity;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): boots the app under Robolectric as Android does, the manifest's
 * Application, then the launcher activity (or -Dstart.activity, with -Dstart.extras), runs the main
 * looper so that the app moves on from screen to screen, prints the activity in front with its visible
 * texts and saves a screenshot under target/.
 * Extras: "key=value;key=value", a value typed by a prefix i:, l:, b: or d: (int, long, boolean, double).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        // Robolectric has already created the manifest's Application, so its class is printed
        // before any screen.
        System.out.println("started: " + RuntimeEnvironment.getApplication().getClass().getName());
        String name = System.getProperty("start.activity", "");
        // With no start.activity the launcher intent is used. That intent is null when the package
        // has no launcher activity, and then the loop never runs.
        Intent intent = name.isEmpty()
                ? RuntimeEnvironment.getApplication().getPackageManager()
                        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName())
                : new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
        putExtras(intent, System.getProperty("start.extras", ""));
        Activity front = null;
        // At most eight screens are walked (step 0 to 7), so two activities that keep starting
        // each other still stop.
        for (int step = 0; intent != null && step < 8; step++) {
            String cls = intent.getComponent().getClassName();
            Class<? extends Activity> type;
            try {
                // asSubclass throws ClassCastException for a class that is not an Activity. That
                // exception is not caught here, so it fails the run.
                type = Class.forName(cls).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println("activity not in the build yet: " + cls);
                break;
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            // The activity is taken before setup so that show still has one to print and draw if
            // setup throws.
            front = controller.get();
            try {
                controller.setup();
                // idleFor advances the main looper's clock by 10 seconds and runs the posts that
                // fall due in that time, such as delayed screen changes.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            } catch (Throwable stopped) {
                // the app's own exception ends this screen: say where, and show what it drew
                System.out.println("stopped: " + cls + ": " + stopped);
                for (StackTraceElement frame : stopped.getStackTrace()) {
                    // Only the first frame outside the framework and Robolectric is printed, which
                    // points at the app's own code.
                    if (!frame.getClassName().startsWith("android") && !frame.getClassName().startsWith("org.robolectric")) {
                        System.out.println("    at " + frame);
                        break;
                    }
                }
            }
            show(front);
            // Each call removes and returns the next started intent. Null, when nothing more was
            // started, ends the walk.
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
    }

    private static void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("in front: " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("texts:" + texts);
        // A view that was never laid out reports a size of 0, and a 0 by 0 bitmap would throw, so
        // 1080 by 1920 is used instead.
        int w = root.getWidth() > 0 ? root.getWidth() : 1080, h = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory has to exist already, because FileOutputStream throws
        // FileNotFoundException otherwise.
        File file = new File("target", "screen-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getPath());
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // isShown is false when this view or any ancestor is not visible, so whole hidden subtrees
        // are skipped.
        if (!view.isShown()) {
            return;
        }
        // Texts are appended depth-first in child order, each wrapped as [text].
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void putExtras(Intent intent, String extras) {
        if (intent == null) {
            return;
        }
        // For example, "mode=kids;count=i:3" puts the String "kids" and the int 3. An empty
        // property splits into a single pair with no '=', which is skipped.
        for (String pair : extras.split(";")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            // Only the first '=' splits the pair, so "q=a=b" gives the key q and the value "a=b".
            String key = pair.substring(0, eq), value = pair.substring(eq + 1);
            // A malformed number after a prefix throws NumberFormatException before any screen is
            // built.
            if (value.startsWith("i:")) {
                intent.putExtra(key, Integer.parseInt(value.substring(2)));
            } else if (value.startsWith("l:")) {
                intent.putExtra(key, Long.parseLong(value.substring(2)));
            } else if (value.startsWith("b:")) {
                intent.putExtra(key, Boolean.parseBoolean(value.substring(2)));
            } else if (value.startsWith("d:")) {
                intent.putExtra(key, Double.parseDouble(value.substring(2)));
            } else {
                intent.putExtra(key, value);
            }
        }
    }
}
