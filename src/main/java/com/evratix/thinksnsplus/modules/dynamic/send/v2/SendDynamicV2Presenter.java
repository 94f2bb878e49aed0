/*
 * Drives the feed-composing screen. It loads the circles a post can be tagged with, first from the
 * local cache and then from the server. It also turns a finished post into a queued background
 * upload. On the send path, view checks run in order, and the first one that fails shows a prompt
 * and stops; otherwise the post is saved, announced through an event and queued.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.v2;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.common.utils.ConvertUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.config.BackgroundTaskRequestMethodConfig;
import com.evratix.thinksnsplus.data.beans.BackgroundRequestTaskBean;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBeanV2;
import com.evratix.thinksnsplus.data.beans.vip.VipCircleCreateCheckBean;
import com.evratix.thinksnsplus.data.source.local.CircleListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.SendDynamicDataBeanV2GreenDaoImpl;
import com.evratix.thinksnsplus.data.source.remote.CircleClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.service.backgroundtask.BackgroundTaskManager;
import com.evratix.thinksnsplus.utils.TSUerPerMissonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@FragmentScoped
public class SendDynamicV2Presenter extends AppBasePresenter<SendDynamicV2Contract.View>
        implements SendDynamicV2Contract.Presenter {

    /**
     * Set by the members injector after the constructor returns, so it is still null inside the
     * constructor.
     */
    @Inject
    public SendDynamicDataBeanV2GreenDaoImpl mSendDynamicDataBeanV2Dao;
    private CircleClient circleClient;
    /**
     * Starts as an empty bean so getHidden() can be read before any check has finished.
     * withCreateCheck replaces it on an io thread and onSuccess reads it on the main thread.
     */
    private VipCircleCreateCheckBean vipCircleCreateCheckBean = new VipCircleCreateCheckBean();
    private CircleListBeanGreenDaoImpl circleListBeanDao;

    private DynamicDetailBeanGreenDaoImpl dynamicDetailBeanDao;

    @Inject
    public SendDynamicV2Presenter(SendDynamicV2Contract.View rootView, ServiceManager serviceManager) {
        super(rootView);
        this.circleClient = serviceManager.getCircleClient();
        this.circleListBeanDao = AppApplication.getAppComponent().daoManager().circleListBeanGreenDao();
        this.dynamicDetailBeanDao = AppApplication.getAppComponent().daoManager().dynamicDetailBeanGreenDao();
    }
    @Override
    public void getTopicListBean(String only, String query, String direction, Integer limit, Long index, Long forUser) {
        // 加载本地保存的
         mRootView.updateMyCircles(circleListBeanDao.getMyCircles(),TSUerPerMissonUtil.getInstance().canCreatCircle());
        getTopicListBeanByCreat(only, query, direction, limit, index, forUser,false);
    }

    @Override
    public void getTopicListBeanByCreat(String only, String query, String direction, Integer limit, Long index, Long forUser,boolean isChoosedFirst) {
        // Any value other than "hot" is sent as null, so "join" becomes null while "hot" is kept.
        only = "hot".equals(only) ? only : null;
        addSubscrebe(circleClient.getCircleListBean(only, query, direction, limit, index, forUser, "passed", 0)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(list -> loadCreateCheckIfNeeded(isChoosedFirst,list))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribeForV2<List<CircleListBean>>() {
                    @Override
                    public void onFailure(String message, int code) {
                        super.onFailure(message, code);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        super.onException(throwable);
                    }

                    @Override
                    public void onSuccess(List<CircleListBean> data) {
                        // The server list is cached before the view updates, so the next
                        // getTopicListBean call shows it from local storage first.
                        circleListBeanDao.saveMultiData(data);
                        // With isChoosedFirst the check was skipped, so only the list is passed
                        // and the view picks its first entry; otherwise the hidden flag just
                        // stored is passed.
                        if(isChoosedFirst){
                             mRootView.updateMyCirclesAndChoosedFirst(data);
                        }else {
                            mRootView.updateMyCircles(data, vipCircleCreateCheckBean.getHidden());

                        }
                    }
                }));

    }

    /**
     * Returns the list unchanged. When isChoosedFirst is false it first waits for the server
     * check, so a failing check fails the whole load: onSuccess never runs and neither the cache
     * nor the view changes.
     */
    private Observable<List<CircleListBean>> loadCreateCheckIfNeeded(boolean isChoosedFirst, List<CircleListBean> list) {
        Observable<List<CircleListBean>> resultOb;
        if (isChoosedFirst) {
            resultOb = Observable.just(list);
        } else {
            resultOb = mBaseDynamicRepository.getVipCircleCreateCheck()
                    .flatMap(checkBean -> withCreateCheck(list, checkBean));
        }
        return resultOb;
    }

    private Observable<List<CircleListBean>> withCreateCheck(List<CircleListBean> list, VipCircleCreateCheckBean checkBean) {
        vipCircleCreateCheckBean = checkBean;
        return Observable.just(list);
    }

    @Override
    public void sendDynamicV2(DynamicDetailBean dynamicEditBean) {

        // A missing image list becomes empty before conversion, so the queued post never carries
        // null images.
        if (dynamicEditBean.getImages() == null) {
            dynamicEditBean.setImages(new ArrayList<>());
        }

        SendDynamicDataBeanV2 sendDynamicDataBean = SendDynamicDataBeanV2.DynamicDetailBean2SendDynamicDataBeanV2(dynamicEditBean);
        mRootView.packageDynamicStorageDataV2(sendDynamicDataBean);
        // Nothing is saved, posted or queued when any of these checks returns early.
        if (mRootView.hasTollVerify()) {
            mRootView.initInstructionsPop(mContext.getString(R.string.dynamic_send_toll_toll_verify));
            return;
        }
        int wordsNum = ConvertUtils.stringLenghtDealForEmoji(sendDynamicDataBean.getFeed_content());
        // The limit is the configured feed limit when it is positive, otherwise 50. For example,
        // with the config at 0 and 30 counted characters, the limit is 50 and 30 <= 50, so the
        // send stops when wordsNumLimit is on; it needs 51 or more.
        int limit = getSystemConfigBean().getFeed().getLimit() > 0 ? getSystemConfigBean().getFeed().getLimit() : 50;
        if (mRootView.wordsNumLimit() && wordsNum <= limit) {
            mRootView.initInstructionsPop(String.format(mContext.getString(R.string.dynamic_send_toll_notes), limit));
            return;
        }
        if (mRootView.wordsNumLimit() && mRootView.getTollMoney() <= 0) {
            mRootView.initInstructionsPop(String.format(Locale.getDefault(), mContext.getResources().getString(R.string.please_set_limit_money)));
            return;
        }
        // Refuses a fractional amount: 1.5 truncates to 1 and differs, while 2.0 equals 2 and
        // passes. This check runs even when wordsNumLimit is off.
        if (mRootView.getTollMoney() != (long) mRootView.getTollMoney()) {
            mRootView.initInstructionsPop(String.format(Locale.getDefault(), mContext.getResources().getString(R.string.limit_monye_death), getGoldName()));
            return;
        }
        int dynamicBelong = mRootView.getDynamicSendData().getDynamicBelong();
        dynamicEditBean.setUserInfoBean(AppApplication.getAuthBean().getUser());
        if (dynamicEditBean.getUserInfoBean() == null) {
            dynamicEditBean.setUserInfoBean(AppApplication.getAuthBean().getUser());
        }
        dynamicEditBean.setTopics(sendDynamicDataBean.getCircleListBeans());
        dynamicEditBean.handleData();

        // 设置发送动态云服务任务为后台任务队列
        BackgroundRequestTaskBean backgroundRequestTaskBean = new BackgroundRequestTaskBean();
        backgroundRequestTaskBean.setMethodType(BackgroundTaskRequestMethodConfig.SEND_DYNAMIC_V2);
        HashMap<String, Object> taskParams = new HashMap<>();
        taskParams.put("params", dynamicEditBean.getFeed_mark());
        taskParams.put("sendDynamicDataBean", sendDynamicDataBean);
        // The send bean is stored and carried by the task for every belong value, before the
        // switch.
        mSendDynamicDataBeanV2Dao.insertOrReplace(sendDynamicDataBean);
        // With belong 1 the post goes into the task and is announced to the channel list. With 0
        // it is stored locally and announced to the feed list. Other values do neither. The events
        // fire before the upload is queued.
        switch (dynamicBelong) {
            case 1:
                taskParams.put("dynamicbean", dynamicEditBean);
                // 动态发表完成之后直接发送，无需等到响应成功，将已发布动态模型传给动态频道列表页面
                EventBus.getDefault().post(dynamicEditBean, "event_send_dynamic_to_channel");
                break;
            case 0:
                dynamicDetailBeanDao.insertOrReplace(dynamicEditBean);
                // 动态发表完成之后直接发送，无需等到响应成功，将已发布动态模型传给动态列表页面
                EventBus.getDefault().post(dynamicEditBean, "event_send_dynamic_to_List");
                break;
            default:
                break;
        }
        backgroundRequestTaskBean.setParams(taskParams);
        BackgroundTaskManager.getInstance(mContext)
                .addBackgroundRequestTask(backgroundRequestTaskBean);
        mRootView.sendDynamicComplete(dynamicEditBean.getMLetter() == null);
    }

}
