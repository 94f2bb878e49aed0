/*
 * Inflates one app layout under Robolectric and checks that each of four view ids from the
 * generated R resolves to a view in it, so a broken link between resources and code fails here.
 */
package com.evratix.thinksnsplus;

import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's resources reach the runtime through the R that aapt makes. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void inflatesAnAppLayoutThroughItsR() {
        // A null parent inflates the layout detached, so only its own view tree is searched below.
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.ppw_for_merchant_info_tip, null);
        for (int id : new int[]{R.id.tv_left, R.id.tv_right, R.id.tv_tip, R.id.tv_close}) {
            assertNotNull(root.<TextView>findViewById(id));
        }
    }
}
