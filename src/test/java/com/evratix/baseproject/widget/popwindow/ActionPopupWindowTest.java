/*
 * Builds one action sheet on a bare Robolectric activity and shows it. It then checks which items
 * are visible, which listeners run, and the activity window's alpha before and after hiding.
 */
package com.evratix.baseproject.widget.popwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The action sheet shows the items given text, runs their listeners, and undims when hidden. */
@RunWith(RobolectricTestRunner.class)
public class ActionPopupWindowTest {

    @Test
    public void emptyItemsHideAndClicksRunTheirListeners() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> clicked = new ArrayList<>();
        // A one-slot array lets the bottom listener refer to the window that the same expression
        // builds.
        final ActionPopupWindow[] pop = new ActionPopupWindow[1];
        pop[0] = ActionPopupWindow.builder()
                .item2Str("")
                .item3Str("Low light")
                .bottomStr("Cancel")
                .backgroundAlpha(0.8f)
                .with(activity)
                .item1ClickListener(() -> clicked.add("item1"))
                .item3ClickListener(() -> clicked.add("item3"))
                .bottomClickListener(() -> pop[0].hide())
                .build();
        pop[0].show();
        assertTrue(pop[0].isShowing());
        // Showing applies the builder's 0.8 alpha to the activity's window.
        assertEquals(0.8f, activity.getWindow().getAttributes().alpha, 0);

        View content = pop[0].getContentView();
        // Item 1 got a listener but no text, and item 2 got an empty text; both are gone.
        assertEquals(View.GONE, content.findViewById(R.id.tv_action_pop_item1).getVisibility());
        assertEquals(View.GONE, content.findViewById(R.id.tv_action_pop_item2).getVisibility());
        TextView item3 = content.findViewById(R.id.tv_action_pop_item3);
        assertEquals(View.VISIBLE, item3.getVisibility());
        item3.performClick();
        // Only item 3's listener ran.
        assertEquals(List.of("item3"), clicked);

        content.findViewById(R.id.tv_action_pop_bottom).performClick();
        assertFalse(pop[0].isShowing());
        // The bottom listener hid the window, and hiding put the activity's alpha back to 1.0.
        assertEquals(1.0f, activity.getWindow().getAttributes().alpha, 0);
    }
}
