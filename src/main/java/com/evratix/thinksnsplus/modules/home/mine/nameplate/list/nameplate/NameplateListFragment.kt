/*
 * Shows a three-column grid of nameplates that can start from a list passed in its arguments, and
 * routes button taps to the presenter. newInstance stores the type and list in a Bundle, onCreate
 * reads them back, and initView styles the grid and runs Dagger injection. Taps arrive through
 * taskeNamePlate from the adapter; for the TYPE_TAKE value it refuses to wear a second nameplate
 * before calling the presenter, which sends the request and updates the row.
 */
package com.evratix.thinksnsplus.modules.home.mine.nameplate.list.nameplate

import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.NameplateBean
import com.evratix.thinksnsplus.utils.CommonTools
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter

import javax.inject.Inject

import rx.Emitter
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

open class NameplateListFragment : TSListFragment<NameplateListContract.Presenter, NameplateBean>(), NameplateListContract.View, MultiItemTypeAdapter.OnItemClickListener, TakeNamePlateInterface {

    /**
     * Read from the arguments in onCreate and returned by getType, which the presenter passes to
     * the list fetch and to the update event.
     */
    var nameplateType: Int = TYPE_DEFAULT

    /**
     * Filled when injectPresenter calls inject on the built component.
     */
    @Inject
    lateinit var mNameplateListPresenter: NameplateListPresenter

    companion object {
        const val TYPE_DEFAULT = 0
        const val TYPE_MINE = 1
        /**
         * Shares the value 1 with TYPE_MINE, so the one-worn rule in taskeNamePlate applies to
         * fragments created with either constant.
         */
        const val TYPE_TAKE = 1
        const val TYPE_OTHER = 2

        const val KEY_TYPE = "bundle_na_type"
        const val KEY_LIST = "bundle_na_list"

        /**
         * The list may be null; onCreate then leaves the data list empty.
         */
        fun newInstance(type: Int = TYPE_DEFAULT, data: java.util.ArrayList<NameplateBean>?): NameplateListFragment {
            val fragment = NameplateListFragment()
            val args = Bundle()
            args.putInt(KEY_TYPE, type)
            args.putParcelableArrayList(KEY_LIST, data)
            fragment.arguments = args
            return fragment
        }
    }

    override fun setUseSatusbar(): Boolean {
        return false
    }

    override fun setUseStatusView(): Boolean {
        return false
    }

    override fun getAdapter(): MultiItemTypeAdapter<NameplateBean> {
        // context!! requires the fragment to be attached; the fragment registers itself both for
        // button taps and for item clicks.
        val adapter = NameplateListAdapter(context!!, mListDatas)
        adapter.attachTakeNamePlateInterface(this)
        adapter.setOnItemClickListener(this)
        return adapter
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(activity, 3)
    }

    override fun getItemDecorationSpacing(): Float {
        return 1f
    }

    override fun getType(): Int {
        return nameplateType
    }

    override fun showToolBarDivider(): Boolean {
        return false
    }

    override fun showToolbar(): Boolean {
        return false
    }

    override fun initData() {
        super.initData()
    }

    override fun autoLoadInitData(): Boolean {
        return false
    }

    override fun initView(rootView: View) {
        super.initView(rootView)
        mRvList.setBackgroundColor(Color.parseColor("#F5F5F5"))
        mRvList.setPadding(CommonTools.dp2px(7.5f), 0, CommonTools.dp2px(7.5f), 0)
        // Dependency injection runs here on the main thread, so the presenter is set before any tap
        Observable.create<Any>({ injectPresenter(this, it) }, Emitter.BackpressureMode.LATEST)
                .subscribeOn(Schedulers.immediate())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<Any>() {
                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }

                    override fun onCompleted() {
                    }

                    override fun onNext(o: Any) {
                    }
                })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // getInt returns 0 when the key is missing, and 0 equals TYPE_DEFAULT.
            nameplateType = arguments!!.getInt(KEY_TYPE)
            val parcelableArrayList = arguments!!.getParcelableArrayList<NameplateBean>(KEY_LIST)
            // A fresh list replaces whatever list was set before, so only the items from the
            // arguments remain.
            mListDatas = ArrayList()
            parcelableArrayList?.let { mListDatas.addAll(it) }
        }
    }

    private fun injectPresenter(fragment: NameplateListFragment, emitter: Emitter<*>) {
        DaggerNameplateListComponent.builder().appComponent(AppApplication.AppComponentHolder.getAppComponent()).nameplateListPresenterModule(NameplateListPresenterModule(fragment)).build().inject(fragment)
        emitter.onCompleted()
    }

    /**
     * Only empties the data list.
     */
    override fun refreshNoDataShowTip() {
        mListDatas.clear()
    }

    override fun onItemClick(view: android.view.View?, holder: RecyclerView.ViewHolder?, position: Int) {
    }

    /**
     * Returning true marks the long press as handled while doing nothing with it.
     */
    override fun onItemLongClick(view: android.view.View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
        return true
    }

    /**
     * Example with TYPE_TAKE: the list is [A worn, B not worn]; tapping B finds A worn, shows the
     * warning and sends no request, while tapping A goes straight to removal. Other types pass
     * every tap to the presenter without this check. data must be non-null here.
     */
    override fun taskeNamePlate(data: NameplateBean?, position: Int) {
        if (nameplateType == TYPE_TAKE) {
            // Only one nameplate of this type may be worn at a time
            if (!data!!.isIs_wear) {
                var wearedFlag = false
                mListDatas.forEach { if (it.isIs_wear) wearedFlag = true }
                if (wearedFlag) {
                    showSnackWarningMessage("不要贪心哦!")
                    return
                }
                mPresenter.takeNamePlateAction(data, position)
            } else {
                mPresenter.takeNamePlateAction(data, position)
            }
        } else {
            mPresenter.takeNamePlateAction(data, position)
        }
    }
}
