/*
 * RecyclerView adapter that binds each CircleCategoryBean to a name label. The chosen category is
 * drawn through the label's selected state, so the row layout decides how the mark looks.
 */
package com.evratix.thinksnsplus.modules.circle.create;

import android.content.Context;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.CircleCategoryBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * The category grid of the create and edit circle forms: each category's name, the chosen one
 * marked.
 */
public class CircleCreateCategoryAdapter extends CommonAdapter<CircleCategoryBean> {

    public CircleCreateCategoryAdapter(Context context, List<CircleCategoryBean> datas) {
        super(context, R.layout.item_circle_create_category, datas);
    }

    @Override
    public void convert(ViewHolder holder, CircleCategoryBean category, int position) {
        TextView name = holder.getView(R.id.tv_category_name);
        name.setText(category.getName());
        // Nothing here changes isChoosed, so the mark moves only when a bean's flag changes and
        // its row is bound again.
        name.setSelected(category.isChoosed());
    }
}
