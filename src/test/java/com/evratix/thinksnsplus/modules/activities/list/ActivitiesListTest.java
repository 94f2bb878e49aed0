/*
 * Hosts ActivitiesListFragment in a minimal TSActivity whose extras choose the list kind, category
 * and keywords, waits until the list has data, and compares the shown event ids with the stub
 * server's answers. Marking events through ActivitiesClient first fills the want-join and
 * interested lists. The second test posts an EventBus event and checks that the shown bean
 * changes.
 */
package com.evratix.thinksnsplus.modules.activities.list;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.StubServerRule;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean;
import com.evratix.thinksnsplus.data.source.remote.ActivitiesClient;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Each kind of event list asks the stub server its own query and shows what it answers; a
 * want-join mark reaches a shown event.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class ActivitiesListTest {

    @ClassRule
    public static final StubServerRule SERVER = new StubServerRule();

    /**
     * Public and static so that DetailScreensTest can host the same list; the extras "c", "type"
     * and "key" are read when the fragment is created.
     */
    public static class Host extends TSActivity<Object, ActivitiesListFragment> {
        @Override
        protected ActivitiesListFragment getFragment() {
            // A missing "c" extra gives category -1, the value the lists that are not by category
            // pass.
            return ActivitiesListFragment.newInstance(getIntent().getLongExtra("c", -1L),
                    getIntent().getStringExtra("type"), getIntent().getStringExtra("key"), null);
        }

        @Override
        protected void componentInject() {
        }
    }

    private static ActivitiesListFragment open(String type, long category, String keyWords) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Host.class)
                .putExtra("type", type).putExtra("c", category).putExtra("key", keyWords);
        ActivitiesListFragment list = Robolectric.buildActivity(Host.class, intent).setup().get().getContanierFragment();
        // Waits at most 100 rounds of 50 ms; an empty answer lets the loop run out and returns an
        // empty list, which the assertions then catch.
        for (int i = 0; i < 100 && list.getListDatas().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return list;
    }

    private static List<Long> shown(String type, long category, String keyWords) throws Exception {
        List<Long> ids = new ArrayList<>();
        // Ids are kept in shown order, so the assertions check sorting as well as content.
        for (ActivitiesBean bean : open(type, category, keyWords).getListDatas()) {
            ids.add(bean.getId());
        }
        return ids;
    }

    @Test
    public void eachListAsksItsOwnQuery() throws Exception {
        SERVER.signIn();
        ActivitiesClient client = AppApplication.getAppComponent().serviceManager().getActivitiesClient();
        // Marks event 1 as want-join and event 2 as interested for the signed-in user, so the next
        // two lists hold one entry each.
        client.wantJoinActivity(1L).toBlocking().first();
        client.intrestActivity(2L).toBlocking().first();
        assertEquals(List.of(1L), shown(ActivitiesListFragment.TYPE_WANT_JOIN, -1, null));
        assertEquals(List.of(2L), shown(ActivitiesListFragment.TYPE_INTERESTED, -1, null));
        assertEquals(List.of(1L), shown(ActivitiesListFragment.TYPE_LOOK_USER, -1, null));
        // Category 2 answers events 3 then 2, in that order.
        assertEquals(List.of(3L, 2L), shown(ActivitiesListFragment.TYPE_CATEGORY, 2, null));
        assertEquals(List.of(1L), shown(ActivitiesListFragment.TYPE_SEARCH, -1, "登山"));
    }

    @Test
    public void wantJoinMarksTheShownEvent() throws Exception {
        SERVER.signIn();
        ActivitiesListFragment list = open(ActivitiesListFragment.TYPE_CATEGORY, 1, null);
        ActivitiesBean event = list.getListDatas().get(0);
        int count = event.getWant_joins_count();
        // Posted as an int under the tag the list listens on, since EventBus matches subscribers
        // by tag and argument type.
        EventBus.getDefault().post((int) event.getId(), "activity_want_join");
        // The bean read before the post is the one checked, so the list must change it in place:
        // the count rises by exactly one and the flag turns true.
        assertEquals(count + 1, event.getWant_joins_count());
        assertEquals(true, event.isWantJoin());
    }
}
