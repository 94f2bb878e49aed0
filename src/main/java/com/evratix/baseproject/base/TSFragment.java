/*
 * Builds each screen's view in code around a subclass body layout, then runs the subclass hooks in
 * a fixed order. The set and show flags are read while the view is built; Butter Knife binding and
 * initView follow in onViewCreated, and initData runs once per view, either there or from
 * setUserVisibleHint. Destroying the view ends lifecycle-bound subscriptions, the snack timer, the
 * tip popup, the EventBus registration and the binding. The presenter, injected through
 * setPresenter, is destroyed together with the fragment.
 */
package com.evratix.baseproject.base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.evratix.baseproject.widget.InputLimitView;
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow;
import com.evratix.common.mvp.BasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.common.utils.UIUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.SystemConfigBean;
import com.trycatch.mysnackbar.Prompt;

import org.simple.eventbus.EventBus;

import butterknife.Unbinder;
import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Base of every screen fragment. Its view is, from top to bottom: an optional status bar
 * placeholder, an optional toolbar (layout toolbar_custom) with its divider, and the body
 * ({@link #getBodyLayoutId()}) with the optional shadow, comment input, centre loading and snack
 * views over it. {@link #initView(View)} runs once the view exists, then {@link #initData()}
 * (at once, or on first sight when {@link #isLayzLoad()}), unless {@link #autoLoadInitData()}
 * says the subclass starts it itself.
 */
public abstract class TSFragment<P> extends Fragment implements IBaseView<P> {

    /** How long a snack stays before it hides itself. */
    public static final int SNACK_DURATION_MS = 1500;

    /**
     * Pushed through mLifecycle when the view is destroyed; bindToLifecycle filters for it.
     */
    private static final int EVENT_DESTROY_VIEW = 1;

    /**
     * Set in onAttach; it is null before attach, so the toolbar back click and applyStatusBar
     * check for null.
     */
    protected Activity mActivity;
    protected View mRootView;
    /**
     * Set through setPresenter; TSListFragment treats null as not yet injected and skips its
     * requests.
     */
    protected P mPresenter;
    protected SystemConfigBean mSystemConfigBean;

    /**
     * These exist only when showToolbar is true; otherwise they stay null and the toolbar setters
     * below do nothing.
     */
    protected View mToolBarContainer;
    protected TextView mToolbarLeft;
    protected TextView mToolbarCenter;
    protected TextView mToolbarRight;
    protected TextView mToolbarRightLeft;
    protected ImageView mIvRefresh;
    /**
     * Set only when both setUseSatusbar and setUseStatusView are true.
     */
    protected View mStatusPlaceHolderView;

    /**
     * Each of these is created only when its setUse flag is true, so the code that uses them
     * checks for null.
     */
    protected View mVShadow;
    protected InputLimitView mIlvComment;
    protected View mCenterLoadingView;

    private ActionPopupWindow mTipPopupWindow;
    private TextView mSnackView;
    /**
     * The pending hide of the current snack, or null when no timed snack is showing, since loading
     * snacks get no timer.
     */
    private Runnable mSnackTimeout;
    /**
     * Makes initData run at most once per created view, whichever of onViewCreated or
     * setUserVisibleHint reaches it first.
     */
    private boolean mDataLoaded;
    /**
     * A PublishSubject, so a subscriber sees only destroy events sent after it subscribed.
     */
    private final PublishSubject<Integer> mLifecycle = PublishSubject.create();
    /**
     * The Butter Knife binding of the current view; it is null when the class has no generated
     * binding.
     */
    private Unbinder mUnbinder;

    @Override
    public void onAttach(@NonNull android.content.Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // A vertical root stacks the status placeholder, toolbar, divider and content from top to
        // bottom.
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The placeholder fills the space left by a transparent status bar when content is drawn
        // under it, and takes the toolbar's background color.
        if (setUseSatusbar() && setUseStatusView()) {
            mStatusPlaceHolderView = new View(getContext());
            root.addView(mStatusPlaceHolderView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtils.getStatuBarHeight(getContext())));
            mStatusPlaceHolderView.setBackgroundColor(ContextCompat.getColor(getContext(), setToolBarBackgroud()));
        }
        if (showToolbar()) {
            // Inflated against root with attachToRoot false and then added by hand, so the layout
            // params from the toolbar's own XML apply.
            mToolBarContainer = inflater.inflate(R.layout.toolbar_custom, root, false);
            root.addView(mToolBarContainer);
            // The toolbar text and image hooks are read here, during onCreateView and before
            // binding and initView, so overrides of them cannot rely on fields that initView sets.
            initDefaultToolBar(mToolBarContainer);
            if (showToolBarDivider()) {
                View divider = new View(getContext());
                divider.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.general_for_line));
                root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        getResources().getDimensionPixelSize(R.dimen.divider_line)));
            }
        }
        FrameLayout content = new FrameLayout(getContext());
        // A height of 0 with weight 1 gives the content all the space left below the toolbar.
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        // The body is added first, so every overlay added after it draws on top of it.
        content.addView(inflater.inflate(getBodyLayoutId(), content, false));
        // The shadow covers the body, and a click on it runs onShadowViewClick, which by default
        // just hides the shadow.
        if (setUseShadowView()) {
            mVShadow = new View(getContext());
            mVShadow.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.masked_color));
            mVShadow.setVisibility(View.GONE);
            mVShadow.setOnClickListener(v -> onShadowViewClick());
            content.addView(mVShadow, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // The comment input is aligned to the bottom above the shadow and stays hidden until
        // showCommentView(true).
        if (setUseInputCommentView()) {
            mIlvComment = new InputLimitView(getContext());
            mIlvComment.setVisibility(View.GONE);
            mIlvComment.setOnSendClickListener(this::onSendClick);
            content.addView(mIlvComment, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        // The centre spinner starts visible, and closeLoadingView hides it.
        if (setUseCenterLoading()) {
            mCenterLoadingView = new ProgressBar(getContext());
            content.addView(mCenterLoadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        // The snack is always created, as a hidden bar aligned to the top and added last so it
        // lies over all other content.
        mSnackView = new TextView(getContext());
        mSnackView.setGravity(Gravity.CENTER);
        mSnackView.setTextColor(Color.WHITE);
        int padding = getResources().getDimensionPixelSize(R.dimen.spacing_normal);
        mSnackView.setPadding(padding, padding, padding, padding);
        mSnackView.setVisibility(View.GONE);
        content.addView(mSnackView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        mRootView = root;
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Status bar flags are applied each time a view is created, not once per fragment.
        applyStatusBar();
        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // exists; useEventBus must give the same answer both times.
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        // Reset for each view, so a fragment whose view is rebuilt loads its data again.
        mDataLoaded = false;
        // Binding comes before initView so that @BindView fields are ready inside it.
        bindViews(mRootView);
        initView(mRootView);
        // Example: with isLayzLoad true on a pager page not yet shown, getUserVisibleHint is
        // false, so initData waits for setUserVisibleHint(true).
        if (autoLoadInitData() && (!isLayzLoad() || getUserVisibleHint())) {
            mDataLoaded = true;
            initData();
        }
        onViewReady();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // mRootView != null skips calls that arrive before the view exists, and onViewCreated then
        // checks the hint itself; mDataLoaded stops a second load when the page is shown again.
        if (isVisibleToUser && isLayzLoad() && !mDataLoaded && mRootView != null && autoLoadInitData()) {
            mDataLoaded = true;
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        // Emitted first, so bound subscriptions stop before the views they touch are torn down.
        mLifecycle.onNext(EVENT_DESTROY_VIEW);
        // Removes the pending snack timeout so it cannot run after the view is gone.
        dismissSnackBar();
        dismissPop(mTipPopupWindow);
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
        // Unbinding happens after super, and the next view gets a fresh binding in onViewCreated.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    /** Butter Knife's binding of the screen's @BindView fields and @OnClick methods, if it has any. */
    private void bindViews(View root) {
        try {
            // The generated class is looked up by the runtime class name plus _ViewBinding, so a
            // subclass is bound only if it has a generated binding of its own.
            Class<?> binding = Class.forName(getClass().getName() + "_ViewBinding", true, getClass().getClassLoader());
            // The constructor must take exactly this runtime class and a View; any reflective
            // failure other than a missing class is rethrown as IllegalStateException.
            mUnbinder = (Unbinder) binding.getConstructor(getClass(), View.class).newInstance(this, root);
        } catch (ClassNotFoundException e) {
            mUnbinder = null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("binding views of " + getClass().getName(), e);
        }
    }

    @Override
    public void onDestroy() {
        // The presenter outlives the view and is released only when the fragment itself is
        // destroyed.
        if (mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).onDestroy();
        }
        super.onDestroy();
    }

    private void applyStatusBar() {
        // The light icon flag needs API 23 (M); below that, or before attach, the whole step is
        // skipped.
        if (mActivity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = mActivity.getWindow().getDecorView();
        // Starts from the window's current flags and only adds to them, so flags set earlier on
        // the same window are kept.
        int flags = decor.getSystemUiVisibility();
        if (setUseSatusbar()) {
            // Layout fullscreen and stable let the content extend under the status bar, which is
            // made transparent.
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            mActivity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        if (setStatusbarGrey()) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    // ---- what a subclass gives ----

    protected abstract int getBodyLayoutId();

    protected void initView(View rootView) {
    }

    protected void initData() {
    }

    /** Called at the end of onViewCreated, after initView (and initData, when it ran). */
    protected void onViewReady() {
    }

    /** False when the subclass calls initData itself, e.g. once its presenter is injected. */
    protected boolean autoLoadInitData() {
        return true;
    }

    /** True to run initData only when the page is first shown in its pager. */
    protected boolean isLayzLoad() {
        return false;
    }

    protected boolean useEventBus() {
        return false;
    }

    protected boolean usePermisson() {
        return false;
    }

    /** Draw under the status bar. */
    protected boolean setUseSatusbar() {
        return false;
    }

    /** With setUseSatusbar, keep a placeholder of the status bar's height above the content. */
    protected boolean setUseStatusView() {
        return true;
    }

    /** Dark status bar icons. */
    protected boolean setStatusbarGrey() {
        return false;
    }

    protected boolean showToolbar() {
        return true;
    }

    protected boolean showToolBarDivider() {
        return true;
    }

    /**
     * A color resource id, used as the background of both the toolbar and the status placeholder.
     */
    protected int setToolBarBackgroud() {
        return R.color.white;
    }

    protected boolean setUseCenterLoading() {
        return false;
    }

    protected boolean setUseShadowView() {
        return false;
    }

    protected boolean setUseInputCommentView() {
        return false;
    }

    protected boolean setUseRewardSuccessView() {
        return false;
    }

    /** Whether a touch outside the focused input closes the keyboard (see TSActivity). */
    public boolean userActivityDispatchTouchEvent() {
        return true;
    }

    /** Back key: true when the fragment handled it. */
    public boolean onBackPressed() {
        return false;
    }

    // ---- toolbar ----

    protected int setLeftImg() {
        return R.mipmap.topbar_back;
    }

    protected String setLeftTitle() {
        // Example: with the default back image the left text is the back string; any other image,
        // including 0, leaves the text empty.
        return setLeftImg() == R.mipmap.topbar_back ? getString(R.string.back) : "";
    }

    protected int getLeftTextColor() {
        return R.color.important_for_content;
    }

    protected String setCenterTitle() {
        return "";
    }

    protected String setRightTitle() {
        return "";
    }

    protected int setRightImg() {
        return 0;
    }

    protected int setRightLeftImg() {
        return 0;
    }

    /**
     * By default the left click hides the keyboard and then finishes the hosting activity.
     */
    protected void setLeftClick() {
        if (mActivity != null) {
            DeviceUtils.hideSoftKeyboard(mActivity, mRootView);
            mActivity.finish();
        }
    }

    protected void setRightClick() {
    }

    protected void setRightLeftClick() {
    }

    /**
     * Expects toolbar_custom to hold all five ids; the null return covers only a missing
     * container.
     */
    protected void initDefaultToolBar(View toolBarContainer) {
        if (toolBarContainer == null) {
            return;
        }
        toolBarContainer.setBackgroundColor(ContextCompat.getColor(getContext(), setToolBarBackgroud()));
        mToolbarLeft = toolBarContainer.findViewById(R.id.tv_toolbar_left);
        mToolbarCenter = toolBarContainer.findViewById(R.id.tv_toolbar_center);
        mToolbarRight = toolBarContainer.findViewById(R.id.tv_toolbar_right);
        mToolbarRightLeft = toolBarContainer.findViewById(R.id.tv_toolbar_right_left);
        mIvRefresh = toolBarContainer.findViewById(R.id.iv_refresh);
        mToolbarLeft.setText(setLeftTitle());
        mToolbarLeft.setTextColor(ContextCompat.getColor(getContext(), getLeftTextColor()));
        setToolBarLeftImage(setLeftImg());
        mToolbarCenter.setText(setCenterTitle());
        mToolbarRight.setText(setRightTitle());
        setToolBarRightImage(setRightImg());
        // The right-left view is made visible only when an image is given; with 0 it keeps
        // whatever visibility the layout gives it.
        if (setRightLeftImg() != 0) {
            mToolbarRightLeft.setVisibility(View.VISIBLE);
            mToolbarRightLeft.setCompoundDrawables(null, null,
                    UIUtils.getCompoundDrawables(getContext(), setRightLeftImg()), null);
        }
        // The lambdas call the hooks at click time, so an override takes effect without setting
        // new listeners.
        mToolbarLeft.setOnClickListener(v -> setLeftClick());
        mToolbarRight.setOnClickListener(v -> setRightClick());
        mToolbarRightLeft.setOnClickListener(v -> setRightLeftClick());
    }

    protected void setCenterText(String text) {
        if (mToolbarCenter != null) {
            mToolbarCenter.setText(text);
        }
    }

    protected void setToolBarLeftImage(int resId) {
        if (mToolbarLeft != null) {
            // A resId of 0 clears the drawable; any other id is placed on the left side.
            mToolbarLeft.setCompoundDrawables(resId == 0 ? null
                    : UIUtils.getCompoundDrawables(getContext(), resId), null, null, null);
        }
    }

    protected void setToolBarRightImage(int resId) {
        if (mToolbarRight != null) {
            mToolbarRight.setCompoundDrawables(null, null, resId == 0 ? null
                    : UIUtils.getCompoundDrawables(getContext(), resId), null);
        }
    }

    protected void setStatusPlaceholderViewBackgroundColor(int colorRes) {
        if (mStatusPlaceHolderView != null) {
            mStatusPlaceHolderView.setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
        }
    }

    /**
     * Resolves a color resource id to a color int using the fragment's context, so the fragment
     * must be attached.
     */
    protected int getColor(int resId) {
        return ContextCompat.getColor(getContext(), resId);
    }

    // ---- shadow, comment input, loading ----

    protected void onShadowViewClick() {
        if (mVShadow != null) {
            mVShadow.setVisibility(View.GONE);
        }
    }

    /** The comment input's send button; the text is what was typed. */
    protected void onSendClick(View v, String text) {
    }

    /** Opens or closes the comment input with its shadow and keyboard. */
    protected void showCommentView(boolean show) {
        // Does nothing unless setUseInputCommentView created the input.
        if (mIlvComment == null) {
            return;
        }
        // The shadow's visibility follows the input's.
        mIlvComment.setVisibility(show ? View.VISIBLE : View.GONE);
        if (mVShadow != null) {
            mVShadow.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        if (show) {
            mIlvComment.getFocus();
        } else {
            // Closing clears focus, then hides the keyboard for the input's window.
            mIlvComment.clearFocus();
            DeviceUtils.hideSoftKeyboard(getContext(), mIlvComment);
        }
    }

    protected void closeLoadingView() {
        if (mCenterLoadingView != null) {
            mCenterLoadingView.setVisibility(View.GONE);
        }
    }

    // ---- pops ----

    public void dismissPop(PopupWindow popupWindow) {
        // Null popups and popups that are not showing are ignored.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /** A tip with one button that only closes it. */
    protected void showAuditTipPopupWindow(String tip) {
        // Only one tip popup is kept: any showing one is dismissed before the field is replaced.
        dismissPop(mTipPopupWindow);
        // The button lambda reads mTipPopupWindow when clicked, and by then the field holds this
        // popup.
        mTipPopupWindow = ActionPopupWindow.builder()
                .desStr(tip)
                .bottomStr(getString(R.string.i_know))
                .bottomClickListener(() -> mTipPopupWindow.hide())
                .isOutsideTouch(true)
                .isFocus(true)
                .backgroundAlpha(0.8f)
                .with(mActivity)
                .build();
        mTipPopupWindow.show();
    }

    /** Asks before a delete; the action runs on confirm. */
    protected void showDeleteTipPopupWindow(String tip, ActionPopupWindow.ItemClickListener onConfirm,
                                            boolean isDangerous) {
        dismissPop(mTipPopupWindow);
        mTipPopupWindow = ActionPopupWindow.builder()
                .item1Str(tip)
                .item1Color(isDangerous ? getColor(R.color.important_for_note) : 0)
                .item1ClickListener(() -> {
                    // The popup is hidden before the confirm action runs.
                    mTipPopupWindow.hide();
                    onConfirm.onItemClicked();
                })
                .bottomStr(getString(R.string.cancel))
                .bottomClickListener(() -> mTipPopupWindow.hide())
                .isOutsideTouch(true)
                .isFocus(true)
                .backgroundAlpha(0.8f)
                .with(mActivity)
                .build();
        mTipPopupWindow.show();
    }

    /** Ends a subscription when this fragment's view is destroyed. */
    public <T> Observable.Transformer<T, T> bindToLifecycle() {
        // Use as observable.compose(bindToLifecycle()); takeUntil completes the stream on the
        // first destroy event that arrives after subscribing.
        return observable -> observable.takeUntil(mLifecycle.filter(event -> event == EVENT_DESTROY_VIEW));
    }

    // ---- IBaseView ----

    @Override
    public void setPresenter(P presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showMessage(String message) {
        // Null or empty messages, and calls while detached, show nothing.
        if (getContext() != null && !TextUtils.isEmpty(message)) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showSnackMessage(String message, Prompt prompt) {
        // Before the view exists there is no snack bar, so the message falls back to a toast.
        if (mSnackView == null) {
            showMessage(message);
            return;
        }
        // A new snack cancels the old timer, so each message gets the full SNACK_DURATION_MS.
        // Example: a success at 0 ms followed by an error at 1000 ms hides at 2500 ms, not at 1500
        // ms.
        if (mSnackTimeout != null) {
            mSnackView.removeCallbacks(mSnackTimeout);
        }
        mSnackView.setText(message);
        mSnackView.setBackgroundColor(getColor(snackColor(prompt)));
        mSnackView.setVisibility(View.VISIBLE);
        // Raised again in case views were added to the content after it.
        mSnackView.bringToFront();
        // Loading snacks have no timer and stay until dismissSnackBar or the next snack replaces
        // them.
        if (prompt == Prompt.LOADING) {
            mSnackTimeout = null;
            return;
        }
        mSnackTimeout = () -> {
            // The runnable clears itself first, so a later dismissSnackBar finds no pending timer.
            mSnackTimeout = null;
            mSnackView.setVisibility(View.GONE);
            snackViewDismissWhenTimeOut(prompt);
        };
        mSnackView.postDelayed(mSnackTimeout, SNACK_DURATION_MS);
    }

    private static int snackColor(Prompt prompt) {
        // DONE shares the success color; LOADING and any other value get the loading color.
        if (prompt == Prompt.SUCCESS || prompt == Prompt.DONE) {
            return R.color.snack_success;
        }
        if (prompt == Prompt.ERROR) {
            return R.color.snack_error;
        }
        if (prompt == Prompt.WARNING) {
            return R.color.snack_warning;
        }
        return R.color.snack_loading;
    }

    @Override
    public void showSnackSuccessMessage(String message) {
        showSnackMessage(message, Prompt.SUCCESS);
    }

    @Override
    public void showSnackErrorMessage(String message) {
        showSnackMessage(message, Prompt.ERROR);
    }

    @Override
    public void showSnackWarningMessage(String message) {
        showSnackMessage(message, Prompt.WARNING);
    }

    @Override
    public void showSnackLoadingMessage(String message) {
        showSnackMessage(message, Prompt.LOADING);
    }

    @Override
    public void dismissSnackBar() {
        if (mSnackView == null) {
            return;
        }
        // Cancels the pending hide, so the timeout callback never fires for a snack that code has
        // already dismissed.
        if (mSnackTimeout != null) {
            mSnackView.removeCallbacks(mSnackTimeout);
            mSnackTimeout = null;
        }
        mSnackView.setVisibility(View.GONE);
    }

    /** A snack hid itself after its time (loading snacks never do). */
    protected void snackViewDismissWhenTimeOut(Prompt prompt) {
    }
}
