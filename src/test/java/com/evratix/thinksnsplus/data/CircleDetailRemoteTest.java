/*
 * Drives BaseCircleRepository against the stub server. One test subscribes to a circle detail and
 * polls until it arrives. The other signs in, queues a join, and then polls the server directly
 * until the circle reports it as followed.
 */
package com.evratix.thinksnsplus.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evratix.thinksnsplus.StubServerRule;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Circles against the stub server: a detail gets its creator, fetched through the user
 * repository, at the head of its member list; a join queued in the background reaches the server
 * with the signed-in user's token.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class CircleDetailRemoteTest {

    @ClassRule
    public static final StubServerRule SERVER = new StubServerRule();

    @Test
    public void detailCarriesItsCreatorFirst() throws Exception {
        BaseCircleRepository repository = new BaseCircleRepository(AppApplication.getAppComponent().serviceManager());
        // Holds either the bean or the error, whichever the subscription delivers; an error makes
        // the cast below throw ClassCastException.
        AtomicReference<Object> result = new AtomicReference<>();
        repository.getCircleDetailBean(1L).subscribe(result::set, result::set);
        // Up to 100 rounds of running the main looper and then sleeping 50 ms, about 5 s, since
        // the answer can be delivered on the main thread after work on other threads.
        for (int i = 0; i < 100 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        CircleListBean circle = (CircleListBean) result.get();
        assertNotNull(circle.getCreator_user());
        // The creator must match the circle's creator id, be first in its member list, and agree
        // with the user cache; together these show the repository fetched that user and stored it.
        assertEquals(circle.getCreator_user_id(), circle.getCreator_user().getUser_id());
        assertEquals(circle.getCreator_user(), circle.getUserList().get(0));
        assertEquals(circle.getCreator_user().getName(), new UserInfoBeanGreenDaoImpl(RuntimeEnvironment.getApplication())
                .getSingleDataFromCache(circle.getCreator_user_id()).getName());
    }

    @Test
    public void queuedJoinIsSentAsTheSignedInUser() throws Exception {
        ServiceManager serviceManager = AppApplication.getAppComponent().serviceManager();
        // Signs in with fixed credentials and saves the answer, so the join queued below is sent
        // as this user.
        AuthBean auth = serviceManager.getAuthClient().login("13800000001", "stub-pass-1").toBlocking().first();
        AppApplication.getInstance().getAuthRepository().saveAuthBean(auth);
        // With false the repository queues a join instead of a leave, and it returns before the
        // request is sent, hence the polling loop.
        new BaseCircleRepository(serviceManager).handleCircleFollowState(2L, false);
        boolean joined = false;
        // Each round asks the server afresh for circle 2, up to 100 times 50 ms; the read is a
        // blocking call on this thread, so the looper needs no idling.
        for (int i = 0; i < 100 && !joined; i++) {
            Thread.sleep(50);
            joined = serviceManager.getCircleClient().getCircleDetailBean(2L).toBlocking().first().getHas_followed();
        }
        assertTrue(joined);
    }
}
