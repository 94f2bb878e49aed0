/*
 * Drives the circle create and edit screens under Robolectric against the stub server held by the
 * SERVER class rule, and checks the create presenter's field checks on their own. Each test signs
 * in, builds its activity, fills the form's views directly and submits through setRightClick. It
 * then polls with await, which runs the main looper between short sleeps, until the server's store
 * or the activity's started intents show the outcome. recorder and injected let a presenter run
 * without a screen: the proxy collects the snack texts it would show, and injection supplies the
 * application context it reads.
 */
package com.evratix.thinksnsplus.modules.circle.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.evratix.baseproject.impl.photoselector.PhotoSelectorImpl;
import com.evratix.common.mvp.BasePresenter;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.Screens;
import com.evratix.thinksnsplus.StubServerRule;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;
import com.evratix.thinksnsplus.modules.circle.categorycontainer.CircleCategoryContainerActivity;
import com.evratix.thinksnsplus.modules.circle.detail.CircleDetailActivity;
import com.evratix.thinksnsplus.modules.circle.edit.EditCircleActivity;
import com.evratix.thinksnsplus.modules.circle.edit.EditCircleFragment;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.stubserver.StubStore;
import com.google.gson.JsonObject;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Creating and editing a circle against the stub server, and the create form's checks. */
@RunWith(RobolectricTestRunner.class)
public class CircleFormsTest {

    /**
     * As a ClassRule, one server and its store serve every test in this class, so data written by
     * one test is still there in the next.
     */
    @ClassRule
    public static final StubServerRule SERVER = new StubServerRule();

    /**
     * Polls at most 100 rounds, each running every pending main-looper task and then sleeping 50
     * ms, so it gives up after about 5 seconds; it fails through assertTrue if the condition is
     * still false then, and returns without idling if it already holds.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    /** A proxy of a contract's View that keeps every snack message shown (marked when shown off the main thread). */
    @SuppressWarnings("unchecked")
    public static <V> V recorder(Class<V> view, List<String> messages) {
        // Answers every method of the given interface; only methods whose names start with
        // showSnack are recorded, taking their first argument as the text.
        return (V) Proxy.newProxyInstance(view.getClassLoader(), new Class<?>[]{view}, (p, m, a) -> {
            if (m.getName().startsWith("showSnack")) {
                messages.add((Looper.myLooper() == Looper.getMainLooper() ? "" : "off main: ") + a[0]);
            }
            // Methods returning a primitive boolean get false, because returning null there would
            // fail when the proxy's answer is unboxed; everything else, void included, gets null.
            return m.getReturnType() == boolean.class ? false : null;
        });
    }

    /**
     * A presenter built with new has no injected fields, so the application context is set here
     * through the generated members injector before any presenter method runs.
     */
    public static <P extends BasePresenter<?>> P injected(P presenter) {
        BasePresenter_MembersInjector.injectMContext(presenter, RuntimeEnvironment.getApplication());
        return presenter;
    }

    @Test
    public void createdCircleIsStoredAndItsDetailOpens() throws Exception {
        // The default stub account is signed in; the create test depends on it, because the server
        // handles the form's requests as that user.
        SERVER.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateCircleActivity.class)
                .putExtra(CreateCircleFragment.bundleCanCreatePrivateCircleKey, true);
        CreateCircleActivity activity = Robolectric.buildActivity(CreateCircleActivity.class, intent).setup().get();
        CreateCircleFragment form = activity.getContanierFragment();
        // Three categories are expected from the stub server; the category picked further down is
        // only clickable once they have loaded.
        await(() -> form.mRVCircleClassify.getAdapter().getItemCount() == 3);
        File logo = File.createTempFile("logo", ".png");
        try (FileOutputStream out = new FileOutputStream(logo)) {
            out.write(new byte[]{1, 2, 3});
        }
        // The head image path is read from the view's tag, so setting the tag stands in for
        // picking a head.
        form.mTvCircleHead.setTag(logo.getPath());
        // Queues this path as the answer to the next photo pick, so the cover pick below returns
        // the same file without a real picker.
        PhotoSelectorImpl.offerPhotos(logo.getPath()); // the cover, picked as the user picks it
        form.mIvCircleCover.performClick();
        // The cover click opens a popup, and its first action starts the pick; the picked path
        // ends up as the cover view's tag, as the next assertion checks.
        shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(com.evratix.thinksnsplus.R.id.tv_action_pop_item1).performClick();
        assertEquals(logo.getPath(), form.mTvCircleCover.getTag());
        form.mEtCircleTitle.setText("New Circle");
        form.mEtCircleEnName.setText("english");
        form.mEtCircleNickName.setText("nick");
        form.mEtCircleDesc.setText("about");
        // A RecyclerView creates no view holders until it is measured and laid out, so
        // findViewHolderForAdapterPosition would return null without these two calls.
        form.mRVCircleClassify.measure(0, 0);
        form.mRVCircleClassify.layout(0, 0, 1000, 1000);
        // Position 1 is the second category; the stored circle is expected to carry
        // topic_category_id 2.
        form.mRVCircleClassify.findViewHolderForAdapterPosition(1).itemView.performClick();
        form.setRightClick();
        // A one-element array lets the lambda hand the found record out, since a lambda may not
        // assign a local variable.
        JsonObject[] circle = new JsonObject[1];
        await(() -> (circle[0] = SERVER.server.store.first("circles", "name", "New Circle")) != null);
        assertEquals("english", StubStore.str(circle[0], "en_name"));
        assertEquals("nick", StubStore.str(circle[0], "nickname"));
        assertEquals(2, StubStore.num(circle[0], "topic_category_id"));
        assertNotNull(circle[0].get("bg"));
        await(() -> {
            // Advancing the looper clock by 2 seconds on each poll lets tasks posted with a delay
            // run; the detail screen is expected to be started by one of them.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Intent detail = shadowOf(activity).peekNextStartedActivity();
            return detail != null && detail.getComponent().getClassName().equals(CircleDetailActivity.class.getName());
        });
        // getNextStartedActivity takes the intent off the queue; its topic_to extra must equal the
        // id the server gave the stored circle.
        assertEquals(StubStore.num(circle[0], "id"), shadowOf(activity).getNextStartedActivity().getExtras().getLong("topic_to"));
    }

    /**
     * Without own rights the server's VIP check decides: visible opens the form, else the front
     * screen says so (a user with no rights taps a goods' create-circle condition in the mall).
     */
    @Test
    @Config(qualifiers = "h1000dp") // the mall's goods sit under its header
    public void createCheckOpensTheFormOnlyWhenVisible() throws Exception {
        // The default account has its own rights, so start goes straight to the form and permits
        // private circles.
        SERVER.signIn();
        Activity host = Robolectric.buildActivity(CircleCategoryContainerActivity.class).setup().get();
        CreateCircleActivity.start(host);
        await(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent form = shadowOf(host).getNextStartedActivity();
        assertEquals(CreateCircleActivity.class.getName(), form.getComponent().getClassName());
        assertTrue(form.getBooleanExtra(CreateCircleFragment.bundleCanCreatePrivateCircleKey, false));
        // A second stub account without rights; from here on the server's check decides.
        SERVER.signIn("13800000002", "stub-pass-2");
        HomeActivity mall = Robolectric.buildActivity(HomeActivity.class,
                new Intent().putExtra(HomeActivity.CHOOSE_HOME_TAB, HomeActivity.PAGE_MALL)).setup().get();
        await(() -> Screens.shows(mall, mall.getString(com.evratix.thinksnsplus.R.string.go_task)));
        Screens.find(mall, mall.getString(com.evratix.thinksnsplus.R.string.go_task)).performClick();
        // The refusal text appears on the mall screen and no activity is started.
        await(() -> Screens.shows(mall, mall.getString(com.evratix.thinksnsplus.R.string.you_no_permission_to_create_circle)));
        assertNull(shadowOf(mall).getNextStartedActivity());
    }

    /** Natively drawn, as the start draws, so an empty picture goes up empty and the server refuses it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void createFormRefusesEachMissingFieldAndARefusedUpload() throws Exception {
        List<String> seen = new ArrayList<>();
        CreateCirclePresenter presenter = injected(new CreateCirclePresenter(recorder(CreateCircleContract.View.class, seen)));
        // Each row is head, title, English name, nickname and description, with exactly one field
        // left empty, in the same order as the first five expected messages.
        String[][] forms = {{"", "n", "e", "k", "d"}, {"h", "", "e", "k", "d"}, {"h", "n", "", "k", "d"},
                {"h", "n", "e", "", "d"}, {"h", "n", "e", "k", ""}};
        for (String[] f : forms) {
            // createCircle takes title, English name, nickname and description first and the head
            // fifth, which is why f[0] goes in last.
            presenter.createCircle(f[1], f[2], f[3], f[4], f[0], null, null, false, false, false, 0, 2, 1, 0, false);
        }
        // All fields are filled but the two boolean flags after the nulls are true while the
        // amount after them stays 0; this call is expected to ask for a price.
        presenter.createCircle("n", "e", "k", "d", "h", null, null, true, true, false, 0, 2, 1, 0, false);
        // The only change from a valid call is the twelfth argument, 0 in place of 2; this call is
        // expected to ask for a category.
        presenter.createCircle("n", "e", "k", "d", "h", null, null, false, false, false, 0, 0, 1, 0, false);
        android.content.Context c = RuntimeEnvironment.getApplication();
        int[] expected = {com.evratix.thinksnsplus.R.string.create_circle_head_hint_toast, com.evratix.thinksnsplus.R.string.create_circle_title_hint,
                com.evratix.thinksnsplus.R.string.create_circle_en_name_hint, com.evratix.thinksnsplus.R.string.create_circle_nickname_hint,
                com.evratix.thinksnsplus.R.string.create_circle_dec_hint_toast, com.evratix.thinksnsplus.R.string.please_set_money,
                com.evratix.thinksnsplus.R.string.please_set_circle_cat};
        // Exactly seven messages, one per call, means no call got past its check to the loading
        // message.
        assertEquals(expected.length, seen.size());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(c.getString(expected[i]), seen.get(i));
        }
        SERVER.signIn();
        // The upload repository is set by hand because the presenter was not injected; without it
        // the upload below could not run.
        presenter.uploadRepository = new UpLoadRepository(AppApplication.getAppComponent().serviceManager());
        presenter.createCircle("n", "e", "k", "d", File.createTempFile("empty", ".png").getPath(), null, null, false, false, false, 0, 2, 1, 0, false);
        // The empty head file gets past the field checks, so two more messages follow: loading at
        // index 7, then the server's refusal at index 8.
        await(() -> seen.size() == expected.length + 2); // loading, then the answer
        assertEquals("The file is required.", seen.get(expected.length + 1));
    }

    @Test
    public void editedCircleIsSavedAndReturned() throws Exception {
        SERVER.signIn();
        // Circle 1 is fetched from the stub server, blocking, so the edit screen starts from the
        // server's own record.
        CircleListBean circle = AppApplication.getAppComponent().serviceManager().getCircleClient()
                .getCircleDetailBean(1L).toBlocking().first();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        EditCircleActivity.start(host, circle, 3);
        // start opens the edit screen for a result; the intent it built is taken from the host to
        // build the real screen.
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        ActivityController<EditCircleActivity> screen = Robolectric.buildActivity(EditCircleActivity.class, intent).setup();
        EditCircleActivity activity = screen.get();
        EditCircleFragment form = activity.getContanierFragment();
        assertEquals("读书会", form.mEtCircleTitle.getText().toString());
        // The member list of circle 1 holds two users once it has loaded.
        await(() -> form.mRecyclerView.getAdapter() != null && form.mRecyclerView.getAdapter().getItemCount() == 2);
        // back from the member list: the users load again, their spacing stays once
        Object first = form.mRecyclerView.getAdapter();
        // Pausing and resuming stands in for coming back from the member list; the users load
        // again into a new adapter.
        screen.pause().resume();
        await(() -> form.mRecyclerView.getAdapter() != first && form.mRecyclerView.getAdapter().getItemCount() == 2);
        // One item decoration must remain; adding it on every load would leave two after the
        // resume.
        assertEquals(1, form.mRecyclerView.getItemDecorationCount());
        await(() -> form.mRVCircleClassify.getAdapter().getItemCount() == 3);
        form.mEtCircleTitle.setText("Readers");
        form.setRightClick();
        await(() -> "Readers".equals(StubStore.str(SERVER.server.store.get("circles", 1L), "name")));
        // The English name was not edited, yet must still be stored unchanged after the save.
        assertEquals("Book Club", StubStore.str(SERVER.server.store.get("circles", 1L), "en_name"));
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            return activity.isFinishing();
        });
        // The finished screen returns the updated circle under the topic extra.
        CircleListBean saved = shadowOf(activity).getResultIntent().getExtras().getParcelable("topic");
        assertNotNull(saved);
        assertEquals("Readers", saved.getName());
    }
}
