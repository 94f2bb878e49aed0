/*
 * Reads an info's fields from four text boxes when the right toolbar button is tapped, checks
 * them, packs them into an InfoPostBean and hands that to the presenter. On success the host
 * activity finishes with RESULT_OK.
 */
package com.evratix.thinksnsplus.modules.dynamic.post;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.infomation.InfoBean;
import com.evratix.thinksnsplus.data.beans.infomation.InfoPostBean;

/**
 * The publish form: title, summary, category and content; the toolbar's right button sends it
 * once title, category and content are given.
 */
public class InfoPostFragment extends TSFragment<InfoPostContract.Presenter> implements InfoPostContract.View {

    private EditText mEtTitle;
    private EditText mEtSummary;
    private EditText mEtCategory;
    private EditText mEtContent;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_info_post;
    }

    @Override
    protected String setCenterTitle() {
        // The same string serves as the title and as the label of the send button.
        return getString(R.string.info_post);
    }

    @Override
    protected String setRightTitle() {
        return getString(R.string.info_post);
    }

    @Override
    protected void initView(View rootView) {
        mEtTitle = rootView.findViewById(R.id.et_info_title);
        mEtSummary = rootView.findViewById(R.id.et_info_summary);
        mEtCategory = rootView.findViewById(R.id.et_info_category);
        mEtContent = rootView.findViewById(R.id.et_info_content);
    }

    @Override
    protected void setRightClick() {
        String title = mEtTitle.getText().toString().trim();
        String category = mEtCategory.getText().toString().trim();
        String content = mEtContent.getText().toString().trim();
        // TextUtils.isDigitsOnly is true for an empty string, so the separate empty test is what
        // rejects a blank category, while a category such as "12a" fails the digits test. The
        // summary is optional and is not checked.
        if (TextUtils.isEmpty(title) || !TextUtils.isDigitsOnly(category) || TextUtils.isEmpty(category)
                || TextUtils.isEmpty(content)) {
            showSnackErrorMessage(getString(R.string.info_post_input_hint));
            return;
        }
        InfoPostBean bean = new InfoPostBean();
        bean.setTitle(title);
        bean.setSummary(mEtSummary.getText().toString().trim());
        // The category passed the digits test above, so "12" becomes category id 12.
        bean.setCategory_id(Integer.parseInt(category));
        bean.setContent(content);
        mPresenter.publishInfo(bean);
    }

    @Override
    public void publishInfoSuccess(InfoBean infoBean) {
        // RESULT_OK carries no data: the opener learns only that an info was published.
        mActivity.setResult(Activity.RESULT_OK);
        mActivity.finish();
    }
}
