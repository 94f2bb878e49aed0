/*
 * Renders each category as a grid cell whose corner action icon depends on one adapter-wide mode:
 * a remove icon in edit mode, an add icon in select mode, and no icon in normal mode. Fixed
 * categories override the mode with no icon and their own text colour and background.
 */
package com.evratix.thinksnsplus.modules.home.maininfo;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.infomation.InfoCategoriesBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 关注推荐
 */

public class MenuToggleAdapter extends CommonAdapter<InfoCategoriesBean> {

    public static final int MODE_NORMAL = 1;
    public static final int MODE_EDIT = 2;
    public static final int MODE_SELECT = 3;

    /**
     * Read by convert for every row; change it through setMode so visible rows are rebound, since
     * assigning the public field directly redraws nothing.
     */
    public int mode = MODE_NORMAL;

    public MenuToggleAdapter(Context context, List<InfoCategoriesBean> datas) {
        super(context, R.layout.item_menu_toggle, datas);
    }

    @Override
    public void convert(ViewHolder holder, InfoCategoriesBean bean, int position) {
        holder.setVisible(R.id.iv_action, View.VISIBLE);
        switch (mode) {
            case MODE_EDIT:
                holder.setImageResource(R.id.iv_action, R.mipmap.home_menu_remove);
                break;
            case MODE_SELECT:
                holder.setImageResource(R.id.iv_action, R.mipmap.home_menu_add);
                break;
            case MODE_NORMAL:
            default:
                holder.setVisible(R.id.iv_action, View.GONE);
                holder.setImageDrawable(R.id.iv_action, null);
                break;

        }
        holder.setText(R.id.tv_name, bean.getName());
        // Runs after the mode switch so a fixed category (value 1) hides the icon even in edit or
        // select mode; rows are recycled, so both branches set colour and background.
        if (bean.getFixed() == 1) {
            holder.setVisible(R.id.iv_action, View.GONE);
            holder.setImageDrawable(R.id.iv_action, null);
            holder.setTextColor(R.id.tv_name, Color.parseColor("#C3975E"));
            holder.setBackgroundRes(R.id.tv_name, R.drawable.shape_menu_edit_normal_fixed);
        } else {
            holder.setBackgroundRes(R.id.tv_name, R.drawable.shape_menu_edit_normal);
            holder.setTextColor(R.id.tv_name, Color.parseColor("#000000"));
        }
    }

    /**
     * Select mode also counts as edit mode here, so an adapter in MODE_SELECT reports true.
     */
    public boolean isEditMode() {
        return mode != MODE_NORMAL;
    }

    public void setMode(int mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }
}
