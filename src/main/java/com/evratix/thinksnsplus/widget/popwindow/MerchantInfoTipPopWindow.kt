/*
 * A popup shows a tip text with a close control and left and right buttons, and is built through a
 * fluent builder. Callers get a TBuilder from the companion's builder(), chain base settings plus
 * tipStr and the listener, then call build(). That fixes the layout and hands the builder to the
 * constructor. The init block reads tipStr and the listener from the builder once, so builder
 * changes after build() never reach the views. show() toggles, so a call while visible dismisses
 * instead.
 */
package com.evratix.thinksnsplus.widget.popwindow

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.evratix.common.widget.popwindow.CustomPopupWindow
import com.evratix.thinksnsplus.R

class MerchantInfoTipPopWindow(builder: MerchantInfoTipPopWindow.TBuilder) : CustomPopupWindow(builder) {

    init {
        val tvLeft = mContentView.findViewById<TextView>(R.id.tv_left)
        val tvRight = mContentView.findViewById<TextView>(R.id.tv_right)
        val tvTip = mContentView.findViewById<TextView>(R.id.tv_tip)
        // A null tipStr leaves the tip empty.
        tvTip.text = builder.tipStr
        val tvCalose = mContentView.findViewById<TextView>(R.id.tv_close)
        // The close control reports through onLeftClicke, the same callback as the left button,
        // and then hides the popup. The left and right buttons only notify and leave it open.
        tvCalose.setOnClickListener({
            builder.buttonClickListener?.onLeftClicke()
            hide()
        })
        tvLeft.setOnClickListener({
            builder.buttonClickListener?.onLeftClicke()
        })
        tvRight.setOnClickListener({
            builder.buttonClickListener?.onRightClicke()
        })
    }

    override fun initLayout() {
        super.initLayout()


    }

    override fun show() {
        // Because of this check, calling show() twice acts as a toggle rather than showing again.
        if (isShowing()) {
            dismiss() // 一键隐藏
            return
        }
        setWindowAlpha(mAlpha)
        // Without a parent view, the content view itself is passed as the anchor. Either way the
        // popup sits bottom-centre with zero offset.
        if (mParentView == null) {
            showAtLocation(mContentView, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
        } else {
            showAtLocation(mParentView, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
        }
    }

    /**
     * Each base setter is overridden only to narrow its return type to TBuilder, so a chain can
     * still reach tipStr and the listener setter after any base call.
     */
    class TBuilder : CustomPopupWindow.Builder() {
        var buttonClickListener: OnMerchantInfoTipButtonClicklisenler? = null
        var tipStr: String? = null

        override fun contentView(contentViewId: Int): TBuilder {
            super.contentView(contentViewId)
            return this
        }

        override fun with(activity: Activity): TBuilder {
            super.with(activity)
            return this
        }

        override fun parentView(parentView: View): TBuilder {
            super.parentView(parentView)
            return this
        }

        override fun isFocus(isFocus: Boolean): TBuilder {
            super.isFocus(isFocus)
            return this
        }

        override fun isWrap(isWrap: Boolean): TBuilder {
            super.isWrap(isWrap)
            return this
        }

        override fun backgroundAlpha(alpha: Float): TBuilder {
            super.backgroundAlpha(alpha)
            return this
        }

        override fun backgroundDrawable(backgroundDrawable: Drawable): TBuilder {
            super.backgroundDrawable(backgroundDrawable)
            return this
        }

        override fun animationStyle(animationStyle: Int): TBuilder {
            super.animationStyle(animationStyle)
            return this
        }

        override fun isOutsideTouch(isOutsideTouch: Boolean): TBuilder {
            super.isOutsideTouch(isOutsideTouch)
            return this
        }

        override fun customListener(listener: CustomPopupWindow.CustomPopupWindowListener): TBuilder {
            super.customListener(listener)
            return this
        }

        override fun width(width: Int): TBuilder {
            super.width(width)
            return this
        }

        override fun height(height: Int): TBuilder {
            super.height(height)
            return this
        }

        override fun build(): MerchantInfoTipPopWindow {
            // This replaces any id given earlier through contentView, so this popup always uses
            // the merchant tip layout.
            contentViewId = R.layout.ppw_for_merchant_info_tip
            return MerchantInfoTipPopWindow(this)
        }


        fun tipStr(tipStr: String?): TBuilder {
            this.tipStr = tipStr
            return this
        }

        /**
         * Passing null clears the listener, so the buttons do nothing and the close control only
         * hides.
         */
        fun OnMerchantInfoTipButtonClicklisenler(listener: OnMerchantInfoTipButtonClicklisenler?): TBuilder {
            this.buttonClickListener = listener
            return this
        }

    }


    companion object {

        fun builder(): TBuilder {
            return TBuilder()
        }
    }

    /**
     * onLeftClicke also fires when the close control is tapped.
     */
    interface OnMerchantInfoTipButtonClicklisenler {
        fun onLeftClicke()
        fun onRightClicke()
    }
}
