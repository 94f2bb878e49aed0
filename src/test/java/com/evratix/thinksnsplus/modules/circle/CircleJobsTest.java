/*
 * Opens circle screens against the stub server and drives them. It covers the detail page with its
 * feed, members, menu and leave action, and the join paths for audited, paid, unaffordable and
 * questionnaire circles. It also covers a page closing for id 999, and the category and ranking
 * lists reached from the home tab. Results are read from the shown views or from the server's
 * store, and circle() seeds new circles straight into that store. This class keeps its own await
 * and shows, which use 50 ms looper steps and exact text matches.
 */
package com.evratix.thinksnsplus.modules.circle;

import static com.evratix.thinksnsplus.stubserver.StubServer.obj;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.StubServerRule;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.CircleCategoryBean;
import com.evratix.thinksnsplus.modules.circle.categorycontainer.CircleCategoryContainerActivity;
import com.evratix.thinksnsplus.modules.circle.detail.CircleDetailActivity;
import com.evratix.thinksnsplus.modules.circle.edit.EditCircleActivity;
import com.evratix.thinksnsplus.modules.circle.main.CircleListFragment;
import com.evratix.thinksnsplus.modules.dynamic.send.v2.SendDynamicV2Activity;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.modules.home.find.circle.list.CircleRankListActivity;
import com.evratix.thinksnsplus.modules.input.InputQuestionnaireActivity;
import com.evratix.thinksnsplus.stubserver.StubStore;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Circle detail, circles by category (logo square) and ranking, against the stub server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class CircleJobsTest {

    @ClassRule
    public static final StubServerRule SERVER = new StubServerRule();

    @Test
    public void detailShowsCircleAndFeedsAndLeaves() throws Exception {
        Activity a = detail(1L);
        // The name and the list fill at different times, so the wait covers both before the counts
        // below are read.
        await(() -> text(a, R.id.tv_circle_name).equals("读书会") && list(a, R.id.swipe_target).getAdapter().getItemCount() > 1);
        assertEquals("成员 2", text(a, R.id.tv_circle_fans));
        // The reward count gets its own wait, as it can arrive after the header.
        await(() -> text(a, R.id.tv_reward).equals("3 条打赏"));
        assertEquals("圈主：小明", text(a, R.id.tv_circle_author));
        assertEquals(2, list(a, R.id.rv_join_user).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.btn_send_post).getVisibility());
        a.findViewById(R.id.btn_send_post).performClick();
        assertEquals(SendDynamicV2Activity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle(); // the binding's debounce lets the next click through
        a.findViewById(R.id.iv_more).performClick();
        // The more button opens a popup, and its second item leads to the edit screen.
        shadowOf(a.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_action_pop_item2).performClick();
        assertEquals(EditCircleActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Tapping follow on a joined circle leaves it: the button turns back to join, members drop
        // from 2 to 1, and the store no longer links user 1 to circle 1.
        a.findViewById(R.id.tv_follow).performClick();
        await(() -> text(a, R.id.tv_follow).equals("加入") && text(a, R.id.tv_circle_fans).equals("成员 1"));
        assertEquals(0, SERVER.server.store.count("circle_members", m -> StubStore.num(m, "topic_id") == 1 && StubStore.num(m, "user_id") == 1));
    }

    @Test
    public void joinBranches() throws Exception {
        // Each case seeds a new circle with circle(audit, expense, questionnaire) and reads the
        // button once the expected snack shows: a free circle joins at once, and an audited one
        // waits for review.
        assertEquals("已加入", join(circle(0, 0, 0), "已加入圈子"));
        assertEquals("审核中", join(circle(1, 0, 0), "已申请加入，等待圈主审核"));
        // Gold is read from user 1's currency in the store before and after, so joining a 100-gold
        // circle shows as a drop of exactly 100.
        long gold = gold();
        assertEquals("已加入", join(circle(0, 100, 0), "已加入圈子"));
        assertEquals(gold - 100, gold());
        // A price one above the current balance is refused, and the button stays at join.
        assertEquals("加入", join(circle(0, gold + 1, 0), "金币不足，无法加入"));
        // A questionnaire circle does not join on tap; it starts the questionnaire screen instead.
        Activity a = detail(circle(0, 0, 1));
        await(() -> text(a, R.id.tv_follow).equals("加入"));
        a.findViewById(R.id.tv_follow).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(InputQuestionnaireActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void deletedCircleClosesThePage() throws Exception {
        Activity a = detail(999L);
        // For id 999 the page must finish itself, so isFinishing is the wait condition.
        await(a::isFinishing);
    }

    /** The discover page's fine-circles square heads with "all circles", which opens them by category. */
    @Test
    public void circlesByCategoryHotFirst() throws Exception {
        SERVER.signIn();
        // Tab 2 of the home screen, with the extra key spelled out as a literal.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("choose_home_tab", 2)).setup().get();
        // A one-slot array, so the lambda can store the found list for use after the wait.
        RecyclerView[] fine = new RecyclerView[1];
        // Waits until the recommend list exists and has bound position 0, the all-circles entry.
        await(() -> (fine[0] = fineCircles(home.getSupportFragmentManager())) != null && fine[0].findViewHolderForAdapterPosition(0) != null);
        fine[0].findViewHolderForAdapterPosition(0).itemView.performClick();
        // The start can come from a posted task, so the wait peeks without consuming the Intent,
        // and getNextStartedActivity takes it afterwards.
        await(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(CircleCategoryContainerActivity.class.getName(), intent.getComponent().getClassName());
        // The categories handed over must match every row of the store's circle_categories, with
        // 运动 at index 1.
        List<CircleCategoryBean> categories = intent.getParcelableArrayListExtra("bundle_categorys");
        assertEquals(SERVER.server.store.count("circle_categories", c -> true), categories.size());
        assertEquals("运动", categories.get(1).getName());
        fine[0].findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(CircleRankListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        Activity a = Robolectric.buildActivity(CircleCategoryContainerActivity.class, intent).setup().get();
        // The pages sit two fragment levels down, under the container activity's first fragment.
        List<Fragment> pages = ((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager()
                .getFragments().get(0).getChildFragmentManager().getFragments();
        // One page per category plus one more, which page(pages, "hot", 0) finds as category 0.
        assertEquals(categories.size() + 1, pages.size());
        CircleListFragment hot = page(pages, "hot", 0);
        CircleListFragment sport = page(pages, "hot", 2);
        // Waits for the all-categories hot page to hold at least three circles and the category-2
        // page exactly one; both must put circle 2 first.
        await(() -> hot.getListDatas().size() >= 3 && sport.getListDatas().size() == 1);
        assertEquals(Long.valueOf(2), hot.getListDatas().get(0).getId());
        assertEquals(Long.valueOf(2), sport.getListDatas().get(0).getId());
        RecyclerView square = hot.getView().findViewById(R.id.swipe_target);
        square.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The circle id travels as the "topic_to" long extra, the same key detail() sets.
        assertEquals(2L, shadowOf(a).getNextStartedActivity().getLongExtra("topic_to", 0));
    }

    @Test
    public void rankListsCirclesByMembersAndMine() throws Exception {
        SERVER.signIn();
        Intent intent = new Intent(AppApplication.getContext(), CircleRankListActivity.class).putExtra("page_type", "24hours");
        Activity a = Robolectric.buildActivity(CircleRankListActivity.class, intent).setup().get();
        RecyclerView list = list(a, R.id.swipe_target);
        // Position 0 is a header whose item view has at least two children, so the first ranked
        // circle is at position 1 and reads "1. " plus its name.
        await(() -> list.getAdapter().getItemCount() >= 5);
        assertEquals("1. 晨跑团", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_name)).getText().toString());
        assertTrue(((android.view.ViewGroup) list.findViewHolderForAdapterPosition(0).itemView).getChildCount() >= 2);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(2L, shadowOf(a).getNextStartedActivity().getLongExtra("topic_to", 0));
    }

    /** The recommend square ("recomment", not hot) among the fragments under fm, or null. */
    private static RecyclerView fineCircles(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            // Matches on type "recomment" and a created view, and descends only into added
            // fragments, since getChildFragmentManager throws for a fragment that is not attached.
            if (f instanceof CircleListFragment && "recomment".equals(((CircleListFragment) f).getType()) && f.getView() != null) {
                return f.getView().findViewById(R.id.swipe_target);
            }
            // Recurses depth-first through child fragment managers, because the square sits inside
            // nested fragments.
            RecyclerView found = f.isAdded() ? fineCircles(f.getChildFragmentManager()) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static CircleListFragment page(List<Fragment> pages, String type, int categoryId) {
        for (Fragment f : pages) {
            CircleListFragment page = (CircleListFragment) f;
            if (type.equals(page.getType()) && page.getCategoryId() == categoryId) {
                return page;
            }
        }
        // Fails here with the sought type and category rather than returning null to fail later.
        throw new AssertionError("no page " + type + " " + categoryId);
    }

    private static long circle(int audit, long expense, int questionnaire) {
        // System.nanoTime makes each name distinct, so repeated calls create separate circles.
        // Creator is user 2, so the signed-in user 1 never owns them, and questionnaire_id reuses
        // the flag's value. Returns the "id" the store assigned.
        return StubStore.num(SERVER.server.store.insert("circles", obj("name", "c" + System.nanoTime(), "creator_user_id", 2,
                "status", "passed", "type", 1, "publish_permission", "all", "invited_audit", audit, "expense", expense,
                "is_questionnaire", questionnaire, "questionnaire_id", questionnaire)), "id");
    }

    private static long gold() {
        // User 1's current gold, read from the store's nested currency.sum, so it reflects what
        // the server charged.
        return SERVER.server.store.get("users", 1L).getAsJsonObject("currency").get("sum").getAsLong();
    }

    /** Taps join on the circle's page; the follow button's text once the snack says so. */
    private String join(long id, String snack) throws Exception {
        Activity a = detail(id);
        await(() -> text(a, R.id.tv_follow).equals("加入"));
        a.findViewById(R.id.tv_follow).performClick();
        // The snack text must match exactly, anywhere in the window.
        await(() -> shows(a.getWindow().getDecorView(), snack));
        return text(a, R.id.tv_follow);
    }

    public static boolean shows(View v, String s) {
        // Matches with contentEquals, unlike Screens.find, and checks only the TextView's own
        // visibility, so text under a hidden parent still counts.
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE && s.contentEquals(((TextView) v).getText())) {
            return true;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) v).getChildAt(i), s)) {
                    return true;
                }
            }
        }
        return false;
    }

    private Activity detail(long id) {
        // Signs in on every call, so each test that opens a detail page is signed in without a
        // separate step.
        SERVER.signIn();
        Intent intent = new Intent(AppApplication.getContext(), CircleDetailActivity.class).putExtra("topic_to", id);
        return Robolectric.buildActivity(CircleDetailActivity.class, intent).setup().get();
    }

    private static RecyclerView list(Activity a, int id) {
        return a.findViewById(id);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Advances the looper 50 ms per round plus 20 ms of real sleep, for up to 200 rounds, so
        // the app's clock runs up to 10 s ahead while about 4 s of real time passes.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}
