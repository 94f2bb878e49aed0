/*
 * Loads the nameplate list for the view's type and wears or removes single nameplates, reporting
 * the results back to the view. requestNetData replaces any fetch that is still running, while
 * each wear or remove call gets its own subscription. After a successful action it flips is_wear
 * on the item, refreshes that row, shows a success snack and posts the view's type on the event
 * bus under a fixed tag.
 */
package com.evratix.thinksnsplus.modules.home.mine.nameplate.list.nameplate

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.NameplateBean
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository

import javax.inject.Inject

import org.simple.eventbus.EventBus

import rx.Subscription

@FragmentScoped
class NameplateListPresenter @Inject constructor(rootView: NameplateListContract.View) : AppBasePresenter<NameplateListContract.View>(rootView) , NameplateListContract.Presenter{

    @Inject
    lateinit var mUserInfoRepository: UserInfoRepository


    /**
     * Holds the latest list fetch. A new list fetch cancels this one if it is still running.
     */
    private var subscription: Subscription?=null



    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        // No cache is kept: an empty list is reported straight away.
        mRootView.onCacheResponseSuccess(ArrayList(), isLoadMore)
    }

    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {

        // The null check covers the first fetch, before any subscription exists.
        if (subscription!=null && !subscription!!.isUnsubscribed){
            subscription!!.unsubscribe()
        }
        // Fetches by the view's getType value; exceptions pass the throwable to onResponseError,
        // and server failures pass null.
        subscription = mUserInfoRepository.getNamePlateList(mRootView.getType())
                .subscribe(object : BaseSubscribeForV2<List<NameplateBean>>() {
                    override fun onSuccess(data: List<NameplateBean>?) {
                        mRootView.onNetResponseSuccess(data, isLoadMore)
                    }

                    override fun onException(throwable: Throwable?) {
                        super.onException(throwable)
                        mRootView.onResponseError(throwable, isLoadMore)
                    }

                    override fun onFailure(message: String?, code:  Int) {
                        super.onFailure(message, code)
                        mRootView.onResponseError(null, isLoadMore)
                    }

                })
        addSubscrebe(subscription)
    }

    /**
     * namePlate must be non-null (the !! line throws otherwise), and pos must index the view's
     * list. Example: a worn item calls removeNamePlate; on success is_wear becomes false, row pos
     * is redrawn and tips_remove_sus is shown. An unworn item calls takeNamePlate and ends with
     * tips_take_sus. Errors show a snack and leave the flag unchanged.
     */
    override fun takeNamePlateAction(namePlate: NameplateBean?, pos: Int) {
        namePlate!!
        val action: Subscription
        if (namePlate.is_wear){
            action = mUserInfoRepository.removeNamePlate(namePlate.id).subscribe(object: BaseSubscribeForV2<Any>(){
                override fun onSuccess(data: Any?) {
                    namePlate.is_wear = !namePlate.is_wear
                    // The view's list item at pos gets the same flag, whether or not it is the
                    // same object as namePlate.
                    mRootView.listDatas[pos].is_wear = namePlate.is_wear
                    mRootView.refreshData(pos)
                    mRootView.showSnackSuccessMessage(if (namePlate.is_wear) mContext.getString(R.string.tips_take_sus) else mContext.getString(R.string.tips_remove_sus))
                    // Listeners on the event_nameplate_update_state tag receive the view's type as
                    // the payload.
                    EventBus.getDefault().post(mRootView.getType(), "event_nameplate_update_state")
                }

                override fun onException(throwable: Throwable?) {
                    super.onException(throwable)
                    mRootView.showSnackErrorMessage(throwable?.message)
                }

                override fun onFailure(message: String?, code: Int) {
                    super.onFailure(message, code)
                    mRootView.showSnackErrorMessage(message)
                }
            })
        }else{
            action = mUserInfoRepository.takeNamePlate(namePlate.id).subscribe(object: BaseSubscribeForV2<Any>(){
                override fun onSuccess(data: Any?) {
                    namePlate.is_wear = !namePlate.is_wear
                    mRootView.listDatas[pos].is_wear = namePlate.is_wear
                    mRootView.refreshData(pos)
                    mRootView.showSnackSuccessMessage(if (namePlate.is_wear) mContext.getString(R.string.tips_take_sus) else mContext.getString(R.string.tips_remove_sus))
                    EventBus.getDefault().post(mRootView.getType(), "event_nameplate_update_state")
                }

                override fun onException(throwable: Throwable?) {
                    super.onException(throwable)
                    mRootView.showSnackErrorMessage(throwable?.message)
                }

                override fun onFailure(message: String?, code: Int) {
                    super.onFailure(message, code)
                    mRootView.showSnackErrorMessage(message)
                }
            })
        }

        // Kept apart from the list fetch, so a later fetch does not cancel this action.
        addSubscrebe(action)
    }

    override fun insertOrUpdateData(data: List<NameplateBean>, isLoadMore: Boolean): Boolean {
        return false
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    }
}
