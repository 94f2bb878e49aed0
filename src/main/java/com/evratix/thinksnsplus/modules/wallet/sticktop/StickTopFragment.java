/*
 * A caller starts this flow with startStickTop, which packs the target into intent extras.
 * StickTopActivity hands those extras to newInstance as the fragment's arguments. initView wires
 * the confirm button, which checks that both fields are filled and then sends the comment id,
 * type, source id, amount and days to the comment client. On success the activity finishes with
 * RESULT_OK, which reaches the caller under REQUEST_CODE.
 */
package com.evratix.thinksnsplus.modules.wallet.sticktop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sticks a comment to the top of its source's list: the days and the amount paid are typed, then
 * sent; the screen closes with RESULT_OK once the server has it.
 */
public class StickTopFragment extends TSFragment<Object> {

    /**
     * Extra keys shared by startStickTop and the confirm handler, which reads them back from the
     * arguments.
     */
    public static final String TYPE = "type";
    public static final String SOURCE_ID = "source_id";
    public static final String COMMENT_ID = "comment_id";
    public static final String IS_MANAGER = "is_manager";
    /**
     * Request code the caller matches in onActivityResult. It differs from RewardType.INFO's code.
     */
    public static final int REQUEST_CODE = 1002;

    /**
     * Starts the host from the given fragment for a result, so the answer returns to that
     * fragment's onActivityResult.
     */
    public static void startStickTop(Fragment fragment, String type, Long sourceId, Long commentId, boolean isManager) {
        Intent intent = new Intent(fragment.getContext(), StickTopActivity.class);
        intent.putExtra(TYPE, type);
        intent.putExtra(SOURCE_ID, sourceId);
        intent.putExtra(COMMENT_ID, commentId);
        intent.putExtra(IS_MANAGER, isManager);
        fragment.startActivityForResult(intent, REQUEST_CODE);
    }

    public static StickTopFragment newInstance(Bundle args) {
        StickTopFragment fragment = new StickTopFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_stick_top;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.stick_top);
    }

    @Override
    protected void initView(View rootView) {
        EditText days = rootView.findViewById(R.id.et_stick_top_day);
        EditText amount = rootView.findViewById(R.id.et_stick_top_amount);
        TextView sure = rootView.findViewById(R.id.bt_stick_top_sure);
        sure.setOnClickListener(v -> {
            // Both fields must be non-empty before any request is made. Otherwise the hint is
            // shown and nothing is sent.
            if (days.getText().length() == 0 || amount.getText().length() == 0) {
                showSnackErrorMessage(getString(R.string.stick_top_input_hint));
                return;
            }
            Bundle args = getArguments();
            // The request runs on the io scheduler, and its callbacks run on the main thread.
            // compose(bindToLifecycle()) ties the subscription to this fragment's lifecycle.
            AppApplication.getAppComponent().serviceManager().getCommentClient()
                    .stickTopComment(args.getLong(COMMENT_ID), args.getString(TYPE), args.getLong(SOURCE_ID),
                            Long.parseLong(amount.getText().toString()), Integer.parseInt(days.getText().toString()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle())
                    .subscribe(new BaseSubscribeForV2<Object>() {
                        @Override
                        protected void onSuccess(Object data) {
                            // RESULT_OK tells the caller the comment is now on top. A failure
                            // keeps the screen open for another try.
                            mActivity.setResult(android.app.Activity.RESULT_OK);
                            mActivity.finish();
                        }

                        @Override
                        protected void onFailure(String message, int code) {
                            showSnackErrorMessage(message);
                        }

                        @Override
                        protected void onException(Throwable throwable) {
                            showSnackErrorMessage(getString(R.string.err_net_not_work));
                        }
                    });
        });
    }
}
