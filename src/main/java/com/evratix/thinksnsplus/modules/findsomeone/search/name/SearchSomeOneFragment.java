/*
 * Lets the user search for people by name and shows the results as follow / fans rows. A keyword
 * can come from the input box's search key, a tapped history entry, or the host calling search,
 * and is trimmed into mKeyword. An empty keyword clears the list and shows the history. A
 * non-empty one hides the history and asks the base list to fetch; the presenter then reads the
 * keyword back through getSearchKeyWord. Nothing loads before the first search, because
 * autoLoadInitData is false.
 */
package com.evratix.thinksnsplus.modules.findsomeone.search.name;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.beans.SearchHistoryBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.local.SearchHistoryBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.modules.follow_fans.FollowFansListAdapter;

/**
 * Find people by name: the names searched before while nothing is typed, else the users whose
 * name holds the text. With the argument {@link #SHOW_SEARCH_BAR} false the page has no input of
 * its own and its host calls {@link #search(String)}.
 */
public class SearchSomeOneFragment extends TSListFragment<SearchSomeOneContract.Presenter, UserInfoBean>
        implements SearchSomeOneContract.View {

    public static final String SHOW_SEARCH_BAR = "show_search_bar";
    /** The follow / fans row's look for found users: certification by the name, no signature. */
    public static final int PAGE_TYPE_SEARCH = 2;

    private String mKeyword = "";
    private EditText mEtSearch;
    private LinearLayout mLlHistory;

    public static SearchSomeOneFragment newInstance(boolean showSearchBar) {
        SearchSomeOneFragment fragment = new SearchSomeOneFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(SHOW_SEARCH_BAR, showSearchBar);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mPresenter == null) {
            AppComponent component = AppApplication.getAppComponent();
            SearchSomeOnePresenter_Factory.create(() -> this,
                    () -> new UserInfoRepository(component.serviceManager(), AppApplication.getInstance().getAuthRepository()),
                    component::Application,
                    () -> new BaseDynamicRepository(component.serviceManager()),
                    () -> new SearchHistoryBeanGreenDaoImpl(component.Application())).get();
        }
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_search_someone;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        mEtSearch = rootView.findViewById(R.id.et_search_someone);
        mLlHistory = rootView.findViewById(R.id.ll_search_history);
        // If there are no arguments, or the flag is missing, the input box is shown.
        boolean showSearchBar = getArguments() == null || getArguments().getBoolean(SHOW_SEARCH_BAR, true);
        mEtSearch.setVisibility(showSearchBar ? View.VISIBLE : View.GONE);
        mEtSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search key runs a search. Returning true consumes that key, and
            // every other action passes through.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(v.getText().toString());
                return true;
            }
            return false;
        });
        showSearchHistory();
    }

    /** Looks up the users whose name holds keyword; an empty keyword shows the search history. */
    public void search(String keyword) {
        // Trimming means "  ann " searches for "ann", and an entry of only spaces counts as empty.
        mKeyword = keyword == null ? "" : keyword.trim();
        if (TextUtils.isEmpty(mKeyword)) {
            // Clearing and redrawing the list first keeps the previous results from showing
            // alongside the history.
            mListDatas.clear();
            refreshData();
            showSearchHistory();
        } else {
            mLlHistory.setVisibility(View.GONE);
            // Fetches the first page. The presenter records the keyword in the history only for
            // this first page, not for later pages.
            getNewDataFromNet();
        }
    }

    private void showSearchHistory() {
        // Old rows are removed first, so repeated calls do not stack duplicate entries.
        mLlHistory.removeAllViews();
        for (SearchHistoryBean history : mPresenter.getSearchHistory()) {
            TextView item = (TextView) getLayoutInflater().inflate(R.layout.item_search_history, mLlHistory, false);
            item.setText(history.getContent());
            // Tapping an entry fills the input box and searches that text again. This moves the
            // entry to the top the next time the history is built.
            item.setOnClickListener(v -> {
                mEtSearch.setText(history.getContent());
                search(history.getContent());
            });
            mLlHistory.addView(item);
        }
        // The history block is hidden when it has no entries.
        mLlHistory.setVisibility(mLlHistory.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // The presenter also serves as the rows' follow handler, and PAGE_TYPE_SEARCH selects the
        // search style of row.
        return new FollowFansListAdapter(getContext(), R.layout.item_follow_fans_list, mListDatas, PAGE_TYPE_SEARCH, mPresenter);
    }

    @Override
    public String getSearchKeyWord() {
        return mKeyword;
    }

    @Override
    protected boolean autoLoadInitData() {
        return false;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }
}
