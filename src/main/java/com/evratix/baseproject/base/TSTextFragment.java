/*
 * Shows one block of text under a toolbar title read from the fragment arguments. The text may
 * come before or after the view exists: mText keeps the latest value, initView copies it into the
 * TextView, and setText writes through once the view is there. show loads the text from an
 * Observable and sends the result through setText.
 */
package com.evratix.baseproject.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * A screen of plain text under its toolbar title: the host sets the text at once
 * ({@link #setText(CharSequence)}) or makes it from an answer once that has come ({@link #show}).
 */
public class TSTextFragment extends TSFragment<Object> {

    private static final String BUNDLE_TITLE = "bundle_title";

    /**
     * Latest text given, kept so initView can apply it when the view is made later; null until
     * set.
     */
    private CharSequence mText;
    private TextView mTvText;

    public static TSTextFragment newInstance(String title) {
        TSTextFragment fragment = new TSTextFragment();
        Bundle args = new Bundle();
        args.putString(BUNDLE_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_tstext;
    }

    @Override
    protected String setCenterTitle() {
        // Without arguments, as when the fragment is not built through newInstance, the title is
        // empty instead of failing.
        return getArguments() == null ? "" : getArguments().getString(BUNDLE_TITLE);
    }

    @Override
    protected void initView(View rootView) {
        mTvText = rootView.findViewById(R.id.tv_text);
        mTvText.setText(mText);
    }

    /** Shows the text, now or once the view is made. */
    public void setText(CharSequence text) {
        mText = text;
        // Null before initView has run; the text then waits in mText.
        if (mTvText != null) {
            mTvText.setText(text);
        }
    }

    /** Shows the text made from the answer once it has come; a failure shows as a snack. */
    public <T> void show(Observable<T> answer, Func1<T, CharSequence> text) {
        // The source runs on the io scheduler and results come back on the main thread, because
        // setText touches a view; bindToLifecycle ends the subscription with the fragment's
        // lifecycle.
        answer.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscribeForV2<T>() {
                    @Override
                    protected void onSuccess(T data) {
                        setText(text.call(data));
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        showSnackErrorMessage(message);
                    }
                });
    }
}
