/*
 * Binds each BadgeBean to an item_badge row, setting the name and an action button whose look and
 * label follow whether the badge is worn. A worn badge gets an outlined light button with the
 * take-off label. Any other badge gets a filled button with the wear label.
 */
package com.evratix.thinksnsplus.modules.home.mine.nameplate.list.badge

import android.content.Context
import android.graphics.Color
import android.widget.TextView

import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.BadgeBean
import com.evratix.thinksnsplus.utils.CommonTools
import com.evratix.thinksnsplus.utils.ShapeHelper
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

internal class BadgeListAdapter(context: Context, datas: MutableList<BadgeBean>) :
    CommonAdapter<BadgeBean>(context, R.layout.item_badge, datas) {

    /**
     * A worn badge gets the isWorn style.
     */
    override fun convert(holder: ViewHolder, data: BadgeBean, position: Int) {
        val tvAction = holder.getView<TextView>(R.id.tv_action)
        setActionStyle(tvAction, data.isIs_wear)
        holder.setText(R.id.tv_name, data.name)
    }

    /**
     * Each call sets background, text colour and label together, so a recycled holder never keeps
     * the previous badge's style.
     */
    fun setActionStyle(
        tvAction: TextView,
        isWorn: Boolean
    ) {
        if (isWorn) {
            // Light fill with 5dp corners and a 1dp border in the same colour as the text.
            tvAction.setBackground(ShapeHelper.buildDrawable(
                Color.parseColor("#F9F7F3"),
                CommonTools.dp2px(5f),
                Color.parseColor("#C1AE8E"), CommonTools.dp2px(1f)
            ))
            tvAction.setTextColor(Color.parseColor("#C1AE8E"))
            tvAction.text = "取下"
        } else {
            // Solid fill with 5dp corners and no border.
            tvAction.background = ShapeHelper.buildSolidDrawable(
                Color.parseColor("#C1AE8E"),
                CommonTools.dp2px(5f)
            )
            tvAction.setTextColor(Color.parseColor("#FCF0D5"))
            tvAction.text = "佩戴"
        }
    }

}
