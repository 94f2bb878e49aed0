/*
 * Keeps the followed categories in mFollowCategories and rebuilds the tab view and pager from them
 * each time the presenter calls updateInfoCategores. initData starts the first load. Opening the
 * menu dialog gives it the current followed list and asks the presenter for recommended
 * categories, which come back through onGainCategoriesRecommend. The dialog's listener sends
 * additions and removals to the presenter separately.
 */
package com.evratix.thinksnsplus.modules.home.maininfo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.base.TSViewPagerAdapter;
import com.evratix.baseproject.widget.TabSelectView;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.infomation.InfoCategoriesBean;
import com.evratix.thinksnsplus.modules.dynamic.post.InfoPostActivity;
import com.evratix.thinksnsplus.modules.infomation.list.InfoListFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import butterknife.Unbinder;

/**
 * The info home: one tab (an info list) per followed category; the add button opens
 * {@link MenuToggleDialog}, whose changes go to the presenter, which then reloads the tabs.
 */
public class MainInfoFragment extends TSFragment<MainInfoContract.Presenter> implements MainInfoContract.InfoContainerView {

    /**
     * Filled by DaggerMainInfoComponent in onCreate.
     */
    @Inject
    MainInfoPresenter mMainInfoPresenter;

    View mStatusBarPlaceholder;
    AppBarLayout mAppBarLayout;
    Banner mTopBanner;
    RecyclerView mRvTopClassify;
    TextView tvHomeTopSearch;
    Toolbar mMainToolbar;
    LinearLayout mLlMainCoanter;
    ImageView mTopRightIcon;
    View tvAdd;

    TabSelectView mTsvToolbar;
    ViewPager mVpFragment;
    /**
     * Null until the add button is first used, then kept.
     */
    MenuToggleDialog mMenuToggleDialog;
    private Unbinder mUnbinder;
    /**
     * Followed categories in tab order; the pager's item ids and the dialog's follow data both
     * come from this list.
     */
    private final List<InfoCategoriesBean> mFollowCategories = new ArrayList<>();

    public static MainInfoFragment newInstance() {
        return new MainInfoFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds the component with this fragment as the view held by MainInfoPresenterModule,
        // then injects the fragment.
        DaggerMainInfoComponent.newBuilder()
                .setMainInfoPresenterModule(new MainInfoPresenterModule(this))
                .setAppComponent(AppApplication.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_main_info;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        // The binding comes first, because tvAdd and mTopRightIcon are used just below.
        mUnbinder = new MainInfoFragment_ViewBinding(this, rootView);
        // The tab view and pager are looked up directly, alongside the binding.
        mTsvToolbar = rootView.findViewById(R.id.tsv_toolbar);
        mVpFragment = rootView.findViewById(R.id.vp_fragment);
        tvAdd.setOnClickListener(v -> showMenuToggleDialog());
        mTopRightIcon.setOnClickListener(v -> InfoPostActivity.startInfoPostActivity(mActivity));
    }

    @Override
    protected void initData() {
        mPresenter.getInfoCategores();
    }

    private void showMenuToggleDialog() {
        if (mMenuToggleDialog == null) {
            mMenuToggleDialog = new MenuToggleDialog(mActivity);
            // Set once, when the dialog is created. Each side is sent only when it has entries, so
            // an unchanged menu sends nothing.
            mMenuToggleDialog.setOnMenuToggleListener((added, removed) -> {
                if (!added.isEmpty()) {
                    mPresenter.addCategory(added);
                }
                if (!removed.isEmpty()) {
                    mPresenter.removeCategory(removed);
                }
            });
        }
        // The follow data is refreshed on every opening, since the tabs may have changed after the
        // dialog was made.
        mMenuToggleDialog.setFollowData(mFollowCategories);
        mMenuToggleDialog.show();
        // The recommended list arrives later through onGainCategoriesRecommend.
        mPresenter.getInfoCategoriesRecommend();
    }

    @Override
    public void updateInfoCategores(List<? extends InfoCategoriesBean> infoCategoriesBeans) {
        mFollowCategories.clear();
        // The new list replaces the old one wholesale; an empty list gives no tabs.
        mFollowCategories.addAll(infoCategoriesBeans);
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (InfoCategoriesBean category : mFollowCategories) {
            // One new list page per category, in the same order as the titles.
            fragments.add(InfoListFragment.newInstance(category.getId(), 0));
            titles.add(category.getName());
        }
        TSViewPagerAdapter adapter = new TSViewPagerAdapter(getChildFragmentManager()) {
            @Override
            public long getItemId(int position) {
                // Each page's id is its category's id, not its position: the category with id 12
                // at position 0 reports 12.
                return mFollowCategories.get(position).getId();
            }
        };
        adapter.bindData(fragments);
        mVpFragment.setAdapter(adapter);
        mTsvToolbar.initTabView(mVpFragment, titles);
    }

    @Override
    public void onGainCategoriesRecommend(List<? extends InfoCategoriesBean> infoCategoriesBeans) {
        // Recommendations that arrive before the dialog exists are dropped.
        if (mMenuToggleDialog != null) {
            mMenuToggleDialog.setRecommendData(infoCategoriesBeans);
        }
    }

    @Override
    public void onDestroyView() {
        // Skips the unbind when initView never ran or the view was already destroyed.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }
}
