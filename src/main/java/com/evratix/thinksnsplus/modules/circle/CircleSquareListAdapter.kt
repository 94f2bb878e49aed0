/*
 * Adapter for the circle list, binding each circle to an avatar item that shows its logo image.
 */
package com.evratix.thinksnsplus.modules.circle

import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.CircleListBean
import com.evratix.thinksnsplus.utils.ImageUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * @Describe I型icon 广场和我的
 */
class CircleSquareListAdapter(context: Context, datas: List<CircleListBean>) : CommonAdapter<CircleListBean>(context, R.layout.item_circle_mine_page, datas) {

    override fun convert(holder: ViewHolder, t: CircleListBean, position: Int) {
        val headIv = holder.getView<ImageView>(R.id.iv_head)
        // The first item gets no left margin and every later item gets the avatar margin, so space
        // appears only between avatars and not before the first.
        if (position == 0) {
            var lp = holder.getView<ViewGroup>(R.id.cl_container).getLayoutParams() as ViewGroup.MarginLayoutParams
            lp.leftMargin = 0
        } else {
            // 圈子列表头像左右间距
            var lp = holder.getView<ViewGroup>(R.id.cl_container).getLayoutParams() as ViewGroup.MarginLayoutParams
            lp.leftMargin = context.resources.getDimensionPixelOffset(R.dimen.mine_circle_avatar_marigin)
        }
        var avatar: String? = null
        // Without a logo, avatar stays null and an empty string is passed to the loader instead of
        // a null URL.
        if (t.getLogo() != null) {
            avatar = ImageUtils.getImageResizeUrl(t.getLogo().getVendor(), t.getLogo().getUrl(), 300, 300, 100)
        }
        ImageUtils.loadImageDefault(headIv,if (TextUtils.isEmpty(avatar)) "" else avatar!! )
    }
}
