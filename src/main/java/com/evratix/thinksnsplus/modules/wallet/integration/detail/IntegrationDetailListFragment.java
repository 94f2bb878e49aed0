/*
 * A paged list of points records. Its presenter is created in initView, it loads from the network
 * on entry, and each further page is keyed by the last record's id.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.integration.IntegrationDetailBean;
import com.evratix.thinksnsplus.modules.register.ruletext.RuleTextActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * The user's points records (recharges +, withdrawals -), with the rule link above them.
 */
public class IntegrationDetailListFragment extends TSListFragment<IntegrationDetailListPresenter, IntegrationDetailBean> {

    TextView mTvRule;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_integration_detail_list;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.wallet_integration_detail);
    }

    @Override
    protected void initView(View rootView) {
        // The presenter must be set before super.initView, because the base list may start a load
        // from there.
        mPresenter = new IntegrationDetailListPresenter(this);
        super.initView(rootView);
        mTvRule.setOnClickListener(v -> RuleTextActivity.startRuleTextActivity(mActivity,
                getString(R.string.wallet_integration_withdrawals_rule)));
    }

    @Override
    protected boolean isNeedRefreshDataWhenComeIn() {
        return true;
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return new CommonAdapter<IntegrationDetailBean>(getContext(), R.layout.item_integration_detail, mListDatas) {
            @Override
            public void convert(ViewHolder holder, IntegrationDetailBean bean, int position) {
                holder.setText(R.id.tv_title, bean.getTitle());
                // Only the sign comes from type: type -1 with amount 500 shows "-500", and type 1
                // shows "+500". The amount is printed as given.
                holder.setText(R.id.tv_content, (bean.getType() < 0 ? "-" : "+") + bean.getAmount());
            }
        };
    }

    @Override
    protected Long getMaxId(@NonNull List<IntegrationDetailBean> data) {
        // The cursor for the next page is the id of the last row held, or null when the list is
        // empty.
        return data.isEmpty() ? null : data.get(data.size() - 1).getId();
    }
}
