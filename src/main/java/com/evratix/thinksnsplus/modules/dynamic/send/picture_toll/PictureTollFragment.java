/*
 * Lets the user pick a toll way and an amount for one photo and returns both in the result intent.
 * setupTollMoney keeps the preset buttons and the custom input mutually exclusive, and
 * readTollMoney turns them into a single amount; both are static so the send form reuses them for
 * its text toll. initView restores the photo's current toll from the arguments, and onViewClicked
 * checks it and returns it with the photo's index.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.picture_toll;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.R;

/**
 * The toll of one picture of a dynamic being written: the way (pay to see it, or to download it)
 * and the amount (one of three presets, or a custom one). Confirming hands both back to the send
 * form with the picture's index.
 */
public class PictureTollFragment extends TSFragment<Object> {

    /**
     * Extra keys shared by the start intent, the fragment arguments and the result intent.
     */
    public static final String BUNDLE_PHOTO_INDEX = "bundle_photo_index";
    public static final String BUNDLE_TOLL_TYPE = "bundle_toll_type";
    public static final String BUNDLE_TOLL_MONEY = "bundle_toll_money";
    public static final String TOLL_TYPE_READ = "read";
    public static final String TOLL_TYPE_DOWNLOAD = "download";
    /** The amounts on the three preset buttons. */
    public static final long[] TOLL_PRESETS = {1, 5, 10};

    TextView mTvChooseTipTollWays;
    RadioButton mRbWaysOne;
    RadioButton mRbWaysTwo;
    RadioGroup mRbDaysGroupTollWays;
    TextView mTvChooseTip;
    RadioButton mRbOne;
    RadioButton mRbTwo;
    RadioButton mRbThree;
    RadioGroup mRbDaysGroup;
    View mVLine;
    EditText mEtInput;
    TextView mBtTop;
    TextView mCustomMoney;

    public static PictureTollFragment newInstance(Bundle bundle) {
        PictureTollFragment fragment = new PictureTollFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_picture_toll;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.picture_toll_title);
    }

    @Override
    protected void initView(View rootView) {
        new PictureTollFragment_ViewBinding(this, rootView);
        RadioButton[] presets = {mRbOne, mRbTwo, mRbThree};
        setupTollMoney(presets, mEtInput);
        // Missing arguments act as an empty bundle: no way is checked and the amount is 0.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        String type = args.getString(BUNDLE_TOLL_TYPE);
        // A type that is null, or neither read nor download, leaves both ways unchecked.
        mRbWaysOne.setChecked(TOLL_TYPE_READ.equals(type));
        mRbWaysTwo.setChecked(TOLL_TYPE_DOWNLOAD.equals(type));
        long money = args.getLong(BUNDLE_TOLL_MONEY);
        // A saved amount goes back into the custom box, never onto a preset: a saved 5 shows as 5
        // in the box, and the watcher keeps every preset unchecked.
        if (money > 0) {
            mEtInput.setText(String.valueOf(money));
        }
    }

    /**
     * Confirms the way and amount; both are needed, and the amount must be whole.
     */
    void onViewClicked() {
        String type = mRbWaysTwo.isChecked() ? TOLL_TYPE_DOWNLOAD : mRbWaysOne.isChecked() ? TOLL_TYPE_READ : null;
        double money = readTollMoney(new RadioButton[]{mRbOne, mRbTwo, mRbThree}, mEtInput);
        // Rejects a missing way, a zero or negative amount, and fractions: 2.5 fails because
        // (long) 2.5 is 2, while 5.0 passes and is sent as 5.
        if (type == null || money <= 0 || money != (long) money) {
            showSnackErrorMessage(getString(R.string.please_set_limit_money));
            return;
        }
        Intent data = new Intent();
        // The index is -1 when there are no arguments or no index; the send form ignores indexes
        // out of range.
        data.putExtra(BUNDLE_PHOTO_INDEX, getArguments() == null ? -1 : getArguments().getInt(BUNDLE_PHOTO_INDEX, -1));
        data.putExtra(BUNDLE_TOLL_TYPE, type);
        data.putExtra(BUNDLE_TOLL_MONEY, (long) money);
        mActivity.setResult(Activity.RESULT_OK, data);
        mActivity.finish();
    }

    /**
     * Shows the preset amounts on the three buttons. Typing a custom amount unchecks the preset,
     * and checking a preset clears the custom amount.
     */
    public static void setupTollMoney(RadioButton[] presets, EditText input) {
        // presets must hold at most as many buttons as TOLL_PRESETS has entries, or the amount
        // lookup runs past the array.
        for (int i = 0; i < presets.length; i++) {
            presets[i].setText(String.valueOf(TOLL_PRESETS[i]));
            presets[i].setOnCheckedChangeListener((button, checked) -> {
                if (checked) {
                    // Clearing the box fires the watcher with empty text, which leaves the preset
                    // that was just checked alone.
                    input.setText("");
                }
            });
        }
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the first preset's RadioGroup unchecks all the presets in it. Empty
                // text, as when a preset clears the box, does nothing, so the two listeners never
                // undo each other.
                if (s.length() > 0) {
                    ((RadioGroup) presets[0].getParent()).clearCheck();
                }
            }
        });
    }

    /**
     * The amount chosen: the custom amount typed, else the checked preset, else 0.
     */
    public static double readTollMoney(RadioButton[] presets, EditText input) {
        String custom = input.getText().toString().trim();
        if (!TextUtils.isEmpty(custom)) {
            try {
                // A typed amount wins even if a preset is still checked; text that is not a number
                // gives 0, which the caller rejects.
                return Double.parseDouble(custom);
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        for (int i = 0; i < presets.length; i++) {
            if (presets[i].isChecked()) {
                // The checked button's index picks its amount: the third button gives 10.
                return TOLL_PRESETS[i];
            }
        }
        return 0;
    }
}
