/*
 * Carries out circle creation for the form screen: it checks the fields, uploads the icon and the
 * optional cover, sends the create request with their upload nodes, and reports the outcome to the
 * view. The fields are checked in a fixed order, and the first empty or invalid one stops
 * everything with a warning. Both uploads are zipped, the result is turned into the create call
 * and flattened, and success gives the view the new id plus a review-pending or done message. The
 * presenter also loads up to 100 categories for the picker and writes a circle into the local
 * GreenDao store on request.
 */
package com.evratix.thinksnsplus.modules.circle.create;

import android.text.TextUtils;

import com.trycatch.mysnackbar.Prompt;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.CircleCategoryBean;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.CreateCircleResultBean;
import com.evratix.thinksnsplus.data.beans.UploadTaskResult;
import com.evratix.thinksnsplus.data.source.local.CircleListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * @Describe 创建圈子
 */
public class CreateCirclePresenter extends AppBasePresenter<CreateCircleContract.View>
        implements CreateCircleContract.Presenter {

    /**
     * Filled in by Dagger after construction; none is ready inside the constructor.
     */
    @Inject
    public UpLoadRepository uploadRepository;
    @Inject
    public CircleListBeanGreenDaoImpl circleListBeanDao;
    @Inject
    public BaseCircleRepository circleRepository;

    /**
     * Turns form values and upload results into the repository's create call; the icon result must
     * not be null because its node is read directly.
     */
    private Observable buildCircleObservable(int type, String name,
                                             String enName,
                                             String nickName,
                                             String desc, String publishPostPermission, int circleCategoryId,
                                             boolean isPrivateCircle,   // 是否为私密圈
                                             boolean isNeedAllow,       // 加入是否需要审核
                                             boolean isNeedJoinPay,     // 是否为收费圈
                                             int expense, long questionnaireId, boolean isJoinIm, UploadTaskResult iconTaskResutlt, UploadTaskResult coverTaskResutlt) {
        // A category id of 0 or less is sent as null, expense is sent only for paid circles, and
        // the questionnaire flag is true only for a nonzero id; e.g. isNeedJoinPay false with
        // expense 50 sends 0, and questionnaireId 7 sends true with 7.
        return circleRepository.createCircle(type, name, enName, nickName, desc, iconTaskResutlt.getNode(), coverTaskResutlt == null ? null : coverTaskResutlt.getNode(), null, publishPostPermission, circleCategoryId > 0 ? circleCategoryId : null, isPrivateCircle, isNeedAllow, isNeedJoinPay ? expense : 0, 0, questionnaireId != 0, questionnaireId, isJoinIm);

    }

    /**
     * The view comes from CreateCirclePresenterModule, which the activity builds with its
     * fragment.
     */
    @Inject
    public CreateCirclePresenter(CreateCircleContract.View rootView) {
        super(rootView);
    }

    @Override
    public void createCircle(String name,
                             String enName,
                             String nickName,
                             String desc,
                             String image,
                             String bg,
                             String publishPostPermission,
                             boolean isPrivateCircle,
                             boolean isNeedJoinPay,
                             boolean isNeedAllow,
                             int expense,
                             int mCircleCategoryId,
                             int type,
                             long questionnaireId,
                             boolean isJoinIm) {

        // Only the first failing check is reported; e.g. an empty image and an empty name show
        // only the head-image hint.
        if (TextUtils.isEmpty(image)) {
            mRootView.showSnackWarningMessage(mContext.getString(R.string.create_circle_head_hint_toast));
            return;
        } else if (TextUtils.isEmpty(name)) {
            mRootView.showSnackWarningMessage(mContext.getString(R.string.create_circle_title_hint));
            return;
        } else if (TextUtils.isEmpty(enName)) {
            mRootView.showSnackWarningMessage(mContext.getString(R.string.create_circle_en_name_hint));
            return;
        } else if (TextUtils.isEmpty(nickName)) {
            mRootView.showSnackWarningMessage(mContext.getString(R.string.create_circle_nickname_hint));
            return;
        } else if (TextUtils.isEmpty(desc)) {
            mRootView.showSnackWarningMessage(mContext.getString(R.string.create_circle_dec_hint_toast));
            return;
        } else if (isNeedJoinPay && expense == 0) {
            mRootView.showSnackWarningMessage(mContext.getString(R.string.please_set_money));
            return;
        } else if (mCircleCategoryId == 0) {
            mRootView.showSnackWarningMessage(mContext.getString(R.string.please_set_circle_cat));
            return;
        }

        // zip waits for both uploads (the cover only when one was picked). If either upload fails, the whole creation fails and no
        // create request is sent.
        addSubscription(Observable.zip(uploadRepository.doUpLoadImageTaskWithCompress(mContext, image, "public", null), TextUtils.isEmpty(bg) ? Observable.just((UploadTaskResult) null) : uploadRepository.doUpLoadImageTaskWithCompress(mContext, bg, "public", null), (UploadTaskResult headerTask, UploadTaskResult bgTsk) ->
                buildCircleObservable(type, name, enName, nickName, desc, publishPostPermission, mCircleCategoryId, isPrivateCircle, isNeedAllow, isNeedJoinPay, expense, questionnaireId, isJoinIm, headerTask, bgTsk)
        ).doOnSubscribe(() -> {
            // The loading snackbar appears as soon as the chain is subscribed, before either
            // upload starts.
            mRootView.showSnackLoadingMessage(mContext.getString(R.string.create_circle_doing));
        }).flatMap(observable -> (Observable<CreateCircleResultBean>) observable).subscribe(new BaseSubscribeForV2<CreateCircleResultBean>() {
            @Override
            public void onException(Throwable throwable) {
                // Upload errors and create errors both end here, shown with the throwable's own
                // message.
                mRootView.showSnackErrorMessage(throwable.getMessage());
            }

            @Override
            public void onFailure(String message, int code) {
                mRootView.showSnackErrorMessage(message);
            }

            @Override
            public void onSuccess(CreateCircleResultBean data) {
                // The id is cast to long before the view stores it, so it can be used after
                // creation.
                mRootView.setCircleId((long) data.getId());
                // need_review picks the waiting-for-approval text with a DONE prompt instead of
                // the plain success message.
                if (data.isNeed_review()) {
                    mRootView.showSnackMessage(mContext.getString(R.string.create_circle_success_wait), Prompt.DONE);
                } else {
                    mRootView.showSnackSuccessMessage(mContext.getString(R.string.create_circle_success));
                }
            }
        }));

    }

    @Override
    public void getCircleCategory() {
        // Offset 0 and limit 100 fetch one page of at most 100 categories; the nulls leave id,
        // name, page and ordering unset.
        addSubscription(circleRepository.getCircleCategory(null, null, 0, 100, null, null)
                .subscribe(new BaseSubscribeForV2<List<CircleCategoryBean>>() {
                    @Override
                    public void onSuccess(List<CircleCategoryBean> data) {
                        // Only success is handled here; nothing is sent to the view when the load
                        // fails.
                        mRootView.getCategorySuccess(data);
                    }
                }));
    }

    @Override
    public void updateLocalCircle(CircleListBean circleListBean) {
        // insertOrReplace overwrites any stored row with the same key, so calling it again for a
        // circle updates it rather than adding a copy.
        circleListBeanDao.insertOrReplace(circleListBean);
    }
}
