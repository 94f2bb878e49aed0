/*
 * Edits an existing circle. It loads the category list and the first page of the circle's members
 * for the form, stores a circle locally on request, and sends the edited form. editCircle checks
 * required fields in order and stops at the first gap with a warning. It then uploads head and
 * cover in parallel and sends one modify request after both finish. The circle id always comes
 * from the view's getModifyCircle.
 */
package com.evratix.thinksnsplus.modules.circle.edit;

import android.text.TextUtils;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.CircleCategoryBean;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.CreateCircleResultBean;
import com.evratix.thinksnsplus.data.beans.UploadTaskResult;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.local.CircleListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * @Describe 编辑圈子: checks the form as creating does, uploads a newly picked head (and cover),
 * then sends the changes.
 */
public class EditCirclePresenter extends AppBasePresenter<EditCircleContract.View>
        implements EditCircleContract.Presenter {

    /**
     * The three fields are set by the component after the constructor.
     */
    @Inject
    public UpLoadRepository uploadRepository;
    @Inject
    public CircleListBeanGreenDaoImpl circleListBeanDao;
    @Inject
    public BaseCircleRepository circleRepository;

    @Inject
    public EditCirclePresenter(EditCircleContract.View rootView) {
        super(rootView);
    }

    @Override
    public void getCircleCategory() {
        // A single request with fixed arguments (0 and 100) and no paging; the whole result goes
        // to the view.
        addSubscribe(circleRepository.getCircleCategory(null, null, 0, 100, null, null)
                .subscribe(new BaseSubscribeForV2<List<CircleCategoryBean>>() {
                    @Override
                    public void onSuccess(List<CircleCategoryBean> data) {
                        mRootView.getCategorySuccess(data);
                    }
                }));
    }

    @Override
    public void getCircleUserListData() {
        CircleListBean circle = mRootView.getModifyCircle();
        // With no circle yet, nothing is loaded and the member list stays as it is.
        if (circle == null) {
            return;
        }
        // Only the first default-size page of members is fetched.
        addSubscribe(circleRepository.getCircleFansList(circle.getId(), TSListFragment.DEFAULT_PAGE_SIZE, null, null, false)
                .subscribe(new BaseSubscribeForV2<List<UserInfoBean>>() {
                    @Override
                    public void onSuccess(List<UserInfoBean> data) {
                        mRootView.updateJoinedUser(data);
                    }
                }));
    }

    @Override
    public void updateLocalCircle(CircleListBean circleListBean) {
        // insertOrReplace overwrites a stored copy instead of adding a second one.
        circleListBeanDao.insertOrReplace(circleListBean);
    }

    @Override
    public void editCircle(int costType, String name, String enName, String nickName, String desc, String headPath,
                           String coverPath, String publishPermission, boolean privateCircle, boolean joinCost,
                           boolean needAudit, int price, int categoryId, boolean hasQuestionnaire, long questionnaireId,
                           boolean chatGroup) {
        // Only the first failing check is shown, in this order: name, English name, nickname,
        // description, price for a paid join, then category. For example, an empty name and an
        // empty description show only the name hint.
        if (TextUtils.isEmpty(name)) {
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
        } else if (joinCost && price == 0) {
            mRootView.showSnackWarningMessage(mContext.getString(R.string.please_set_money));
            return;
        } else if (categoryId == 0) {
            mRootView.showSnackWarningMessage(mContext.getString(R.string.please_set_circle_cat));
            return;
        }
        // The view must hold the circle here. zip waits for both uploads, then builds the modify
        // request without running it; flatMap runs it, so the change is sent only after both
        // pictures are stored. If either upload fails, nothing is sent. The loading message
        // appears when the chain is subscribed, before the uploads start.
        Long circleId = mRootView.getModifyCircle().getId();
        // Only pictures picked on this screen are uploaded; the others stay as they are (null).
        addSubscribe(Observable.zip(upload(headPath), upload(coverPath), (head, cover) ->
                circleRepository.modifyCircle(costType, name, nickName, enName, circleId, desc,
                        head == null ? null : head.getNode(), cover == null ? null : cover.getNode(), null,
                        publishPermission, categoryId, privateCircle, needAudit, joinCost ? price : 0, 0,
                        hasQuestionnaire, questionnaireId, chatGroup))
                .doOnSubscribe(() -> mRootView.showSnackLoadingMessage(mContext.getString(R.string.edit_circle_doing)))
                .flatMap(observable -> observable)
                .subscribe(new BaseSubscribeForV2<CreateCircleResultBean>() {
                    @Override
                    public void onSuccess(CreateCircleResultBean data) {
                        mRootView.showSnackSuccessMessage(mContext.getString(R.string.edit_circle_success));
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        mRootView.showSnackErrorMessage(message);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        // Exceptions show a fixed network message; server failures above show the
                        // server's own message.
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work));
                    }
                }));
    }

    /**
     * An empty or null path gives a single null item so zip still emits, and any other path is
     * compressed and uploaded as public. For example, if only a new cover was picked, head is null
     * and the head node is sent as null.
     */
    private Observable<UploadTaskResult> upload(String path) {
        return TextUtils.isEmpty(path) ? Observable.just(null)
                : uploadRepository.doUpLoadImageTaskWithCompress(mContext, path, "public", null);
    }
}
