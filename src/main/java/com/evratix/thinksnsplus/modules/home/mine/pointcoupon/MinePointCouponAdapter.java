/*
 * Binds a list of untyped items to item_main_point_coupon rows through the zhy CommonAdapter,
 * styling each row's tv_value TextView with applyStyle.
 */
package com.evratix.thinksnsplus.modules.home.mine.pointcoupon;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.utils.CommonTools;
import com.evratix.thinksnsplus.utils.ShapeHelper;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MinePointCouponAdapter extends CommonAdapter<Object> {

    public MinePointCouponAdapter(Context context, List<Object> datas) {
        super(context, R.layout.item_main_point_coupon, datas);
    }

    @Override
    public void convert(ViewHolder holder, Object data, int position) {
        applyStyle(holder.getView(R.id.tv_value), true);
        applyStyle(holder.getView(R.id.tv_value), false);
    }
    /**
     * Both branches build a background with the same white fill and the same 5dp and 1dp sizes,
     * converted with CommonTools.dp2px at each call. They differ only in text and outline color,
     * so calling this again on a recycled row replaces every part of the previous style.
     */
    public void applyStyle(TextView view, boolean selected) {
        if (selected) {
            //文字使用黄色
            view.setTextColor(Color.parseColor("#C1AE8E"));
            //边框使用黄色
            view.setBackground(ShapeHelper.buildDrawable(Color.parseColor("#FFFFFF"), CommonTools.dp2px(5.0F), Color.parseColor("#C1AE8E"), CommonTools.dp2px(1.0F)));
        } else {
            //文字黑色
            view.setTextColor(Color.parseColor("#000000"));
            //边框用灰色
            view.setBackground(ShapeHelper.buildDrawable(Color.parseColor("#FFFFFF"), CommonTools.dp2px(5.0F), Color.parseColor("#CCCCCC"), CommonTools.dp2px(1.0F)));
        }
    }
}
