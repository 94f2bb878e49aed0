/*
 * Runs the info screens against the stub server with user 1 signed in before each test. Fragments
 * are hosted through host and activities built with Robolectric. Results are checked in the store
 * through count or direct lookups. await polls a condition while draining the main looper, views
 * gathers views of a type by walking the hierarchy, and get reads private fields by reflection.
 * Several tests add comments, pins or likes to the shared store, and some remove them in finally
 * blocks or at the end so the info-1 data seen by other tests is restored.
 */
package com.evratix.thinksnsplus.modules.infomation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evratix.baseproject.widget.InputLimitView;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.Screens;
import com.evratix.thinksnsplus.StubServerRule;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.DynamicCommentBean;
import com.evratix.thinksnsplus.data.beans.infomation.InfoBean;
import com.evratix.thinksnsplus.modules.dynamic.post.InfoPostActivity;
import com.evratix.thinksnsplus.modules.home.maininfo.MainInfoFragment;
import com.evratix.thinksnsplus.modules.home.maininfo.MenuToggleDialog;
import com.evratix.thinksnsplus.modules.infomation.detail.InfoDetailActivity;
import com.evratix.thinksnsplus.modules.infomation.detail.InfoDetailFragment;
import com.evratix.thinksnsplus.modules.infomation.detail.InfoDynamicFragment;
import com.evratix.thinksnsplus.modules.infomation.list.InfoListFragment;
import com.evratix.thinksnsplus.modules.report.ReportActivity;
import com.evratix.thinksnsplus.modules.shortvideo.list.comment.CommentPopFragment;
import com.evratix.thinksnsplus.modules.shortvideo.list.comment.info.InfoCommentFragment;
import com.evratix.thinksnsplus.stubserver.StubServer;
import com.evratix.thinksnsplus.stubserver.StubStore;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The info jobs against the stub server: home tabs and their edit, list, detail (like, collect,
 * the feeds that share it), comments (send, delete, reply order), publish.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class InfoJobsTest {

    @ClassRule
    public static final StubServerRule SERVER = new StubServerRule();

    @Before
    public void signIn() {
        SERVER.signIn();
    }

    /**
     * Up to 200 rounds of 25 ms, about five seconds, draining the main looper each round. It stops
     * early once the condition holds, and its final assert fails the test if time runs out first.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Adds the fragment to a bare FragmentActivity's content view; commitNow means its view exists
     * when this returns.
     */
    static <T extends Fragment> T host(T fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * Counts rows in the table aimed at targetId by user 1; for example count("info_likes", 1) is
     * 1 after one like of info 1.
     */
    static int count(String table, long targetId) {
        return SERVER.server.store.count(table, r -> StubStore.num(r, "target_id") == targetId
                && StubStore.num(r, "user_id") == 1);
    }

    /**
     * Depth-first, each parent before its children, so out holds views in hierarchy order and the
     * last entry is the last view in that walk.
     */
    static <T extends View> List<T> views(View root, Class<T> type, List<T> out) {
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                views(((ViewGroup) root).getChildAt(i), type, out);
            }
        }
        return out;
    }

    @Test
    public void homeTabsFollowTheEditedCategories() throws Exception {
        // The pager starts with two category tabs.
        MainInfoFragment home = host(new MainInfoFragment());
        androidx.viewpager.widget.ViewPager pager = home.getView().findViewById(R.id.vp_fragment);
        await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        home.getView().findViewById(R.id.layout_add).performClick();
        // The dialog is read from the fragment's private field after the add button has shown it.
        MenuToggleDialog dialog = (MenuToggleDialog) get(home, "mMenuToggleDialog");
        await(() -> dialog.recommendAdapter.getItemCount() == 2);
        // Edit mode is toggled on, the first recommended category followed, and edit toggled off
        // again, which saves and grows the tabs to three.
        dialog.editButton.performClick();
        MenuToggleDialog.onRecommendItemClick(dialog, dialog.recommendAdapter.getItem(0));
        dialog.editButton.performClick();
        await(() -> pager.getAdapter().getCount() == 3);
        home.getView().findViewById(R.id.layout_add).performClick();
        // Removing the third followed category the same way brings the tabs back to two.
        dialog.editButton.performClick();
        MenuToggleDialog.onFollowItemClick(dialog, dialog.followAdapter.getItem(2));
        dialog.editButton.performClick();
        await(() -> pager.getAdapter().getCount() == 2);
        home.getView().findViewById(R.id.tv_homt_top_right).performClick();
        assertEquals(InfoPostActivity.class.getName(),
                shadowOf(home.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * getDeclaredField looks only at the object's own class, so a field inherited from a parent
     * class is not found.
     */
    static Object get(Object o, String field) throws Exception {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(field);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    public void listShowsInfosAndOpensOne() throws Exception {
        // Lists category 1, which holds two infos.
        InfoListFragment list = host(InfoListFragment.newInstance(1, 0));
        await(() -> list.getListDatas().size() == 2);
        androidx.recyclerview.widget.RecyclerView rv = list.getView().findViewById(R.id.swipe_target);
        // Measuring and laying out gives the RecyclerView real children, so a holder at position 0
        // exists to click.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 1600);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(list.getActivity()).getNextStartedActivity();
        assertEquals(InfoDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen gets the clicked InfoBean as a parcelable under bundleInfoDataKey,
        // matched here by id.
        assertEquals(list.getListDatas().get(0).getId(), ((InfoBean) next.getExtras()
                .getParcelable(InfoDetailFragment.bundleInfoDataKey)).getId());
    }

    /**
     * Only the id is set; the screen loads the rest, and waiting for the known title shows that
     * load finished.
     */
    static InfoDetailActivity detail(long id) throws Exception {
        InfoBean info = new InfoBean();
        info.setId(id);
        Intent intent = new Intent(AppApplication.getContext(), InfoDetailActivity.class);
        intent.putExtra(InfoDetailFragment.bundleInfoDataKey, (android.os.Parcelable) info);
        InfoDetailActivity activity = Robolectric.buildActivity(InfoDetailActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.tv_info_title);
        await(() -> "新款手机发布".contentEquals(title.getText()));
        return activity;
    }

    @Test
    public void detailLikeAndCollectToggleOnTheServer() throws Exception {
        InfoDetailActivity activity = detail(1);
        View bar = activity.findViewById(R.id.dd_bottom_tool);
        ((ViewGroup) bar).getChildAt(0).performClick();
        await(() -> count("info_likes", 1) == 1);
        ((ViewGroup) bar).getChildAt(0).performClick();
        await(() -> count("info_likes", 1) == 0);
        ((ViewGroup) bar).getChildAt(5).performClick();
        await(() -> count("info_favorites", 1) == 1);
        assertTrue(activity.getContanierFragment().getCurrenInfo().isFavorited());
    }

    @Test
    public void detailListsTheFeedsThatShareTheInfo() throws Exception {
        InfoDetailActivity activity = detail(1);
        // The fragment in fl_info_dynamic_container lists the two feeds that share info 1; row 0
        // shows its author and text.
        InfoDynamicFragment feeds = (InfoDynamicFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fl_info_dynamic_container);
        await(() -> feeds.getListDatas().size() == 2);
        androidx.recyclerview.widget.RecyclerView rv = feeds.getView().findViewById(R.id.swipe_target);
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 1600);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("阿强", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("等降价再买", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void rewardWithAChosenGiftReachesTheServerAndLists() throws Exception {
        InfoDetailActivity activity = detail(1);
        activity.findViewById(R.id.tv_reward_button).performClick();
        // The reward sheet is a popup window whose confirm stays disabled until a gift is picked.
        View sheet = shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        assertFalse(sheet.findViewById(R.id.tv_reward_sure).isEnabled());
        Screens.find(sheet, "咖啡").performClick();
        sheet.findViewById(R.id.tv_reward_sure).performClick();
        // One reward row is stored, then the description line is awaited with a count of 1 and the
        // total the chosen gift gives.
        await(() -> count("info_rewards", 1) == 1);
        TextView line = activity.findViewById(R.id.tv_reward_description);
        await(() -> line.getText().toString().startsWith("1 次打赏，共 30"));
    }

    @Test
    public void commentIsSentDeletedAndItsRepliesOrdered() throws Exception {
        InfoDetailActivity activity = detail(1);
        InfoCommentFragment comments = null;
        // Keeps the last InfoCommentFragment found among the activity's fragments.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof InfoCommentFragment) {
                comments = (InfoCommentFragment) f;
            }
        }
        // Copied into an effectively final local so the lambdas below can use it.
        InfoCommentFragment list = comments;
        list.getView().findViewById(R.id.tv_comment).performClick();
        InputLimitView input = views(list.getView(), InputLimitView.class, new ArrayList<>()).get(0);
        input.getEtContent().setText("first!");
        // Clicking child 2 of the input sends the text, and the new first item must reach the
        // success state.
        input.getChildAt(2).performClick();
        await(() -> list.getListDatas().get(0).getState() == DynamicCommentBean.SEND_SUCCESS);
        DynamicCommentBean sent = list.getListDatas().get(0);
        assertEquals(1, SERVER.server.store.count("comments", c -> "first!".equals(StubStore.str(c, "body"))));

        StubStore store = SERVER.server.store;
        // Three replies by user 2 to the sent comment. Each created_at day comes from its letter,
        // for example 'a' - 'a' + 1 = 1 and 'c' gives 3, so a is oldest and c newest.
        for (String reply : new String[]{"a", "b", "c"}) {
            store.insert("comments", StubServer.obj("source_type", "comments", "source_id", sent.getComment_id(),
                    "user_id", 2, "body", reply, "reply_to_user_id", 1, "created_at", "2024-03-0" + (reply.charAt(0) - 'a' + 1) + " 08:00:00"));
        }
        activity.getContanierFragment().showCommentPopFragment(sent);
        // Idling runs the sheet's fragment transaction before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        CommentPopFragment pop = (CommentPopFragment) activity.getSupportFragmentManager().findFragmentById(R.id.comment_content_pop);
        // The default order lists reply a first.
        await(() -> pop.getListDatas().size() == 3);
        assertEquals("a", pop.getListDatas().get(0).getComment_content());
        pop.getView().findViewById(R.id.tv_comment_order).performClick();
        // After the order menu opens, the last TextView in the window is the option that flips the
        // order, putting c first.
        List<TextView> items = views(activity.getWindow().getDecorView(), TextView.class, new ArrayList<>());
        items.get(items.size() - 1).performClick();
        await(() -> "c".equals(pop.getListDatas().get(0).getComment_content()));

        // The sheet closes, and opens again on another comment with its own replies.
        pop.getView().findViewById(R.id.iv_cancle).performClick();
        // isAdded turns false once the sheet is removed.
        await(() -> !pop.isAdded());
        // A Gson round trip copies the sent comment; setting its id to reply a's makes the sheet
        // reopen for a different comment.
        DynamicCommentBean other = new com.google.gson.Gson().fromJson(new com.google.gson.Gson().toJson(sent), DynamicCommentBean.class);
        other.setComment_id(StubStore.num(store.first("comments", "body", "a"), "id"));
        // One reply, d, to comment a is stored; the reopened sheet must show only it, which proves
        // it reloaded by source id instead of keeping the old replies.
        store.insert("comments", StubServer.obj("source_type", "comments", "source_id", other.getComment_id(),
                "user_id", 1, "body", "d", "reply_to_user_id", 2, "created_at", "2024-03-05 08:00:00"));
        activity.getContanierFragment().showCommentPopFragment(other);
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> pop.isAdded() && other.getComment_id().equals(pop.getSourceId())
                && pop.getListDatas().size() == 1 && "d".equals(pop.getListDatas().get(0).getComment_content()));

        // Deleting through the comment presenter must remove the sent comment from the store.
        list.mCommentPresenter.deleteCommentV2(sent.getComment_id(), 0);
        await(() -> store.get("comments", sent.getComment_id()) == null);
    }

    @Test
    public void replyInTheSheetIsListedWithoutTheEmptyView() throws Exception {
        // A top-level comment on info 1 with no replies, so the sheet opens on its empty view.
        SERVER.server.store.insert("comments", StubServer.obj("source_type", "infos", "source_id", 1, "user_id", 2,
                "body", "续航怎么样？", "created_at", "2024-03-02 08:00:00"));
        InfoDetailActivity activity = detail(1);
        InfoCommentFragment list = (InfoCommentFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof InfoCommentFragment).findFirst().get();
        await(() -> !list.getListDatas().isEmpty());
        activity.getContanierFragment().showCommentPopFragment(list.getListDatas().get(0));
        shadowOf(Looper.getMainLooper()).idle();
        CommentPopFragment pop = (CommentPopFragment) activity.getSupportFragmentManager().findFragmentById(R.id.comment_content_pop);
        View empty = pop.getView().findViewById(R.id.empty_view);
        await(() -> empty.getVisibility() == View.VISIBLE);
        pop.getView().findViewById(R.id.tv_comment).performClick();
        // More than one InputLimitView can sit in the window; the filter keeps the visible one.
        InputLimitView input = views(activity.getWindow().getDecorView(), InputLimitView.class, new ArrayList<>()).stream()
                .filter(View::isShown).findFirst().get();
        input.getEtContent().setText("两天一充");
        input.getChildAt(2).performClick();
        await(() -> pop.getListDatas().size() == 1 && pop.getListDatas().get(0).getState() == DynamicCommentBean.SEND_SUCCESS);
        // Once the reply is listed, the empty view must hide.
        assertEquals(View.GONE, empty.getVisibility());
    }

    static InfoCommentFragment commentList(InfoDetailActivity activity) {
        return (InfoCommentFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof InfoCommentFragment).findFirst().get();
    }

    @Test
    public void pinnedCommentsShowAsHighlightsAndReportingWorksWithoutMedia() throws Exception {
        StubStore store = SERVER.server.store;
        // insert returns the new row, whose id is used for the pin. Clearing medias on info 1 runs
        // the detail without media, and the finally block restores medias and removes the pin and
        // comment.
        long pinned = StubStore.num(store.insert("comments", StubServer.obj("source_type", "infos", "source_id", 1,
                "user_id", 2, "body", "置顶的评论")), "id");
        store.insert("comment_pinneds", StubServer.obj("target_id", pinned, "user_id", 2, "day", 1));
        store.update("infos", 1, StubServer.obj("medias", new com.google.gson.JsonArray()));
        try {
            InfoDetailActivity activity = detail(1);
            androidx.recyclerview.widget.RecyclerView highlights = activity.findViewById(R.id.rv_high_light);
            // The pinned comment appears as the single highlight.
            await(() -> highlights.getVisibility() == View.VISIBLE && highlights.getAdapter().getItemCount() == 1);

            ((ViewGroup) activity.findViewById(R.id.dd_bottom_tool)).getChildAt(3).performClick();
            shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView()
                    .findViewById(R.id.tv_action_pop_item1).performClick();
            assertEquals(ReportActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        } finally {
            store.update("infos", 1, StubServer.obj("medias", null));
            store.deleteWhere("comment_pinneds", "target_id", pinned);
            store.delete("comments", pinned);
        }
    }

    @Test
    public void titleShrinksAsTheBarCollapses() throws Exception {
        InfoDetailActivity activity = detail(1);
        ((com.google.android.material.appbar.AppBarLayout) activity.findViewById(R.id.al_appbar)).setExpanded(false, false);
        View title = activity.findViewById(R.id.tv_info_title);
        for (int i = 0; i < 20 && title.getScaleX() == 1f; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(title.getScaleX() < 1f);
        assertEquals(title.getScaleX(), title.getScaleY(), 0.001f);
    }

    @Test
    public void likeFromTheCommentBarReachesTheServer() throws Exception {
        // Robolectric's window is never shown, so the like animation ends at once only with the
        // device's animations off.
        android.provider.Settings.Global.putFloat(AppApplication.getContext().getContentResolver(),
                android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
        InfoDetailActivity activity = detail(1);
        // The like is taken from the comment bar; the like row is deleted afterwards so count
        // checks in other tests start from zero.
        commentList(activity).mIvZan.performClick();
        await(() -> count("info_likes", 1) == 1);
        assertTrue(activity.getContanierFragment().getCurrenInfo().isLiked());
        SERVER.server.store.deleteWhere("info_likes", "target_id", 1, "user_id", 1);
    }

    @Test
    public void replyInTheSheetWaitsForItsIdAndStaysOutOfTheInfoList() throws Exception {
        SERVER.server.store.insert("comments", StubServer.obj("source_type", "infos", "source_id", 1, "user_id", 2,
                "body", "屏幕多大？"));
        InfoDetailActivity activity = detail(1);
        InfoCommentFragment list = commentList(activity);
        await(() -> list.getListDatas().stream().anyMatch(c -> "屏幕多大？".equals(c.getComment_content())));
        activity.getContanierFragment().showCommentPopFragment(list.getListDatas().stream()
                .filter(c -> "屏幕多大？".equals(c.getComment_content())).findFirst().get());
        shadowOf(Looper.getMainLooper()).idle();
        CommentPopFragment pop = (CommentPopFragment) activity.getSupportFragmentManager().findFragmentById(R.id.comment_content_pop);
        pop.getView().findViewById(R.id.tv_comment).performClick();
        InputLimitView input = views(activity.getWindow().getDecorView(), InputLimitView.class, new ArrayList<>()).stream()
                .filter(View::isShown).findFirst().get();
        input.getEtContent().setText("六寸");
        input.getChildAt(2).performClick();

        // The server has the reply; its answer reaches the list only through the main thread.
        for (int i = 0; i < 200 && SERVER.server.store.first("comments", "body", "六寸") == null; i++) {
            Thread.sleep(25);
        }
        Thread.sleep(300);
        DynamicCommentBean reply = pop.getListDatas().get(0);
        assertEquals(null, reply.getComment_id());
        androidx.recyclerview.widget.RecyclerView rv = pop.getView().findViewById(R.id.swipe_target);
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 1600);
        // The first tap on the reply's low-light control comes before its id exists. The await
        // drains the looper until the reply has its id and success state, and the second tap must
        // then store one dislike on that id.
        View lowLight = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_low_light);
        lowLight.performClick();
        await(() -> reply.getState() == DynamicCommentBean.SEND_SUCCESS && reply.getComment_id() != null);
        lowLight.performClick();
        await(() -> SERVER.server.store.count("comment_dislikes", r -> StubStore.num(r, "target_id") == reply.getComment_id()) == 1);
        // The reply stays out of the info's own comment list.
        assertFalse(list.getListDatas().stream().anyMatch(c -> "六寸".equals(c.getComment_content())));
    }

    @Test
    public void userWithASevenDigitIdSendsAComment() throws Exception {
        // Signs in a new user whose id has seven digits; the stored comment must carry that exact
        // id.
        SERVER.signInNewUser(1234567);
        InfoCommentFragment list = commentList(detail(1));
        list.getView().findViewById(R.id.tv_comment).performClick();
        InputLimitView input = views(list.getView(), InputLimitView.class, new ArrayList<>()).get(0);
        input.getEtContent().setText("七位数的评论");
        input.getChildAt(2).performClick();
        await(() -> list.getListDatas().get(0).getState() == DynamicCommentBean.SEND_SUCCESS);
        assertEquals(1234567, StubStore.num(SERVER.server.store.first("comments", "body", "七位数的评论"), "user_id"));
    }

    @Test
    public void publishedInfoIsListed() throws Exception {
        // A title, category 4 and an HTML body are sent from the toolbar's right control. The
        // activity finishing marks success, and category 4's list must then show the new info with
        // an author.
        ActivityController<InfoPostActivity> controller = Robolectric.buildActivity(InfoPostActivity.class).setup();
        InfoPostActivity activity = controller.get();
        ((EditText) activity.findViewById(R.id.et_info_title)).setText("Robolectric news");
        ((EditText) activity.findViewById(R.id.et_info_category)).setText("4");
        ((EditText) activity.findViewById(R.id.et_info_content)).setText("<p>body</p>");
        activity.findViewById(R.id.tv_toolbar_right).performClick();
        await(activity::isFinishing);
        InfoListFragment list = host(InfoListFragment.newInstance(4, 0));
        await(() -> list.getListDatas().size() == 1);
        assertEquals("Robolectric news", list.getListDatas().get(0).getTitle());
        assertNotNull(list.getListDatas().get(0).getAuthor());
    }
}
