/*
 * A ScrollView with a single switch that sets the framework's over-scroll mode to always or never.
 */
package com.evratix.thinksnsplus.modules.shop.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * The order pages' scrolling body; its over-scroll at the end can be turned off.
 */
class OverScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ScrollView(context, attrs) {

    /**
     * The mode covers the whole view, so the top edge follows the same switch as the bottom.
     */
    fun setBottomOverScrollEnable(enable: Boolean) {
        overScrollMode = if (enable) OVER_SCROLL_ALWAYS else OVER_SCROLL_NEVER
    }
}
