/*
 * Exercises the dynamic send screens against the stub server held by the SERVER class rule: the
 * form's checks, sending into a circle, mentioning a user, tolls on content and on pictures, and
 * the posts' display on a profile. open signs in, waits for the feed settings, builds the chosen
 * screen and waits until its circle list has loaded. send types the content and taps the toolbar's
 * right action; popup reads the warning the form showed; feed polls the server's store for the
 * stored post. await polls with the main looper idled each round and returns the value found, or
 * null on timeout, leaving the assertion to the caller.
 */
package com.evratix.thinksnsplus.modules.dynamic.send;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.baseproject.impl.photoselector.PhotoSelectorImpl;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.StubServerRule;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppConfigDataHandler;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl;
import com.evratix.thinksnsplus.modules.dynamic.send.picture_toll.PictureTollActivity;
import com.evratix.thinksnsplus.modules.dynamic.send.v2.SendDynamicV2Activity;
import com.evratix.thinksnsplus.modules.dynamic.send.v2.SendDynamicV2Fragment;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterActivity;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment;
import com.evratix.thinksnsplus.stubserver.StubStore;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.Supplier;

/**
 * Sending a dynamic through the send screens against the stub server: the form's checks, the
 * post stored and shown at once, then sent in the background into its circle; pictures uploaded with
 * their tolls and drawn on the poster's profile.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class SendDynamicTest {

    /**
     * As a ClassRule, one server and its store serve every test in this class, so later tests find
     * posts stored by earlier ones.
     */
    @ClassRule
    public static final StubServerRule SERVER = new StubServerRule();

    /**
     * Polls up to 100 times, 50 ms apart, so about 5 seconds in all, idling the main looper before
     * each read.
     */
    private static <T> T await(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T v = value.get();
            // A Boolean result counts only when true, so the same helper serves both conditions
            // and lookups; a false or null value keeps it polling.
            if (v != null && !Boolean.FALSE.equals(v)) {
                return v;
            }
            Thread.sleep(50);
        }
        // On timeout null comes back; callers either assertNotNull it or dereference it and fail
        // there.
        return null;
    }

    /**
     * The bound takes any TSActivity whose container fragment is a SendDynamicV2Fragment, so both
     * SendDynamicActivity and SendDynamicV2Activity open through here.
     */
    private static <A extends TSActivity<?, ? extends SendDynamicV2Fragment>> SendDynamicV2Fragment open(Class<A> screen) throws Exception {
        SERVER.signIn();
        // The screen is built only after the system config holds its feed settings.
        await(() -> AppConfigDataHandler.getInstance().getSystemConfigBean().getFeed());
        A activity = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
        SendDynamicV2Fragment form = activity.getContanierFragment();
        // The circle list must have at least one entry; null here means it never loaded within the
        // wait.
        assertNotNull(await(() -> form.mRvTopicList.getAdapter().getItemCount() > 0));
        return form;
    }

    private static void send(SendDynamicV2Fragment form, String content) {
        form.mEtDynamicContent.getEtContent().setText(content);
        form.getActivity().findViewById(R.id.tv_toolbar_right).performClick();
        // Idling once runs what the tap posted, so a popup or a finish is visible right after send
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String popup() {
        // The form's warnings show in a popup window, and their text is in the tv_action_pop_des
        // view.
        return ((TextView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_action_pop_des)).getText().toString();
    }

    private static JsonObject feed(String content) throws InterruptedException {
        return await(() -> SERVER.server.store.first("feeds", "feed_content", content));
    }

    @Test
    public void sentPostIsStoredAtOnceThenSentIntoItsCircle() throws Exception {
        SendDynamicV2Fragment form = open(SendDynamicV2Activity.class);
        form.mRvTopicList.measure(0, 0);
        form.mRvTopicList.layout(0, 0, 480, 800);
        // Circle rows are TextViews; their text is the circle name later compared with the stored
        // topic.
        TextView circle = (TextView) form.mRvTopicList.findViewHolderForAdapterPosition(0).itemView;
        circle.performClick();
        send(form, "first post from the form");
        // The screen finishes at once, before the server has stored anything, which is why the
        // post is then awaited in the store.
        assertTrue(form.getActivity().isFinishing());
        JsonObject sent = feed("first post from the form");
        assertNotNull(sent);
        assertEquals(1, sent.getAsJsonArray("topics").size());
        assertEquals(circle.getText().toString(), sent.getAsJsonArray("topics").get(0).getAsJsonObject().get("name").getAsString());
        // feed_mark is the mark the client sent with the post; it also keys the local cached copy
        // read below.
        long feedMark = Long.parseLong(sent.get("feed_mark").getAsString());
        DynamicDetailBeanGreenDaoImpl dao = new DynamicDetailBeanGreenDaoImpl(RuntimeEnvironment.getApplication());
        // The local cache is polled until its copy of the post reaches SEND_SUCCESS; only then
        // does it carry the server's id.
        DynamicDetailBean shown = await(() -> dao.getSingleDataFromCache(feedMark).getState() == DynamicDetailBean.SEND_SUCCESS
                ? dao.getSingleDataFromCache(feedMark) : null);
        assertEquals(sent.get("id").getAsLong(), (long) shown.getId());
    }

    @Test
    public void firstFormSendsThroughItsOwnPresenter() throws Exception {
        SendDynamicV2Fragment form = open(SendDynamicActivity.class);
        form.mTvAtUser.performClick();
        // Tapping the mention button opens a dialog listing users to mention; it is polled since
        // it may take more than one looper round to appear.
        AlertDialog users = await(() -> (AlertDialog) ShadowDialog.getLatestDialog());
        assertNotNull(await(() -> users.getListView().getCount() == 2));
        // Picking position 1 inserts the second user's name into the content as "@name " with a
        // trailing space, which the expected text reproduces.
        users.getListView().performItemClick(null, 1, 1);
        String content = "@" + users.getListView().getItemAtPosition(1) + " post from the first form";
        // getInputContent returns the text including the mention, so the sentence is appended
        // after it.
        send(form, form.mEtDynamicContent.getInputContent() + "post from the first form");
        assertNotNull(feed(content));
    }

    @Test
    public void userWithASevenDigitIdSendsAPost() throws Exception {
        SendDynamicV2Fragment form = open(SendDynamicV2Activity.class);
        // The session is switched after the form is open; the post must still be stored under the
        // seven-digit id 1234567.
        SERVER.signInNewUser(1234567);
        send(form, "post of a seven-digit id");
        assertEquals(1234567, StubStore.num(feed("post of a seven-digit id"), "user_id"));
    }

    @Test
    public void formChecksContentWordsAndToll() throws Exception {
        SendDynamicV2Fragment form = open(SendDynamicV2Activity.class);
        // Empty content is refused and the screen stays open.
        send(form, "");
        assertFalse(form.getActivity().isFinishing());
        form.mTvToll.performClick();
        form.mRbOne.setChecked(true);
        send(form, "too short");
        // "too short" is only 9 characters, and the warning carries 50, the figure shown to the
        // user.
        assertEquals(String.format(form.getString(R.string.dynamic_send_toll_notes), 50), popup());
        form.mEtInput.setText("");
        form.mRbDaysGroup.clearCheck();
        // A char array starts as 60 NUL characters, so replacing them gives 60 'x's, long enough
        // to pass the length check.
        String longText = new String(new char[60]).replace('\0', 'x');
        send(form, longText);
        assertEquals(form.getString(R.string.please_set_limit_money), popup());
        form.mEtInput.setText("1.5");
        send(form, longText);
        // Only the text before the placeholder is compared, because the filled-in value is not
        // fixed here.
        assertTrue(popup().startsWith(form.getString(R.string.limit_monye_death, "").trim()));
        // After the refusals nothing with this content was stored; 1.5 is refused while 2 goes
        // through below.
        assertNull(SERVER.server.store.first("feeds", "feed_content", longText));
        form.mEtInput.setText("2");
        send(form, longText);
        assertEquals(2L, feed(longText).get("amount").getAsLong());
    }

    private static String photo(int width, int height) throws Exception {
        File photo = File.createTempFile("posting-photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A blank bitmap of the given size, written as PNG at quality 100, gives a real
            // picture file of known width and height.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return photo.getPath();
    }

    private static void pickPhotos(SendDynamicV2Fragment form, String... paths) {
        // Queues the paths as the next pick's answer; clicking cell 0 starts the pick once the
        // list has been measured and laid out.
        PhotoSelectorImpl.offerPhotos(paths);
        form.mRvPhotoList.measure(0, 0);
        form.mRvPhotoList.layout(0, 0, 480, 800);
        form.mRvPhotoList.findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    /** The picture Glide drew into the row's image view, or null while it shows none. */
    private static Drawable drawn(View row, int id) {
        Drawable d = ((ImageView) row.findViewById(id)).getDrawable();
        // While Glide cross-fades, the view holds a TransitionDrawable whose layer 1 is the loaded
        // picture.
        d = d instanceof TransitionDrawable ? ((TransitionDrawable) d).getDrawable(1) : d;
        // A zero intrinsic width means no real bitmap yet, so it counts as nothing drawn.
        return d instanceof BitmapDrawable && d.getIntrinsicWidth() > 0 ? d : null;
    }

    /** With real pictures drawn natively, as the start draws them. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void picturesAreUploadedWithTheirTollsAndDrawnOnThePostersProfile() throws Exception {
        SendDynamicV2Fragment form = open(SendDynamicV2Activity.class);
        Activity screen = form.getActivity();
        form.mTvToll.performClick();
        pickPhotos(form, photo(40, 30), photo(30, 60));
        send(form, "photo post");
        // With toll on and two pictures picked but no picture toll chosen yet, sending is refused
        // with this warning.
        assertEquals(form.getString(R.string.dynamic_send_toll_toll_verify), popup());

        // Laid out again so the cells of the picked photos get holders; cell 0 now opens the toll
        // screen for the first picture.
        form.mRvPhotoList.layout(0, 0, 480, 800);
        form.mRvPhotoList.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent tollIntent = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(PictureTollActivity.class.getName(), tollIntent.getComponent().getClassName());
        PictureTollActivity toll = Robolectric.buildActivity(PictureTollActivity.class, tollIntent).setup().get();
        toll.findViewById(R.id.rb_ways_one).performClick();
        toll.findViewById(R.id.rb_two).performClick();
        toll.findViewById(R.id.bt_top).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(toll).getResultCode());
        // The toll screen's result is handed back to the send screen as if it had returned, so the
        // first picture now carries its toll.
        shadowOf(screen).receiveResult(tollIntent, Activity.RESULT_OK, shadowOf(toll).getResultIntent());

        send(form, "photo post");
        JsonArray images = feed("photo post").getAsJsonArray("images");
        assertEquals(2, images.size());
        JsonObject first = images.get(0).getAsJsonObject();
        assertEquals("read", first.get("type").getAsString());
        // The choices made on the toll screen come back on the first picture as type read and
        // amount 5.
        assertEquals(5L, first.get("amount").getAsLong());
        // The picture's URL is the server's address followed by api/v2/files/ and the stored file
        // id.
        assertEquals(SERVER.server.url() + "api/v2/files/" + first.get("file").getAsLong(), first.get("url").getAsString());
        // The PNG is stored as image/jpeg with its original 40 by 30 size.
        assertEquals("image/jpeg 40x30", first.get("mime").getAsString() + " " + first.get("width") + "x" + first.get("height"));
        // The second picture had no toll set, so its amount is 0.
        assertEquals(0L, images.get(1).getAsJsonObject().get("amount").getAsLong());

        SendDynamicV2Fragment second = open(SendDynamicV2Activity.class);
        pickPhotos(second, photo(40, 30));
        send(second, "one photo post");
        assertEquals(1, feed("one photo post").getAsJsonArray("images").size());

        // The profile is viewed signed in as the second account, not as the poster.
        SERVER.signIn("13800000002", "stub-pass-2");
        UserInfoBean poster = new UserInfoBean();
        poster.setUser_id(1L);
        PersonalCenterActivity page = Robolectric.buildActivity(PersonalCenterActivity.class, new Intent()
                .putExtra(PersonalCenterFragment.PERSONAL_CENTER_DATA, (android.os.Parcelable) poster)).setup().get();
        RecyclerView list = page.findViewById(R.id.swipe_target);
        // newest first: the one-picture post, then the two-picture one
        assertNotNull(await(() -> {
            // Measured at exactly 480 by 4000 so both rows get holders; re-measured on every poll
            // because rows change as pictures load.
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 4000);
            RecyclerView.ViewHolder one = list.findViewHolderForAdapterPosition(0);
            RecyclerView.ViewHolder two = list.findViewHolderForAdapterPosition(1);
            return one != null && two != null && drawn(one.itemView, R.id.siv_0) != null
                    && drawn(two.itemView, R.id.siv_0) != null && drawn(two.itemView, R.id.siv_1) != null;
        }));
        View one = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.siv_0);
        // The single picture of the newest post is laid out with a real width and a height of at
        // least 280.
        assertTrue(one.getLayoutParams().width > 0 && one.getLayoutParams().height >= 280);
    }
}
