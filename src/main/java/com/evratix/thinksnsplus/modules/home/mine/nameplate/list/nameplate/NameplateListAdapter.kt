/*
 * Binds each nameplate to a grid cell that shows its name, its icon and a wear/remove button, and
 * sends button taps to a TakeNamePlateInterface set through attachTakeNamePlateInterface. convert
 * reads is_wear on every bind and restyles the button through updateActionView, so the button
 * follows whatever flag the presenter last wrote into the list item.
 */
package com.evratix.thinksnsplus.modules.home.mine.nameplate.list.nameplate

import android.content.Context
import android.graphics.Color
import android.widget.TextView

import com.jakewharton.rxbinding.view.RxView
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.NameplateBean
import com.evratix.thinksnsplus.utils.CommonTools
import com.evratix.thinksnsplus.utils.ImageUtils
import com.evratix.thinksnsplus.utils.ShapeHelper
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

import java.util.concurrent.TimeUnit

class NameplateListAdapter(context: Context, datas: List<NameplateBean>) : CommonAdapter<NameplateBean>(context, R.layout.item_nameplate, datas) {

    /**
     * Set by attachTakeNamePlateInterface; the fragment attaches itself in getAdapter before it
     * returns the adapter.
     */
    lateinit var mTakeNamePlateInterface: TakeNamePlateInterface

    override fun convert(holder: ViewHolder, data: NameplateBean, position: Int) {
        val actionView: TextView = holder.getView(R.id.tv_action)
        updateActionView(actionView, data.is_wear)
        holder.setText(R.id.tv_name, data.name)

        ImageUtils.loadImageDefault(holder.getImageViwe(R.id.iv_flag), data.icon.url)

        // Throttled so that a quick double tap triggers the action only once
        RxView.clicks(holder.getView(R.id.tv_action))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe { onTakeClicked(this, data, position, it) }
    }

    /**
     * Forwards the bound item and its position to the attached interface; the Void click value is
     * not used.
     */
    private fun onTakeClicked(adapter: NameplateListAdapter, data: NameplateBean, position: Int, v: Void?) {
        if (adapter.mTakeNamePlateInterface != null) {
            adapter.mTakeNamePlateInterface.taskeNamePlate(data, position)
        }
    }

    fun attachTakeNamePlateInterface(takeNamePlateInterface: TakeNamePlateInterface) {
        this.mTakeNamePlateInterface = takeNamePlateInterface
    }

    /**
     * A true flag gives an outlined button (light fill, 5dp corners, 1dp border) with text in the
     * border color; false gives a solid filled button with light text, and each state has its own
     * label.
     */
    fun updateActionView(view: TextView, flag: Boolean) {
        if (flag) {
            view.background = ShapeHelper.buildDrawable(Color.parseColor("#F9F7F3"), CommonTools.dp2px(5f), Color.parseColor("#C1AE8E"), CommonTools.dp2px(1f))
            view.setTextColor(Color.parseColor("#C1AE8E"))
            view.text = "取下"
        } else {
            view.background = ShapeHelper.buildSolidDrawable(Color.parseColor("#C1AE8E"), CommonTools.dp2px(5f))
            view.setTextColor(Color.parseColor("#FCF0D5"))
            view.text = "佩戴"
        }
    }
}
