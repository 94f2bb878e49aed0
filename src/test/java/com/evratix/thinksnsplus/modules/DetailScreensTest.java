/*
 * Opens detail screens the way the app routes to them, from an advert link, a tapped list row or a
 * goods condition, and checks each started screen for text from its item. Under Robolectric a tap
 * only records the Intent. opensShowing therefore takes the next recorded Intent, builds that
 * activity by class name and waits for the text. Every test signs in before it starts.
 */
package com.evratix.thinksnsplus.modules;

import static com.evratix.thinksnsplus.Screens.await;
import static com.evratix.thinksnsplus.Screens.find;
import static com.evratix.thinksnsplus.Screens.shows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.StubServerRule;
import com.evratix.thinksnsplus.data.beans.RealAdvertListBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;
import com.evratix.thinksnsplus.modules.activities.list.ActivitiesListFragment;
import com.evratix.thinksnsplus.modules.activities.list.ActivitiesListTest;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.modules.shop.goods.home.GoodsHomeFragment;
import com.evratix.thinksnsplus.modules.shop.goods.list.GoodsListFragment;
import com.evratix.thinksnsplus.modules.shop.goods.paied.MineOrderContainerActivity;
import com.evratix.thinksnsplus.modules.shop.goods.search.SearchGoodsContainerActivity;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The detail screens the first commit opens show the item they were opened for, opened as the app does. */
@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest {

    @ClassRule
    public static final StubServerRule SERVER = new StubServerRule();

    @Before
    public void signIn() {
        SERVER.signIn();
    }

    /** Taps the list row (or the view id in it) that shows the text. */
    private static void tap(Activity a, String text, int id) throws Exception {
        // Waits first, because list rows appear only after the stub server's answer is bound.
        await(() -> shows(a, text));
        View row = find(a, text);
        // Climbs from the matching TextView to the view that is a direct child of the
        // RecyclerView. The text must sit inside a RecyclerView row; otherwise the climb reaches a
        // parent that is not a View and the cast throws.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        (id == 0 ? row : row.findViewById(id)).performClick();
    }

    /** Runs the screen the last tap started, until it shows the text. */
    private static void opensShowing(String text) throws Exception {
        // Robolectric does not launch started activities; getNextStartedActivity takes the next
        // recorded Intent off the queue, so each tap is followed by exactly one opensShowing.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Builds the class named in the Intent and hands it the Intent itself, so its extras reach
        // the screen as they would in the app.
        Activity a = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        await(() -> shows(a, text));
    }

    @Test
    public void advertLinksOpenTheEventGoodsAndFeedOfTheirId() throws Exception {
        // Each pair is an advert link of the form type:id and a text that the detail for item 1
        // shows.
        for (String[] c : new String[][]{{"activity:1", "香山公园东门"}, {"commodity:1", "500积分"}, {"feed:1", "这周读完了《活着》"}}) {
            RealAdvertListBean.handleAdervtClick(RuntimeEnvironment.getApplication(), c[0], "t");
            opensShowing(c[1]);
        }
    }

    @Test
    @Config(qualifiers = "h1000dp") // the mall's goods rows sit under its header
    public void rowsOpenTheEventGoodsOrderAndConversationTapped() throws Exception {
        // The host shows the event list for category 2, and the row with that title is tapped as a
        // whole (id 0).
        tap(Robolectric.buildActivity(ActivitiesListTest.Host.class, new Intent().putExtra("c", 2L)
                .putExtra("type", ActivitiesListFragment.TYPE_CATEGORY)).setup().get(), "摄影入门讲座", 0);
        opensShowing("徐汇图书馆");
        // The mall fragment is added to a bare activity with commitNow, so its views exist before
        // tap searches them.
        AppCompatActivity mall = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        mall.getSupportFragmentManager().beginTransaction().add(android.R.id.content, GoodsHomeFragment.Companion.newInstance(true)).commitNow();
        tap(mall, "蓝牙耳机", 0);
        opensShowing("500积分");
        // For orders and conversations the click goes to the rl_left view inside the row, not to
        // the row itself.
        tap(Robolectric.buildActivity(MineOrderContainerActivity.class).setup().get(), "T00000001", R.id.rl_left);
        opensShowing("保温杯");

        // A received text message from "2" is saved to the chat store so that the message tab
        // lists a conversation for it.
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.setFrom("2");
        message.addBody(new EMTextMessageBody("明天见"));
        EMClient.getInstance().chatManager().saveMessage(message);
        tap(Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra(HomeActivity.CHOOSE_HOME_TAB,
                HomeActivity.PAGE_MESSAGE)).setup().get(), "明天见", R.id.rl_left);
        opensShowing("小红：明天见");
    }

    @Test
    public void goodsConditionsOpenTheInviteCodeAndMyCircles() throws Exception {
        SearchGoodsContainerActivity a = Robolectric.buildActivity(SearchGoodsContainerActivity.class).setup().get();
        // The goods list inside the search screen's result container; its condition handler is
        // called directly with goods beans parsed from JSON.
        GoodsListFragment list = (GoodsListFragment) a.getSupportFragmentManager().findFragmentById(R.id.fl_search_result);
        // Only buy_conditions is set in each bean, so the condition alone picks the screen opened:
        // invite_users leads to the invite code, share_topics to the circles.
        list.onDoConditionClicked(new ImageView(a), new Gson().fromJson("{\"buy_conditions\":{\"invite_users\":1}}", GoodsBean.class));
        opensShowing("MING01");
        list.onDoConditionClicked(new ImageView(a), new Gson().fromJson("{\"buy_conditions\":{\"share_topics\":1}}", GoodsBean.class));
        opensShowing("晨跑团");
    }
}
