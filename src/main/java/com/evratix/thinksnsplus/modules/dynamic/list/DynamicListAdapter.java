/*
 * Binds each DynamicDetailBean to an item_dynamic_list row through the CommonAdapter base, which
 * calls convert once for each position it shows.
 */
package com.evratix.thinksnsplus.modules.dynamic.list;

import android.content.Context;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * A row per dynamic: its author's name and its text.
 */
public class DynamicListAdapter extends CommonAdapter<DynamicDetailBean> {

    public DynamicListAdapter(Context context, List<DynamicDetailBean> datas) {
        super(context, R.layout.item_dynamic_list, datas);
    }

    @Override
    public void convert(ViewHolder holder, DynamicDetailBean dynamic, int position) {
        // A dynamic that has no user info shows an empty name, so a missing bean does not fail the
        // bind.
        holder.setText(R.id.tv_name, dynamic.getUserInfoBean() == null ? "" : dynamic.getUserInfoBean().getName());
        holder.setText(R.id.tv_content, dynamic.getFeed_content());
    }
}
