/*
 * Checks a SingleChooseView under Robolectric: one click selects an item, clearChoose deselects
 * it, and the listener hears exactly those two changes in order. Items are reached by child index:
 * the view's second child holds the rows, and each row's children are the items.
 */
package com.evratix.thinksnsplus.widget;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import com.evratix.thinksnsplus.widget.chooseview.ChooseDataBean;
import com.evratix.thinksnsplus.widget.chooseview.SingleChooseView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** One amount at a time is chosen; clearing the choice reports position -1. */
@RunWith(RobolectricTestRunner.class)
public class SingleChooseViewTest {

    @Test
    public void choosingAndClearingTellTheListener() {
        SingleChooseView view = new SingleChooseView(RuntimeEnvironment.getApplication());
        List<ChooseDataBean> data = new ArrayList<>();
        for (String text : new String[]{"6", "30", "68", "128"}) {
            ChooseDataBean bean = new ChooseDataBean();
            bean.setText(text);
            data.add(bean);
        }
        List<String> heard = new ArrayList<>();
        // Each change is recorded as "position:text", with text null when no bean comes, so one
        // assertion checks order, positions and beans together.
        view.setOnItemChooseChangeListener((position, bean) -> heard.add(position + ":" + (bean == null ? null : bean.getText())));
        view.updateData(data);

        ViewGroup rows = (ViewGroup) view.getChildAt(1);
        ViewGroup secondRow = (ViewGroup) rows.getChildAt(1);
        // The expected "3:128" makes this item position 3 of the four, so the first row holds
        // three items.
        secondRow.getChildAt(0).performClick();
        assertEquals(true, secondRow.getChildAt(0).isSelected());
        view.clearChoose();
        assertEquals(false, secondRow.getChildAt(0).isSelected());
        assertEquals(List.of("3:128", "-1:null"), heard);
    }
}
