package com.evratix.thinksnsplus.modules.shop.goods.order.msg

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.swipe.SimpleSwipeListener
import com.daimajia.swipe.SwipeLayout
import com.daimajia.swipe.interfaces.SwipeAdapterInterface
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface
import com.daimajia.swipe.util.Attributes

/**
 * Keeps which rows of an androidx RecyclerView adapter are swiped open (the swipe library's own
 * manager takes the old support RecyclerView's adapter). In Single mode opening a row closes the
 * others.
 */
class SwipeItemRecyclerManger(private val adapter: RecyclerView.Adapter<*>) : SwipeItemMangerInterface {

    private var mode = Attributes.Mode.Single
    private val openPositions = LinkedHashSet<Int>()
    private val shownLayouts = LinkedHashSet<SwipeLayout>()
    private val positions = HashMap<SwipeLayout, Int>()

    /** Ties the row's swipe layout to its position and shows it open or closed as recorded. */
    fun bind(view: View, position: Int) {
        val layout = view.findViewById<SwipeLayout>((adapter as SwipeAdapterInterface).getSwipeLayoutResourceId(position)) ?: return
        if (positions.put(layout, position) == null) {
            layout.addSwipeListener(object : SimpleSwipeListener() {
                override fun onOpen(layout: SwipeLayout) {
                    if (mode == Attributes.Mode.Single) {
                        closeAllExcept(layout)
                        openPositions.clear()
                    }
                    positions[layout]?.let { openPositions.add(it) }
                }

                override fun onClose(layout: SwipeLayout) {
                    positions[layout]?.let { openPositions.remove(it) }
                }
            })
        }
        shownLayouts.add(layout)
        if (isOpen(position)) layout.open(false, false) else layout.close(false, false)
    }

    override fun openItem(position: Int) {
        if (mode == Attributes.Mode.Single) openPositions.clear()
        openPositions.add(position)
        adapter.notifyDataSetChanged()
    }

    override fun closeItem(position: Int) {
        openPositions.remove(position)
        adapter.notifyDataSetChanged()
    }

    override fun closeAllExcept(layout: SwipeLayout) {
        shownLayouts.filter { it != layout }.forEach { it.close() }
    }

    override fun closeAllItems() {
        openPositions.clear()
        shownLayouts.forEach { it.close() }
    }

    override fun getOpenItems(): MutableList<Int> = openPositions.toMutableList()

    override fun getOpenLayouts(): MutableList<SwipeLayout> = shownLayouts.toMutableList()

    override fun removeShownLayouts(layout: SwipeLayout) {
        shownLayouts.remove(layout)
    }

    override fun isOpen(position: Int): Boolean = position in openPositions

    override fun getMode(): Attributes.Mode = mode

    override fun setMode(mode: Attributes.Mode) {
        this.mode = mode
        openPositions.clear()
    }
}
