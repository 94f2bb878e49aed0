/*
 * Covers two home-module paths against the stub server held by the SERVER class rule: how an
 * advert link opens a screen, and how a profile lists its user's feeds. Advert links are checked
 * by calling handleAdervtClick and reading the next started activity through
 * HomeJobsTest.nextStarted; links that should open nothing must leave that queue empty. The
 * profile test inserts feeds straight into the server's store, opens the profile through
 * HomeJobsTest.open and checks each row's view type and an image tap.
 */
package com.evratix.thinksnsplus.modules.home;

import static com.evratix.thinksnsplus.modules.home.HomeJobsTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.StubServerRule;
import com.evratix.thinksnsplus.data.beans.RealAdvertListBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterActivity;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment;
import com.google.gson.JsonParser;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdvertAndProfileTest {

    @ClassRule
    public static final StubServerRule SERVER = new StubServerRule();

    @Test
    public void eachAdvertLinkKindOpensItsScreen() {
        // Each pair is a link and the activity class expected under the modules package; a plain
        // https link is handled the same as a link: link.
        String[][] cases = {{"qa:7", ".qa.detail.QADetailActivity"}, {"activity:7", ".activities.detail.ActivitiesDetailActivity"},
                {"user:7", ".personal_center.PersonalCenterActivity"}, {"feed:7", ".dynamic.detail.DynamicDetailActivity"},
                {"theme:7", ".home.qatopic.detail.QATopicDetailActivity"}, {"topic:7", ".circle.detail.CircleDetailActivity"},
                {"info:7", ".infomation.detail.InfoDetailActivity"}, {"commodity:7", ".shop.goods.detail.container.GoodsDetailActivity"},
                {"knowledge:7", ".kownledge.detail.container.KownledgeDetailActivity"},
                {"link:https://a.test/x", ".settings.aboutus.CustomWEBActivity"}, {"https://a.test/y", ".settings.aboutus.CustomWEBActivity"}};
        for (String[] c : cases) {
            RealAdvertListBean.handleAdervtClick(RuntimeEnvironment.getApplication(), c[0], "t");
            // The link is the assertion message, so a failure names the case that broke.
            assertEquals(c[0], "com.evratix.thinksnsplus.modules" + c[1], nextStarted().getComponent().getClassName());
        }
        // an id that is no number, an unknown kind and an empty link open nothing
        for (String link : new String[]{"qa:x", "feed:", "mailto:a", ""}) {
            RealAdvertListBean.handleAdervtClick(RuntimeEnvironment.getApplication(), link, "t");
            // A null next activity means the link started nothing.
            assertNull(link, nextStarted());
        }
    }

    @Test
    public void profileListsTheUsersFeedsEachInTheRowOfItsKindAndImageTapOpensTheFeed() throws Exception {
        SERVER.signIn();
        // Written as lenient JSON with unquoted keys; the six feeds differ only in how their
        // pictures are given: none, an images array, one to three img tags in full_paper, and a
        // video count.
        String[] feeds = {"{feed_content:'a'}", "{images:[{url:'u'}]}", "{full_paper:'<img src=\"u\">',img_count:1}",
                "{full_paper:'<img src=\"u\"><img src=\"v\">',img_count:2}", "{full_paper:'<img src=\"u\"><img src=\"v\"><img src=\"w\">',img_count:3}",
                "{full_paper:'<img src=\"u\">',video_count:1}"};
        for (String feed : feeds) {
            com.google.gson.JsonObject row = JsonParser.parseString(feed).getAsJsonObject();
            // Every feed belongs to user 4, the user whose profile is opened below.
            row.addProperty("user_id", 4);
            SERVER.server.store.insert("feeds", row);
        }
        UserInfoBean user = new UserInfoBean();
        user.setUser_id(4L);
        PersonalCenterActivity page = HomeJobsTest.open(PersonalCenterActivity.class,
                new Intent().putExtra(PersonalCenterFragment.PERSONAL_CENTER_DATA, (android.os.Parcelable) user));
        assertEquals("Lily", ((android.widget.TextView) page.findViewById(R.id.tv_user_name)).getText().toString());
        RecyclerView list = page.findViewById(R.id.swipe_target);
        for (int i = 0; i < feeds.length; i++) {
            // newest first: the last feed added is row 0; view type = index of the row kind
            assertEquals(feeds.length - 1 - i, list.getAdapter().getItemViewType(i));
        }
        // Row 4 is the feed with the images array; tapping its first picture must open the feed's
        // detail.
        HomeJobsTest.row(list, feeds.length - 2).findViewById(R.id.siv_0).performClick();
        Intent opened = nextStarted();
        assertEquals(com.evratix.thinksnsplus.modules.dynamic.detail.DynamicDetailActivity.class.getName(),
                opened.getComponent().getClassName());
    }
}
