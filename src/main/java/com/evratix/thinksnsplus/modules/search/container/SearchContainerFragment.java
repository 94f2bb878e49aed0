/*
 * Binds its input, cancel button and containers, then puts a name-search child fragment in the
 * container. Each keyboard search action's text is forwarded to that child. The cancel click hides
 * the keyboard and finishes the host activity. The binding made in initView is released in
 * onDestroyView before the base class tears the view down.
 */
package com.evratix.thinksnsplus.modules.search.container;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.widget.edittext.DeleteEditText;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.findsomeone.search.name.SearchSomeOneFragment;

import butterknife.Unbinder;

/**
 * The search screen: an input with a cancel button over the results, which a child page shows
 * (people found by name).
 */
public class SearchContainerFragment extends TSFragment<Object> {

    /**
     * These four views are filled by the view binding created in initView and stay null before it
     * runs.
     */
    DeleteEditText mFragmentInfoSearchEdittext;
    TextView mFragmentInfoSearchCancle;
    RelativeLayout mFragmentInfoSearchContainer;
    FrameLayout mFragmentContainer;

    private Unbinder mUnbinder;
    private SearchSomeOneFragment mResultFragment;

    public static SearchContainerFragment newInstance() {
        return new SearchContainerFragment();
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_search_container;
    }

    @Override
    protected void initView(View rootView) {
        mUnbinder = new SearchContainerFragment_ViewBinding(this, rootView);
        // Looking the child up first reuses one that the fragment manager restored after
        // recreation, instead of adding a second one on top.
        mResultFragment = (SearchSomeOneFragment) getChildFragmentManager().findFragmentById(R.id.fragment_container);
        if (mResultFragment == null) {
            mResultFragment = SearchSomeOneFragment.newInstance(false);
            // commitNow attaches the child at once, so a search typed right away already has it to
            // receive the text.
            getChildFragmentManager().beginTransaction().add(R.id.fragment_container, mResultFragment).commitNow();
        }
        mFragmentInfoSearchEdittext.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                DeviceUtils.hideSoftKeyboard(getContext(), v);
                mResultFragment.search(v.getText().toString());
                return true;
            }
            // Other editor actions are left to the default handling.
            return false;
        });
    }

    /** The cancel button: closes the search. */
    void onViewClicked(View view) {
        DeviceUtils.hideSoftKeyboard(getContext(), view);
        mActivity.finish();
    }

    @Override
    public void onDestroyView() {
        mUnbinder.unbind();
        super.onDestroyView();
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }
}
