/*
 * Runs one screen of the app under Robolectric from a plain main(). main passes its arguments
 * through a system property and runs the nested Launch class with JUnit. Launch's single test
 * builds the intent, signs in, starts the activity and lets the main looper settle, then draws the
 * window and dumps its view tree to files. The exit status is 0 only when that test passed.
 */
package com.evratix.thinksnsplus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The start (not a test): runs one Activity of the app under Robolectric against the stub server,
 * signed in as the seed's user, and writes target/launch/&lt;Activity&gt;.png (the window drawn)
 * and target/launch/&lt;Activity&gt;.txt (the visible views: class, id name, text).
 * Arguments: [Activity class, default the home screen] [key=value extras; numbers are int, or
 * long with an L suffix or beyond int].
 */
public class AppLauncher {

    static final String DEFAULT_ACTIVITY = "com.evratix.thinksnsplus.modules.home.HomeActivity";

    public static void main(String[] args) {
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        // Robolectric loads the runner in its own class loader: the arguments go by property.
        System.setProperty("launch.args", String.join("\n", args));
        Result result = new JUnitCore().run(Launch.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        // Exits with 1 on failure, after every failure's stack trace has been printed, so scripts
        // can tell the outcomes apart.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * The fixed qualifiers give a 360 by 640 dp screen at xhdpi, which is twice the base density,
     * so the bitmap is 720 by 1280 pixels.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Launch {

        /**
         * A class rule, so the stub server is up before the activity starts and is shared across
         * the class.
         */
        @ClassRule
        public static final StubServerRule SERVER = new StubServerRule();

        @Test
        public void launch() throws Exception {
            String[] args = System.getProperty("launch.args", "").split("\n");
            // With no arguments, "".split gives one empty string, so args[0] is empty and the home
            // screen is used.
            String name = args[0].isEmpty() ? DEFAULT_ACTIVITY : args[0];
            Intent intent = new Intent();
            for (int i = 1; i < args.length; i++) {
                int eq = args[i].indexOf('=');
                String key = args[i].substring(0, eq), value = args[i].substring(eq + 1);
                // For example, "id=42" gives an int 42 and "id=42L" gives a long. "id=3000000000"
                // also gives a long, because it changes when cast to int. "name=abc" and "x=1.5"
                // give strings.
                if (value.matches("-?\\d+L?")) {
                    long n = Long.parseLong(value.replace("L", ""));
                    if (value.endsWith("L") || n != (int) n) {
                        intent.putExtra(key, n);
                    } else {
                        intent.putExtra(key, (int) n);
                    }
                } else {
                    intent.putExtra(key, value);
                }
            }
            // Signing in comes before the activity is built, so its first requests are made as the
            // seed's user.
            SERVER.signIn();
            Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent)
                    .setup().get();
            // Network answers come back on the main looper: let it run until they have landed.
            for (int i = 0; i < 30; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                // Thirty rounds of 100 ms give background work about three seconds to post its
                // results.
                Thread.sleep(100);
            }
            // One last idle handles whatever arrived during the final sleep.
            shadowOf(Looper.getMainLooper()).idle();

            View decor = activity.getWindow().getDecorView();
            DisplayMetrics dm = activity.getResources().getDisplayMetrics();
            // The decor is measured and laid out at exactly the screen size before drawing, so the
            // drawing matches the bitmap's size.
            decor.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, dm.widthPixels, dm.heightPixels);
            Bitmap bitmap = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));

            File dir = new File("target/launch");
            dir.mkdirs();
            String base = name.substring(name.lastIndexOf('.') + 1);
            try (OutputStream out = new FileOutputStream(new File(dir, base + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            StringBuilder text = new StringBuilder();
            dump(decor, "", text);
            Files.write(new File(dir, base + ".txt").toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
            System.out.println("wrote " + new File(dir, base + ".png").getAbsolutePath() + " and " + base + ".txt");
        }

        private static void dump(View v, String indent, StringBuilder out) {
            // Views that are INVISIBLE or GONE are left out, together with all their children.
            if (v.getVisibility() != View.VISIBLE) {
                return;
            }
            out.append(indent).append(v.getClass().getSimpleName());
            if (v.getId() != View.NO_ID) {
                try {
                    // Ids without a resource entry, such as generated ones, fall back to the
                    // number.
                    out.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
                } catch (Resources.NotFoundException e) {
                    out.append(" #").append(v.getId());
                }
            }
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                // Newlines are escaped so that each view stays on one line of the dump.
                out.append(" \"").append(((TextView) v).getText().toString().replace("\n", "\\n")).append('"');
            }
            out.append('\n');
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) {
                    // Each level of nesting adds two spaces of indent.
                    dump(g.getChildAt(i), indent + "  ", out);
                }
            }
        }
    }
}
