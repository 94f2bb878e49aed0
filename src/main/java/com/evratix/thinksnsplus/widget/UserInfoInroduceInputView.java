/*
 * Wraps a single full-width EditText created in code and exposes the box, its current text and its
 * background to the page.
 */
package com.evratix.thinksnsplus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A text input box (title, content, remark...) whose text and box background the page reads and
 * sets through this view.
 */
public class UserInfoInroduceInputView extends LinearLayout {

    private final EditText mEtContent;

    public UserInfoInroduceInputView(Context context) {
        this(context, null);
    }

    public UserInfoInroduceInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The EditText is built in code, so nothing is inflated and none of the view's attributes
        // are applied to it.
        mEtContent = new EditText(context);
        addView(mEtContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public EditText getEtContent() {
        return mEtContent;
    }

    public String getInputContent() {
        // Returns the raw text, with no trimming.
        return mEtContent.getText().toString();
    }

    public void setConteBackgroundRes(int resId) {
        mEtContent.setBackgroundResource(resId);
    }
}
