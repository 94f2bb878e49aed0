/*
 * Shows badges in a three-column grid filled by BadgeListPresenter. Dagger injection runs on an io
 * thread. initData is posted to the view only after injection completes, so loading never starts
 * before the presenter exists. The type argument, read in onCreate, tells the presenter whether to
 * list all badges or only worn ones. Item clicks do nothing, and long clicks are consumed.
 */
package com.evratix.thinksnsplus.modules.home.mine.nameplate.list.badge

import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.BadgeBean
import com.evratix.thinksnsplus.utils.CommonTools
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter

import javax.inject.Inject

import rx.Emitter
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

open class BadgeListFragment : TSListFragment<BadgeListContract.Presenter, BadgeBean>(), BadgeListContract.View, MultiItemTypeAdapter.OnItemClickListener {

    override var type: Int = TYPE_DEFAULT

    /**
     * Set by the component built in initView, and only available after that background injection
     * completes.
     */
    @Inject
    lateinit var mBadgeListPresenter: BadgeListPresenter

    /**
     * Creates the list if absent; the presenter fills it with the user's badges.
     */
    override fun getAdapter(): MultiItemTypeAdapter<BadgeBean> {
        if (mListDatas == null) {
            mListDatas = ArrayList()
        }
        // context!! throws if the fragment is not attached when the adapter is built.
        val adapter = BadgeListAdapter(context!!, mListDatas)
        adapter.setOnItemClickListener(this)
        return adapter
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(activity, 3)
    }

    override fun initView(rootView: View) {
        super.initView(rootView)
        mRvList.setBackgroundColor(Color.parseColor("#F5F5F5"))
        // 7.5dp of side padding on the list, with none at the top or bottom.
        mRvList.setPadding(CommonTools.dp2px(7.5f), 0, CommonTools.dp2px(7.5f), 0)
        // Builds the component and injects off the main thread, then delivers completion on the
        // main thread.
        Observable.create<Any>({ subscriber: Emitter<Any> ->
            DaggerBadgeListComponent.builder()
                    .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                    .badgeListPresenterModule(BadgeListPresenterModule(this))
                    .build()
                    .inject(this)
            // No item is ever emitted, so onNext never runs; completion alone means injection is
            // done.
            subscriber.onCompleted()
        }, Emitter.BackpressureMode.LATEST)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<Any>() {
                    override fun onCompleted() {
                        try {
                            // If the fragment's view is already gone, view!! throws and the catch
                            // drops it, so initData is skipped; otherwise initData runs on a later
                            // main-thread message.
                            view!!.post(Runnable { initData() })
                        } catch (e: NullPointerException) {
                        }
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }

                    override fun onNext(o: Any) {}
                })
    }

    override fun setUseStatusView(): Boolean {
        return false
    }

    override fun setUseSatusbar(): Boolean {
        return false
    }

    override fun showToolbar(): Boolean {
        return false
    }

    override fun showToolBarDivider(): Boolean {
        return false
    }

    /**
     * Empties the shown list instead of showing a no-data tip.
     */
    override fun refreshNoDataShowTip() {
        mListDatas.clear()
    }

    override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {

    }

    override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
        // Returning true marks the long press as handled.
        return true
    }

    override fun getItemDecorationSpacing(): Float {
        return 1f
    }

    /**
     * Asks the base list to refresh whenever the page is entered.
     */
    override fun isNeedRefreshDataWhenComeIn(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // Bundle.getInt returns 0 when the key is missing, which is TYPE_DEFAULT.
            type = arguments?.getInt(BUNDLE_KEY_TYPE)!!
        }
    }

    companion object {
        /**
         * 默认
         */
        const val TYPE_DEFAULT = 0

        /**
         * Makes the presenter keep only worn badges.
         */
        const val TYPE_SELECTED = 1

        const val BUNDLE_KEY_TYPE = "bundle_na_type"

        /**
         * Stores the type in the arguments so onCreate can read it back.
         */
        fun newInstance(type: Int = TYPE_DEFAULT): BadgeListFragment {
            val fragment = BadgeListFragment()
            val bundle = Bundle()
            bundle.putInt(BUNDLE_KEY_TYPE, type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
