/*
 * Shows the paged brand list for the picker and returns the brand the user taps. The adapter draws
 * each BrandBean's avatar and name from mListDatas. A tap sets that brand as the activity's
 * RESULT_OK data under BUNDLE_BRAND and finishes. Typing in et_search stores the trimmed keyword,
 * null when empty, for getKeyWords and reloads from the network, so each request sees the latest
 * text.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send.brand_list

import android.os.Parcelable
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.shop.BrandBean
import com.evratix.thinksnsplus.utils.ImageUtils
import com.jakewharton.rxbinding.widget.RxTextView
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.util.concurrent.TimeUnit
import rx.android.schedulers.AndroidSchedulers

/**
 * The brand picker's list: typing a keyword searches again, tapping a brand returns it.
 */
class GoodsBrandListFragment : TSListFragment<GoodsBrandListContract.Presenter, BrandBean>(), GoodsBrandListContract.View {

    /**
     * Null until the user types something non-blank; getKeyWords hands it out.
     */
    private var keyWords: String? = null

    override fun getBodyLayoutId(): Int = R.layout.fragment_goods_brand_list

    override fun setCenterTitle(): String = getString(R.string.goods_brand_list)

    /**
     * Loads the first page as soon as the screen opens.
     */
    override fun isNeedRefreshDataWhenComeIn(): Boolean = true

    override fun getKeyWords(): String? = keyWords

    override fun getAdapter(): RecyclerView.Adapter<*> = object : CommonAdapter<BrandBean>(context, R.layout.item_goods_brand_list, mListDatas) {
        override fun convert(holder: ViewHolder, data: BrandBean, position: Int) {
            ImageUtils.loadImageDefault(holder.getImageViwe(R.id.iv_icon), data.avatar?.url)
            holder.setText(R.id.tv_name, data.name)
        }
    }.apply {
        setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
                // The brand is read by position from mListDatas. The cast selects the Parcelable
                // putExtra overload that the opener reads back under the same key.
                mActivity.setResult(Activity.RESULT_OK, Intent().putExtra(GoodsBrandListActivity.BUNDLE_BRAND, mListDatas[position] as Parcelable))
                mActivity.finish()
            }

            override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean = false
        })
    }

    override fun initView(rootView: View) {
        super.initView(rootView)
        // skip(1) drops the text that textChanges emits at once on subscribing, so opening the
        // screen does not add a second load to the one on entry. debounce waits 300 ms after the
        // last keystroke on another scheduler, and observeOn brings the update back to the main
        // thread before the list reloads.
        RxTextView.textChanges(rootView.findViewById<EditText>(R.id.et_search)).skip(1)
                .debounce(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe { keyWords = it.toString().trim().ifEmpty { null }; getNewDataFromNet() }
    }

    companion object {
        fun newInstance(bundle: Bundle?): GoodsBrandListFragment = GoodsBrandListFragment().apply { arguments = bundle }
    }
}
