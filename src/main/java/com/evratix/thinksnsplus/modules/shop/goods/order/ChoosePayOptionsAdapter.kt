/*
 * Lists the goods options and keeps the selected position and the count asked for. Each bind
 * decides whether a row is enabled from its inventory against the count. Colouring checks disabled
 * first, then selected. A click on an enabled row moves the selection, refreshes every row and
 * tells the listener.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.shop.GoodsOptionBean

/**
 * The goods' options (sku) to choose one from; an option with less stock than the count asked
 * for shows disabled and can't be chosen.
 */
class ChoosePayOptionsAdapter(private val context: Context, private val options: List<GoodsOptionBean>, private var selected: Int,
                              private var count: Int) : RecyclerView.Adapter<ChoosePayOptionsAdapter.Holder>() {

    private var listener: OnItemChoosedListener? = null

    /**
     * Every row is rebound, so enabled states follow the new count.
     */
    fun setCount(count: Int) {
        this.count = count
        notifyDataSetChanged()
    }

    fun setOnItemChoosedListener(l: OnItemChoosedListener) {
        listener = l
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(LayoutInflater.from(context).inflate(R.layout.item_choose_pay_option, parent, false))

    override fun getItemCount(): Int = options.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val option = options[position]
        // Equal stock still counts: inventory 5 with count 5 is enabled, while inventory 3 with
        // count 5 is not.
        val enabled = option.inventory >= count
        holder.name.text = option.name
        holder.name.isEnabled = enabled
        holder.name.setTextColor(ContextCompat.getColor(context, when {
            // The disabled colour wins, even for the selected row.
            !enabled -> R.color.normal_for_disable_button_b3_text
            position == selected -> R.color.colorShopMoney
            else -> R.color.important_for_content
        }))
        holder.name.setBackgroundResource(if (position == selected) R.drawable.bg_goods_brand_item_choosed else R.drawable.bg_goods_brand_item)
        holder.itemView.setOnClickListener {
            if (enabled) {
                // Read at click time, so the position is the row's current one rather than the one
                // captured at binding.
                selected = holder.adapterPosition
                // A full refresh also clears the highlight of the row chosen before.
                notifyDataSetChanged()
                listener?.onItemChoosed(selected, options[selected])
            }
        }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_name)
    }

    interface OnItemChoosedListener {
        fun onItemChoosed(positon: Int, data: GoodsOptionBean)
    }
}
