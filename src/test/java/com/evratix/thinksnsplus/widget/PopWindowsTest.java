/*
 * Tests three popup windows inside a plain Robolectric activity: each is built through its
 * builder, shows the text it was given, hides parts left empty and passes button clicks to the
 * caller's listener. Clicks are collected in a list so the test can check which callback ran and
 * how often.
 */
package com.evratix.thinksnsplus.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.widget.popwindow.MerchantInfoTipPopWindow;
import com.evratix.thinksnsplus.widget.popwindow.PayReadingPopWindow;
import com.evratix.thinksnsplus.widget.popwindow.QuestionnaireTipPopWindwow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The app's own popups show what they are given and hand their buttons on. */
@RunWith(RobolectricTestRunner.class)
public class PopWindowsTest {

    /**
     * A new activity is built for each test, since JUnit makes a fresh instance per test method.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void agreeingToThePurchaseNoticeClosesItAndGoesOn() {
        List<String> heard = new ArrayList<>();
        PayReadingPopWindow pop = PayReadingPopWindow.builder()
                .isFocus(false)
                .desStr("No returns.")
                .isOutsideTouch(true)
                .with(activity)
                .buildCenterPopWindowItem1ClickListener(new PayReadingPopWindow.CenterPopWindowItemClickListener() {
                    @Override
                    public void onLeftClicked() {
                        heard.add("left");
                    }

                    @Override
                    public void onRightClicked() {
                        heard.add("right");
                    }
                })
                .build();
        // The popup must be showing for the test to see the right button close it.
        pop.show();
        assertEquals("No returns.", ((TextView) pop.getContentView().findViewById(R.id.tv_pay_reading_des)).getText().toString());
        // The right button both dismisses the popup and calls onRightClicked once; onLeftClicked
        // never runs.
        pop.getContentView().findViewById(R.id.tv_pay_reading_right).performClick();
        assertFalse(pop.isShowing());
        assertEquals(List.of("right"), heard);
    }

    @Test
    public void tipsShowOnlyWhatTheyAreGiven() {
        List<String> heard = new ArrayList<>();
        // Empty tip and button strings hide their views (GONE) rather than showing empty text.
        QuestionnaireTipPopWindwow joined = QuestionnaireTipPopWindwow.builder()
                .isWrap(true).title("Joined").tip("").buttonStr("").with(activity).build();
        View content = joined.getContentView();
        assertEquals(View.GONE, content.findViewById(R.id.tv_tip_content).getVisibility());
        assertEquals(View.GONE, content.findViewById(R.id.tv_tip_button).getVisibility());

        QuestionnaireTipPopWindwow failed = QuestionnaireTipPopWindwow.builder()
                .title("Failed").tip("Wrong answers").buttonStr("Close")
                .buttonClick(() -> heard.add("close")).with(activity).build();
        // A popup given a button string shows the button, and clicking it runs the supplied
        // buttonClick action once.
        failed.getContentView().findViewById(R.id.tv_tip_button).performClick();
        assertEquals(List.of("close"), heard);

        // This popup is built through its Companion builder, with the tip text set on the builder
        // before build.
        MerchantInfoTipPopWindow.TBuilder builder = MerchantInfoTipPopWindow.Companion.builder().with(activity);
        builder.setTipStr("Sold by the shop");
        MerchantInfoTipPopWindow merchant = builder.build();
        assertEquals("Sold by the shop", ((TextView) merchant.getContentView().findViewById(R.id.tv_tip)).getText().toString());
        merchant.show();
        assertTrue(merchant.isShowing());
    }
}
