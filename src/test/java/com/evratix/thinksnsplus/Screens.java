/*
 * Polls Robolectric's main looper until a condition over the screen holds, and finds views by
 * their text by walking the view tree depth-first from an activity's decor view. Screen tests call
 * await before reading or tapping, because the app fills its views from looper tasks and
 * background answers.
 */
package com.evratix.thinksnsplus;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Waiting for a screen and finding its texts, for the tests that read screens by what they show. */
public final class Screens {

    private Screens() {
    }

    /** Runs the main looper in small steps until done holds (about 5 s at most), then asserts it. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // Each round advances the paused main looper's clock by 5 ms and also sleeps 20 ms of real
        // time, so posted delays and work on other threads both get a chance to run.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
            Thread.sleep(20);
        }
        // Checked once more after the loop, so a timeout fails the test instead of returning
        // quietly.
        assertTrue(done.getAsBoolean());
    }

    public static boolean shows(Activity a, String text) {
        return find(a, text) != null;
    }

    public static View find(Activity a, String text) {
        return find(a.getWindow().getDecorView(), text);
    }

    /** The shown TextView whose text contains the given text, or null. */
    public static View find(View v, String text) {
        // A hidden or gone view hides its whole subtree, so the search prunes here before looking
        // at any children.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Contains, not equals: a view reading "price 500" is found by "500".
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return v;
        }
        // Depth-first in child order, and the first match wins, so with two matching views the
        // earlier child is returned.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
