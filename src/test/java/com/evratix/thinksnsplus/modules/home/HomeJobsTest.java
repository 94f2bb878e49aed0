/*
 * Drives the home, follow-list and search screens in Robolectric against the stub server, with the
 * rule held for the whole class and a sign-in before each test. Each screen is opened through
 * open, which sets the activity up and then lets settle drain the main looper so server answers
 * can post back. Rows are bound directly through row. Taps are checked either by the next Intent
 * the application recorded or by the server's store. The counts asserted here follow from the data
 * the stub server holds, such as three home categories and user 1 following users 3 and 2.
 */
package com.evratix.thinksnsplus.modules.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.StubServerRule;
import com.evratix.thinksnsplus.modules.circle.detail.CircleDetailActivity;
import com.evratix.thinksnsplus.modules.dynamic.send.SendDynamicActivity;
import com.evratix.thinksnsplus.modules.follow_fans.FollowFansListActivity;
import com.evratix.thinksnsplus.modules.follow_fans.FollowFansListFragment;
import com.evratix.thinksnsplus.modules.search.container.SearchContainerActivity;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home screens, each opened as the app opens it, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * Static and marked as a class rule, so one rule instance wraps the whole class run and the
     * static helpers and tests share it.
     */
    @ClassRule
    public static final StubServerRule SERVER = new StubServerRule();

    @Before
    public void signIn() {
        // Runs before every test, so each screen opens with a signed-in user.
        SERVER.signIn();
    }

    /**
     * Twenty rounds of idling with a 50 ms sleep give background work about a second to post its
     * results; idle alone runs only what is already queued, so the sleeps are what let later posts
     * arrive.
     */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /**
     * Removes and returns the oldest recorded started Intent, so each call consumes one; it
     * returns null once none remain.
     */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Binds row position of the list's adapter and returns the row's view. */
    static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Creating a fresh holder of the row's view type and binding it skips layout, so this
        // works on a list that was never measured; the view returned is not attached to the list.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    static <A extends Activity> A open(Class<A> type, Intent intent) throws InterruptedException {
        // setup takes the activity through create, start and resume before settle waits for its
        // first loads.
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    @Test
    public void homeShowsAdvertBannerAndCategoriesAndBannerTapFollowsTheLink() throws Exception {
        // The extra picks which bottom tab is selected at launch.
        HomeActivity home = open(HomeActivity.class, new Intent().putExtra(HomeActivity.CHOOSE_HOME_TAB, HomeActivity.PAGE_HOME));
        assertTrue(home.findViewById(R.id.tv_home_tab_home).isSelected());
        RecyclerView grid = home.findViewById(R.id.rv_home_top_classify);
        // Three categories in the grid and three banner pages are what the stub server's data
        // yields.
        assertEquals(3, grid.getAdapter().getItemCount());
        Banner banner = home.findViewById(R.id.banner_home_top);
        // The banner's first child is its ViewPager; instantiating page 0 yields the page view,
        // whose click follows that advert's link.
        androidx.viewpager.widget.ViewPager pages = (androidx.viewpager.widget.ViewPager) banner.getChildAt(0);
        assertEquals(3, pages.getAdapter().getCount());
        ((View) pages.getAdapter().instantiateItem(pages, 0)).performClick();
        Intent opened = nextStarted();
        // The default of 0 passed to getLongExtra makes a missing topic_to extra fail the check
        // rather than pass.
        assertEquals(CircleDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1L, opened.getLongExtra("topic_to", 0));
        // The top-right control starts the post composer.
        home.findViewById(R.id.tv_homt_top_right).performClick();
        assertEquals(SendDynamicActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void followButtonShowsTheFollowStateAndUnfollowsThroughTheServer() throws Exception {
        // Opens the list of users that user 1 follows.
        FollowFansListActivity page = open(FollowFansListActivity.class, new Intent()
                .putExtra(FollowFansListFragment.PAGE_TYPE, FollowFansListFragment.TYPE_FOLLOW)
                .putExtra(FollowFansListFragment.PAGE_USER_ID, 1L));
        RecyclerView list = page.findViewById(R.id.swipe_target);
        // user 1 follows 3 (latest) and 2; 2 follows 1 back
        TextView first = row(list, 0).findViewById(R.id.iv_user_follow);
        // The latest follow (user 3) is one-way and shows the followed label; user 2 follows back,
        // so row 1 shows the mutual label.
        assertEquals(page.getString(R.string.followed), first.getText().toString());
        assertEquals(page.getString(R.string.followed_eachother),
                ((TextView) row(list, 1).findViewById(R.id.iv_user_follow)).getText().toString());
        settle(); // the button's click listener is set on the main thread
        first.performClick();
        settle();
        // The unfollow must reach the server, so the 1→3 follow row is gone. Rebinding row 0 must
        // then show the add-follow label, which shows the adapter's own data changed too.
        assertNull(SERVER.server.store.first("user_follows", "user_id", 1, "target", 3));
        assertEquals(page.getString(R.string.add_follow),
                ((TextView) row(list, 0).findViewById(R.id.iv_user_follow)).getText().toString());
    }

    @Test
    public void searchFindsPeopleByNameAndKeepsTheName() throws Exception {
        SearchContainerActivity search = open(SearchContainerActivity.class, new Intent());
        EditText input = search.findViewById(R.id.fragment_info_search_edittext);
        input.setText("Li");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        RecyclerView list = search.findViewById(R.id.swipe_target);
        assertEquals(1, list.getAdapter().getItemCount() - 1);
        assertEquals("Lily", ((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString());
        search.findViewById(R.id.fragment_info_search_cancle).performClick();
        assertTrue(search.isFinishing());

        SearchContainerActivity again = open(SearchContainerActivity.class, new Intent());
        TextView history = (TextView) ((android.view.ViewGroup) again.findViewById(R.id.ll_search_history)).getChildAt(0);
        assertEquals("Li", history.getText().toString());
    }
}
