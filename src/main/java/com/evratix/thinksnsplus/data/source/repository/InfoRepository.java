/*
 * Wraps InfoClient calls for news infos and their categories. Each public method builds one client
 * observable and passes it through io(), so the request runs on the io scheduler and results
 * arrive on the Android main thread. The only state is the client taken from ServiceManager at
 * construction. Nothing is cached, so every subscription issues a fresh request. List and detail
 * requests both send INFO_WITH, so authors and categories come embedded in the answer.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.common.base.BaseJsonV2;
import com.evratix.thinksnsplus.data.beans.RewardsListBean;
import com.evratix.thinksnsplus.data.beans.infomation.InfoBean;
import com.evratix.thinksnsplus.data.beans.infomation.InfoCategoriesBean;
import com.evratix.thinksnsplus.data.beans.infomation.InfoPostBean;
import com.evratix.thinksnsplus.data.source.remote.InfoClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Infos (news) and their categories, over {@link InfoClient}. Requests run on io and deliver on
 * the main thread.
 */
public class InfoRepository {

    /** What a list or detail asks the server to embed. */
    public static final String INFO_WITH = InfoClient.INFO_WITH_AUTHOR + "," + InfoClient.INFO_WITH_CATEGORY;

    /**
     * Read once in the constructor and shared by every method; it is protected so subclasses can
     * call the client directly.
     */
    protected final InfoClient mInfoClient;

    @Inject
    public InfoRepository(ServiceManager serviceManager) {
        mInfoClient = serviceManager.getInfoClient();
    }

    /**
     * Only sets schedulers: the subscription, and so the request, moves to Schedulers.io(), and
     * emissions are handed to the main thread. Nothing runs until someone subscribes.
     */
    private static <T> Observable<T> io(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<InfoCategoriesBean>> getInfoCategories() {
        return io(mInfoClient.getInfoCategories(null, null));
    }

    public Observable<List<InfoCategoriesBean>> getInfoCategoriesRecommend() {
        return io(mInfoClient.getInfoCategoriesRecommend());
    }

    public Observable<Object> addCategory(List<String> categoryIds) {
        return io(mInfoClient.addCategory(categoryIds));
    }

    public Observable<Object> removeCategory(List<String> categoryIds) {
        return io(mInfoClient.removeCategory(categoryIds));
    }

    /**
     * A page of infos.
     *
     * @param categoryId a category's id, or -1 for all
     * @param recommend  1 for recommended ones only
     */
    public Observable<List<InfoBean>> getInfoList(long categoryId, int recommend, int page, int limit) {
        // Turns the sentinels into null: a categoryId below zero is sent as null, and so is a
        // recommend of zero or less. E.g. (5, 0, 2, 15) asks for category "5" with no recommend
        // value, page 2 and limit 15, while (-1, 1, 1, 15) asks for no category and recommend 1.
        return io(mInfoClient.getInfos(null, null, categoryId < 0 ? null : String.valueOf(categoryId), null, null,
                null, limit, null, page, INFO_WITH, recommend > 0 ? recommend : null, null, null));
    }

    public Observable<InfoBean> getInfoDetail(Long infoId) {
        return io(mInfoClient.getInfo(infoId, INFO_WITH));
    }

    /** Likes the info, or takes the like back. */
    public Observable<Object> handleLike(boolean like, Long infoId) {
        // Only one request is built and sent: like true posts the like, false deletes it.
        return io(like ? mInfoClient.likedInfo(infoId) : mInfoClient.deleteLikedInfo(infoId));
    }

    /** Collects the info, or takes it out of the collection. */
    public Observable<Object> handleCollect(boolean collect, Long infoId) {
        return io(collect ? mInfoClient.favoriteInfo(infoId) : mInfoClient.deleteFavoriteInfo(infoId));
    }

    public Observable<Object> shareInfo(Long infoId) {
        return io(mInfoClient.shareInfo(infoId));
    }

    public Observable<BaseJsonV2> rewardInfo(long infoId, Integer giftId, String giftName, Integer price, Integer count) {
        return io(mInfoClient.rewardInfo(infoId, giftId, giftName, price, count, null));
    }

    public Observable<List<RewardsListBean>> rewardInfoList(long infoId, Integer limit, Integer offset) {
        return io(mInfoClient.rewardInfoList(infoId, limit, offset, null, null));
    }

    public Observable<InfoBean> postInfo(InfoPostBean infoPostBean) {
        return io(mInfoClient.postInfo(infoPostBean));
    }
}
