/*
 * Switches the top-level pages inside one container. Each tab of the bottom bar, by its child
 * index, calls showPage. showPage shows that page's fragment, hides the other tagged pages,
 * creates the page through createPage on first use and marks only its tab as selected.
 * mCurrentPage and mContanierFragment hold the page now shown and are updated together at the end
 * of each switch.
 */
package com.evratix.thinksnsplus.modules.home;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.shop.goods.home.GoodsHomeFragment;
import com.evratix.thinksnsplus.modules.home.main.MainFragment;
import com.evratix.thinksnsplus.modules.home.maininfo.MainInfoFragment;
import com.evratix.thinksnsplus.modules.home.message.messagelist.MessageConversationFragment;

/**
 * The launcher: the app's top-level pages under a bottom tab bar, in this order: 0 home, 1 info,
 * 2 discover, 3 mall, 4 messages. The int extra {@link #CHOOSE_HOME_TAB} names the page shown
 * first (home when absent). A page is made the first time its tab is chosen and kept, hidden,
 * while another tab is shown. The page shown is the container fragment, so messages for the front
 * screen show on it.
 */
public class HomeActivity extends TSActivity<Object, Fragment> {

    public static final String CHOOSE_HOME_TAB = "choose_home_tab";

    public static final int PAGE_HOME = 0;
    public static final int PAGE_INFO = 1;
    public static final int PAGE_FIND = 2;
    public static final int PAGE_MALL = 3;
    public static final int PAGE_MESSAGE = 4;

    /**
     * Pages are tagged with this prefix plus their index, e.g. "home_page_2" for discover; only
     * fragments with this prefix are hidden on a switch.
     */
    private static final String PAGE_TAG = "home_page_";

    private ViewGroup mBottomBar;
    /**
     * -1 matches no tab, so the first showPage always runs.
     */
    private int mCurrentPage = -1;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_home);
        mBottomBar = findViewById(R.id.ll_home_bottom_bar);
        for (int i = 0; i < mBottomBar.getChildCount(); i++) {
            // A tab's page is its position among the bar's children.
            final int page = i;
            View tab = mBottomBar.getChildAt(i);
            tab.setOnClickListener(v -> showPage(page));
        }
        int page = getIntent().getIntExtra(CHOOSE_HOME_TAB, PAGE_HOME);
        // An out-of-range extra falls back to home: with five tabs, both 7 and -1 open page 0.
        showPage(page >= 0 && page < mBottomBar.getChildCount() ? page : PAGE_HOME);
    }

    /** The pages come from showPage, which keeps the one shown as the container. */
    @Override
    protected Fragment getFragment() {
        return mContanierFragment;
    }

    @Override
    protected void componentInject() {
    }

    /** Shows the page at index (see the class comment); the other pages stay, hidden. */
    public void showPage(int index) {
        // Choosing the tab already shown does nothing.
        if (index == mCurrentPage) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Fragments not tagged with PAGE_TAG are neither shown nor hidden.
        for (Fragment fragment : fm.getFragments()) {
            if ((PAGE_TAG + index).equals(fragment.getTag())) {
                transaction.show(fragment);
            } else if (fragment.getTag() != null && fragment.getTag().startsWith(PAGE_TAG)) {
                transaction.hide(fragment);
            }
        }
        // A page already in the manager, such as one restored after the activity is recreated, is
        // reused instead of being added again.
        if (fm.findFragmentByTag(PAGE_TAG + index) == null) {
            transaction.add(R.id.fl_home_container, createPage(index), PAGE_TAG + index);
        }
        // commitNow applies the transaction at once, so the lookup below finds a page added just
        // now; after an asynchronous commit it would not be there yet.
        transaction.commitNow();
        mContanierFragment = fm.findFragmentByTag(PAGE_TAG + index);
        for (int i = 0; i < mBottomBar.getChildCount(); i++) {
            mBottomBar.getChildAt(i).setSelected(i == index);
        }
        mCurrentPage = index;
    }

    private Fragment createPage(int index) {
        switch (index) {
            case PAGE_HOME:
                return MainFragment.newInstance();
            case PAGE_INFO:
                return MainInfoFragment.newInstance();
            case PAGE_FIND:
                return new FindContainerFragment();
            case PAGE_MALL:
                return GoodsHomeFragment.Companion.newInstance(false);
            case PAGE_MESSAGE:
                return MessageConversationFragment.newInstance();
            default:
                return null;
        }
    }
}
