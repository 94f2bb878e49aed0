/*
 * Builds the home page from two independent loads started in initData: the adverts of
 * ADVERT_SPACE_HOME_TOP fill the banner, and the circle categories fill a four-column grid. Each
 * result replaces the held list, mAdverts or mCategories, that the banner or the grid adapter
 * reads. A failure in either load shows the same network error snackbar. Both subscriptions are
 * bound to the fragment's lifecycle, and the view fields are set by the binding made in initView
 * and released in onDestroyView.
 */
package com.evratix.thinksnsplus.modules.home.main;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.CircleCategoryBean;
import com.evratix.thinksnsplus.data.beans.RealAdvertListBean;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBean;
import com.evratix.thinksnsplus.data.source.repository.SystemRepository;
import com.evratix.thinksnsplus.modules.dynamic.send.SendDynamicActivity;
import com.evratix.thinksnsplus.modules.search.container.SearchContainerActivity;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import butterknife.Unbinder;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The home page: under the status bar, an app bar with the search box and the right icon (send a
 * dynamic), the top banner of the "home:top" adverts (a tap follows the advert's link) and the
 * grid of categories.
 */
public class MainFragment extends TSFragment<Object> {

    /** The advert space of the top banner. */
    public static final String ADVERT_SPACE_HOME_TOP = "home:top";
    /**
     * Columns of the category grid: eight categories take two rows.
     */
    private static final int CLASSIFY_SPAN_COUNT = 4;

    View mStatusBarPlaceholder;
    AppBarLayout mAppBarLayout;
    Banner mTopBanner;
    RecyclerView mRvTopClassify;
    TextView tvHomeTopSearch;
    Toolbar mMainToolbar;
    LinearLayout mLlMainCoanter;
    ImageView mTopRightIcon;

    private Unbinder mUnbinder;
    /**
     * The same list is given to the banner, so its positions match the banner's; the click
     * listener relies on this.
     */
    private final List<RealAdvertListBean> mAdverts = new ArrayList<>();
    private final List<CircleCategoryBean> mCategories = new ArrayList<>();
    private CommonAdapter<CircleCategoryBean> mClassifyAdapter;

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected void initView(View rootView) {
        // Gives the view fields their values, so it must come before any of them is used.
        mUnbinder = new MainFragment_ViewBinding(this, rootView);
        // The placeholder is as tall as the status bar, so the content starts below it.
        mStatusBarPlaceholder.getLayoutParams().height = DeviceUtils.getStatuBarHeight(getContext());
        mTopBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The banner passes in each item of the list given to setImages, so path is one of
                // mAdverts here.
                RealAdvertListBean advert = (RealAdvertListBean) path;
                imageView.setContentDescription(advert.getTitle());
                // An advert with no format or no image gives a null source to loadImageDefault.
                ImageUtils.loadImageDefault(imageView, advert.getAdvertFormat() == null
                        || advert.getAdvertFormat().getImage() == null ? null : advert.getAdvertFormat().getImage().getImage());
            }
        });
        mTopBanner.setOnBannerListener(position -> {
            RealAdvertListBean advert = mAdverts.get(position);
            // Taps on adverts without an image format are ignored.
            if (advert.getAdvertFormat() != null && advert.getAdvertFormat().getImage() != null) {
                RealAdvertListBean.handleAdervtClick(mActivity, advert.getAdvertFormat().getImage().getLink(), advert.getTitle());
            }
        });
        mRvTopClassify.setLayoutManager(new GridLayoutManager(getContext(), CLASSIFY_SPAN_COUNT));
        mClassifyAdapter = new CommonAdapter<CircleCategoryBean>(getContext(), R.layout.item_home_top_classify, mCategories) {
            @Override
            public void convert(ViewHolder holder, CircleCategoryBean category, int position) {
                holder.setText(R.id.tv_classify_name, category.getName());
                ImageUtils.loadImageDefault(holder.getView(R.id.iv_classify_icon),
                        category.getIcon() == null ? null : category.getIcon().getUrl());
            }
        };
        mRvTopClassify.setAdapter(mClassifyAdapter);
        tvHomeTopSearch.setOnClickListener(v -> SearchContainerActivity.startSearchContainerActivity(mActivity));
        mTopRightIcon.setOnClickListener(v -> SendDynamicActivity.startToSendDynamicActivity(mActivity, new SendDynamicDataBean()));
    }

    @Override
    protected void initData() {
        new SystemRepository(AppApplication.getAppComponent().serviceManager())
                .getAdverts(ADVERT_SPACE_HOME_TOP)
                .compose(bindToLifecycle())
                .subscribe(this::showAdverts, this::showError);
        // Fetched on the io scheduler and delivered on the main thread, where showCategories
        // touches the adapter.
        AppApplication.getAppComponent().serviceManager().getCircleClient()
                .getCircleCategory(null, null, null, null, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(this::showCategories, this::showError);
    }

    private void showAdverts(List<RealAdvertListBean> adverts) {
        mAdverts.clear();
        mAdverts.addAll(adverts);
        // An empty result hides the banner, which is still given the empty list.
        mTopBanner.setVisibility(mAdverts.isEmpty() ? View.GONE : View.VISIBLE);
        mTopBanner.setImages(mAdverts).start();
    }

    private void showCategories(List<CircleCategoryBean> categories) {
        mCategories.clear();
        mCategories.addAll(categories);
        // Redraws the whole grid, since the list was replaced.
        mClassifyAdapter.notifyDataSetChanged();
    }

    private void showError(Throwable throwable) {
        // The throwable is not shown; every failure gives the same message.
        showSnackErrorMessage(getString(R.string.err_net_not_work));
    }

    @Override
    public void onDestroyView() {
        // Stops the banner's auto play while mTopBanner is still bound, before unbind.
        mTopBanner.stopAutoPlay();
        mUnbinder.unbind();
        super.onDestroyView();
    }

    @Override
    protected boolean showToolbar() {
        // The layout has its own app bar and search box, so the base toolbar is off.
        return false;
    }
}
