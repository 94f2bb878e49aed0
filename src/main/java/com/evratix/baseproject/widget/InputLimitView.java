/*
 * Builds a horizontal bar entirely in code, adding the weighted edit box, a hidden count label and
 * the send label in that order. One text watcher keeps the send label's enabled state and the
 * count label in step with the box's text. A send click reads the box, passes the text to the
 * listener and then clears the box. The clearing runs the watcher again, which disables sending
 * and hides the count. Callers register the listener and can reach the edit box directly through
 * its getter.
 */
package com.evratix.baseproject.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evratix.thinksnsplus.R;

/**
 * The comment bar at the bottom of a screen: an edit box limited to {@link #MAX_INPUT} characters,
 * the count shown once the text nears the limit, and a send button enabled while there is text.
 * Sending hands the text to the listener and empties the box.
 */
public class InputLimitView extends LinearLayout {

    public static final int MAX_INPUT = 255;
    /**
     * The count shows from this many characters on.
     */
    private static final int SHOW_COUNT_FROM = MAX_INPUT - 55;

    private final EditText mEtContent;
    private final TextView mTvLimit;
    private final TextView mBtSend;
    private OnSendClickListener mOnSendClickListener;

    public InputLimitView(Context context) {
        this(context, null);
    }

    public InputLimitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        // 10 dp in pixels; at density 3 this gives 30 px at the sides and 15 px at the top and
        // bottom.
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding / 2, padding, padding / 2);

        mEtContent = new EditText(context);
        mEtContent.setMaxLines(4);
        mEtContent.setTextSize(14);
        // The length filter stops typed and pasted text at MAX_INPUT characters, so the count
        // label tops out at "255/255".
        mEtContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_INPUT)});
        // Width 0 with weight 1 lets the box take whatever width the count and send labels leave
        // over.
        addView(mEtContent, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        mTvLimit = new TextView(context);
        mTvLimit.setTextSize(11);
        mTvLimit.setTextColor(ContextCompat.getColor(context, R.color.lib_text_assist));
        mTvLimit.setVisibility(GONE);
        addView(mTvLimit, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mBtSend = new TextView(context);
        mBtSend.setText(R.string.lib_send);
        mBtSend.setTextSize(15);
        mBtSend.setTextColor(ContextCompat.getColorStateList(context, R.color.lib_send_text));
        mBtSend.setPadding(padding, padding / 2, 0, padding / 2);
        // Starts disabled because the box starts empty; only the watcher enables it.
        mBtSend.setEnabled(false);
        mBtSend.setOnClickListener(v -> {
            String text = mEtContent.getText().toString();
            // Whitespace-only text is ignored here as well as by the watcher; the listener
            // receives the untrimmed text.
            if (TextUtils.isEmpty(text.trim())) {
                return;
            }
            if (mOnSendClickListener != null) {
                mOnSendClickListener.onSendClick(v, text);
            }
            // Runs even when no listener is set, so the typed text is dropped; setText fires the
            // watcher, which disables the button and hides the count.
            mEtContent.setText("");
        });
        addView(mBtSend, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses the same trimmed test as the click handler, so the button is never enabled
                // for blank text.
                mBtSend.setEnabled(s.toString().trim().length() > 0);
                // Uses the untrimmed length, so spaces count toward the limit.
                mTvLimit.setVisibility(s.length() >= SHOW_COUNT_FROM ? VISIBLE : GONE);
                // The label text is updated even while it is hidden, so it is already current when
                // it appears.
                mTvLimit.setText(s.length() + "/" + MAX_INPUT);
            }
        });
    }

    public void setOnSendClickListener(OnSendClickListener listener) {
        mOnSendClickListener = listener;
    }

    public void setEtContentHint(String hint) {
        mEtContent.setHint(hint);
    }

    public EditText getEtContent() {
        return mEtContent;
    }

    /**
     * Focuses the edit box and brings up the keyboard for it.
     */
    public void getFocus() {
        mEtContent.requestFocus();
        // getSystemService can return null, hence the check; SHOW_IMPLICIT asks for the keyboard
        // without forcing it.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(mEtContent, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public void clearFocus() {
        // Focus normally sits on the child edit box, so its focus is cleared before the layout's
        // own.
        mEtContent.clearFocus();
        super.clearFocus();
    }

    public interface OnSendClickListener {
        void onSendClick(View v, String text);
    }
}
