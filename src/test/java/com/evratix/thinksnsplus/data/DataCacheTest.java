/*
 * Writes beans through the greenDAO-backed caches and the AuthRepository under Robolectric and
 * reads them back. Nested objects such as avatar, currency and tags pass through converters and
 * must come back with their values. The circle and comment queries must return only the rows that
 * match their filter. Saving a different account's auth must clear cached rows, while re-saving
 * the same account keeps them.
 */
package com.evratix.thinksnsplus.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.evratix.baseproject.base.Avatar;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.DynamicCommentBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.UserTagBean;
import com.evratix.thinksnsplus.data.beans.comment.CommentTableBean;
import com.evratix.thinksnsplus.data.beans.integration.IntegrationBean;
import com.evratix.thinksnsplus.data.source.local.CircleListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicCommentBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.AuthRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/**
 * The greenDAO caches as the app uses them: rows go through the checked-in DAOs and the JSON
 * converters and come back whole; the queries pick the rows their jobs need.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class DataCacheTest {

    /**
     * Minimal user with only id and name set, so every other field keeps its default.
     */
    private static UserInfoBean user(long id, String name) {
        UserInfoBean user = new UserInfoBean();
        user.setUser_id(id);
        user.setName(name);
        return user;
    }

    @Test
    public void userRoundTripKeepsNestedObjects() {
        UserInfoBeanGreenDaoImpl dao = new UserInfoBeanGreenDaoImpl(RuntimeEnvironment.getApplication());
        UserInfoBean user = user(7L, "ann");
        user.setFollowing(true);
        user.setAvatar(new Avatar("http://img/7.png"));
        IntegrationBean stamps = new IntegrationBean();
        stamps.setSum(250L);
        user.setStamps_currency(stamps);
        UserTagBean tag = new UserTagBean();
        tag.setId(3L);
        tag.setName("runner");
        user.setTags(Arrays.asList(tag));
        dao.insertOrReplace(user);

        UserInfoBean back = dao.getSingleDataFromCache(7L);
        assertEquals("ann", back.getName());
        assertEquals(true, back.isFollowing());
        assertEquals("http://img/7.png", back.getAvatar().getUrl());
        assertEquals(250L, back.getStamps_currency().getSum());
        assertEquals("runner", back.getTags().get(0).getName());
        // A field that was never set comes back null rather than as an empty object built by a
        // converter.
        assertNull(back.getCover());
    }

    @Test
    public void myCirclesAreTheFollowedOnes() {
        // Circle 1 is followed and carries a nested first_log user; circle 2 has only an id, so
        // has_followed is never set on it.
        CircleListBeanGreenDaoImpl dao = new CircleListBeanGreenDaoImpl(RuntimeEnvironment.getApplication());
        CircleListBean joined = new CircleListBean();
        joined.setId(1L);
        joined.setHas_followed(true);
        joined.setFirst_log(user(9L, "bob"));
        CircleListBean other = new CircleListBean();
        other.setId(2L);
        dao.saveMultiData(Arrays.asList(joined, other));

        // Of the two circles saved, only the followed one (id 1) is returned, and its nested
        // first_log user survives the trip.
        List<CircleListBean> mine = dao.getMyCircles();
        assertEquals(1, mine.size());
        assertEquals(Long.valueOf(1L), mine.get(0).getId());
        assertEquals("bob", mine.get(0).getFirst_log().getName());
    }

    @Test
    public void commentsSplitIntoServerAndLocalAndOnlyServerOnesAreDropped() {
        DynamicCommentBeanGreenDaoImpl dao = new DynamicCommentBeanGreenDaoImpl(RuntimeEnvironment.getApplication());
        // Three comments: mark 100 has a server comment_id on feed 42, mark 101 has none on feed
        // 42 (an unsent, local one), and mark 102 has an id on feed 43.
        DynamicCommentBean sent = new DynamicCommentBean();
        sent.setComment_mark(100L);
        sent.setComment_id(5L);
        sent.setFeed_mark(42L);
        DynamicCommentBean unsent = new DynamicCommentBean();
        unsent.setComment_mark(101L);
        unsent.setFeed_mark(42L);
        unsent.setCommentable(new CommentTableBean("feeds", 42, null));
        DynamicCommentBean otherFeed = new DynamicCommentBean();
        otherFeed.setComment_mark(102L);
        otherFeed.setComment_id(6L);
        otherFeed.setFeed_mark(43L);
        dao.saveMultiData(Arrays.asList(sent, unsent, otherFeed));

        // getCacheComments(42) keeps only the comments that have a comment_id, so 1 of the 2 on
        // feed 42.
        assertEquals(Long.valueOf(5L), dao.getCacheComments(42L).get(0).getComment_id());
        assertEquals(1, dao.getCacheComments(42L).size());
        // getLocalComments(42) returns the one without a comment_id, and its commentable object
        // comes back with its type.
        List<DynamicCommentBean> local = dao.getLocalComments(42L);
        assertEquals(1, local.size());
        assertEquals("feeds", local.get(0).getCommentable().getType());

        // Deleting by feed mark removes only feed 42's server comments: the unsent one on 42 and
        // the one on 43 remain.
        dao.deleteCacheByFeedMark(42L);
        assertEquals(0, dao.getCacheComments(42L).size());
        assertEquals(1, dao.getLocalComments(42L).size());
        assertEquals(1, dao.getCacheComments(43L).size());
    }

    @Test
    public void authIsKeptAndAnotherAccountEmptiesTheCaches() {
        AuthRepository auth = AppApplication.getInstance().getAuthRepository();
        AuthBean first = new AuthBean();
        first.setToken("t1");
        first.setUser_id(7L);
        first.setUser(user(7L, "ann"));
        auth.saveAuthBean(first);
        CircleListBeanGreenDaoImpl circles = new CircleListBeanGreenDaoImpl(RuntimeEnvironment.getApplication());
        CircleListBean circle = new CircleListBean();
        circle.setId(1L);
        // A cached circle, used below to detect whether saving auth empties the caches.
        circles.insertOrReplace(circle);

        AuthBean read = auth.getAuthBean();
        assertEquals("t1", read.getToken());
        // The second read returns the same instance, so the repository keeps the bean in memory
        // after the first read.
        assertSame(read, auth.getAuthBean());
        // Saving the same user (id 7) again keeps the cached circle.
        auth.saveAuthBean(first);
        assertNotNull(circles.getSingleDataFromCache(1L));

        AuthBean second = new AuthBean();
        second.setUser_id(8L);
        second.setUser(user(8L, "cy"));
        // A different user_id (8 after 7) empties the circle cache, while the new user's bean is
        // written to the user cache.
        auth.saveAuthBean(second);
        assertNull(circles.getSingleDataFromCache(1L));
        assertEquals("cy", new UserInfoBeanGreenDaoImpl(RuntimeEnvironment.getApplication()).getSingleDataFromCache(8L).getName());

        // Null clears the stored auth, so the next read returns null.
        auth.saveAuthBean(null);
        assertNull(auth.getAuthBean());
    }
}
