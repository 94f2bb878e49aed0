/*
 * Robolectric tests that drive a circle's join questionnaire, both creating it and answering it,
 * against a stub server shared by the whole class. The first test starts the create screen through
 * its start helper and captures the intent it launched. It then builds the activity from that
 * intent, edits the form, saves, and checks the returned id and the stored pass score. A recording
 * view collects what the create presenter shows for six flawed questionnaires, in order. The
 * answer helper gives the input presenter a proxy view, loads questionnaire 1, ticks options and
 * submits, returning what the view was told; the join tests use it and the real activity to walk
 * each server branch.
 */
package com.evratix.thinksnsplus.modules.input;

import static com.evratix.thinksnsplus.modules.circle.create.CircleFormsTest.await;
import static com.evratix.thinksnsplus.modules.circle.create.CircleFormsTest.injected;
import static com.evratix.thinksnsplus.modules.circle.create.CircleFormsTest.recorder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.StubServerRule;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.questionnaire.QuestionnaireBean;
import com.evratix.thinksnsplus.data.beans.questionnaire.QuestionnaireItemAnswerBean;
import com.evratix.thinksnsplus.data.beans.questionnaire.QuestionnaireItemBean;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.modules.circle.create.question.CreateQuestionnaireActivity;
import com.evratix.thinksnsplus.modules.circle.create.question.CreateQuestionnaireContract;
import com.evratix.thinksnsplus.modules.circle.create.question.CreateQuestionnaireFragment;
import com.evratix.thinksnsplus.modules.circle.create.question.CreateQuestionnairePresenter;
import com.evratix.thinksnsplus.stubserver.StubStore;
import com.evratix.thinksnsplus.widget.popwindow.QuestionnaireTipPopWindwow;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** A circle's join questionnaire saved and answered against the stub server, and its rules. */
@RunWith(RobolectricTestRunner.class)
public class QuestionnaireTest {

    /**
     * Shared by every test here as a class rule; the tests read its store directly to see what the
     * app wrote.
     */
    @ClassRule
    public static final StubServerRule SERVER = new StubServerRule();

    @Test
    public void editedQuestionnaireIsSavedAndItsIdReturned() throws Exception {
        SERVER.signIn();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Starting from a plain host lets the shadow capture the launch instead of running it, so
        // the request code passed in can be checked and the intent reused.
        CreateQuestionnaireActivity.Companion.start(host, 1L, 1995);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(1995, started.requestCode);
        // Building from the captured intent gives the screen exactly the extras the start helper
        // put in, here circle 1.
        CreateQuestionnaireActivity activity = Robolectric.buildActivity(CreateQuestionnaireActivity.class, started.intent).setup().get();
        CreateQuestionnaireFragment fragment = activity.getContanierFragment();
        // The two questions arrive from the stub server asynchronously; editing before they arrive
        // would touch an empty list.
        await(() -> fragment.getListDatas().size() == 2);
        ((EditText) activity.findViewById(R.id.et_score_pass)).setText("80");
        fragment.getListDatas().get(0).setTitle("How many books a week?");
        // The toolbar's right text saves; the activity finishes only after the save answers, so
        // the wait below also waits for the server.
        activity.findViewById(R.id.tv_toolbar_right).performClick();
        await(activity::isFinishing);
        // The default 0 makes a missing extra fail the check rather than pass it.
        assertEquals(1L, shadowOf(activity).getResultIntent().getLongExtra(CreateQuestionnaireActivity.QUESTIONNAIRE_ID_KEY, 0));
        assertEquals(80, StubStore.num(SERVER.server.store.get("questionnaires", 1L), "pass_score"));
    }

    /**
     * Each int becomes one option named "option" and goes in as the option's third constructor
     * argument, so question("q", 1, 0) yields two options, only the first flagged with 1.
     */
    static QuestionnaireItemBean question(String title, int... answers) {
        QuestionnaireItemBean q = new QuestionnaireItemBean();
        q.setTitle(title);
        for (int a : answers) {
            q.getOptions().add(new QuestionnaireItemAnswerBean(null, "option", a));
        }
        return q;
    }

    @Test
    public void questionnaireRulesRefuseBadScoresAndQuestions() {
        List<String> seen = new ArrayList<>();
        // The recording view appends each message the presenter shows to seen, which the loop
        // below compares by position.
        CreateQuestionnairePresenter presenter = injected(new CreateQuestionnairePresenter(recorder(CreateQuestionnaireContract.View.class, seen)));
        // Every bean starts with one question of two options, one flagged, and gets exactly one
        // flaw below, so each createQuestionnaire call is expected to add one message.
        QuestionnaireBean[] beans = new QuestionnaireBean[6];
        for (int i = 0; i < beans.length; i++) {
            beans[i] = new QuestionnaireBean();
            beans[i].getQuestions().add(question("q", 1, 0));
        }
        // 120 is refused as a pass score; index 1 has no questions at all and is expected to give
        // the same score error.
        beans[0].setPass_score(120);
        beans[1].getQuestions().clear();
        // An empty title on the added question.
        beans[2].getQuestions().add(question("", 1));
        // A question with no options at all.
        beans[3].getQuestions().add(question("q"));
        // The second option of the first question loses its name.
        beans[4].getQuestions().get(0).getOptions().get(1).setOption_name("");
        // Two options, neither flagged with 1.
        beans[5].getQuestions().add(question("q", 0, 0));
        for (QuestionnaireBean bean : beans) {
            presenter.createQuestionnaire(bean, 0);
        }
        Context c = RuntimeEnvironment.getApplication();
        int[] expected = {R.string.score_set_error, R.string.score_set_error, R.string.title_set_error,
                R.string.answer_set_error, R.string.option_name_set_error, R.string.answer_answer_set_error};
        // Checking the count first makes an extra or missing message fail before the per-index
        // comparison.
        assertEquals(expected.length, seen.size());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(c.getString(expected[i]), seen.get(i));
        }
    }

    /** Answers questionnaire 1 for the circle, ticking the given options of each question. */
    static List<Object> answer(long circleId, int[][] ticks) throws Exception {
        // The circle detail is fetched through the app's own client and blocking call, then
        // pointed at questionnaire 1 so the presenter loads that one.
        CircleListBean circle = AppApplication.getAppComponent().serviceManager().getCircleClient()
                .getCircleDetailBean(circleId).toBlocking().first();
        circle.setQuestionnaire_id(1);
        List<Object> outcome = new ArrayList<>();
        List<QuestionnaireItemBean> shown = new ArrayList<>();
        // The proxy answers only what the presenter asks for: the id, the circle and the live
        // list. A successful load fills that list, and both success and error callbacks record
        // their first argument, so outcome holds either a popup type or a message text.
        InputQuestionnaireContract.View view = (InputQuestionnaireContract.View) Proxy.newProxyInstance(
                QuestionnaireTest.class.getClassLoader(), new Class<?>[]{InputQuestionnaireContract.View.class}, (p, m, a) -> {
                    switch (m.getName()) {
                        case "getQuestionnaireId": return 1L;
                        case "getCircleInfo": return circle;
                        case "getListDatas": return shown;
                        case "onNetResponseSuccess": shown.addAll((List<QuestionnaireItemBean>) a[0]); return null;
                        case "subSuccess": case "showSnackErrorMessage": outcome.add(a[0]); return null;
                        default: return null;
                    }
                });
        InputQuestionnairePresenter presenter = injected(new InputQuestionnairePresenter(view));
        // The repository field is set directly from the app's service manager so the requests
        // reach the stub server.
        presenter.mCircleRepository = new BaseCircleRepository(AppApplication.getAppComponent().serviceManager());
        presenter.requestNetData(null, false);
        await(() -> shown.size() == 2);
        // ticks[q] lists the option indexes to mark in question q, so {{0}, {0, 1}} marks the
        // first option of question 0 and both options of question 1.
        for (int q = 0; q < ticks.length; q++) {
            for (int o : ticks[q]) {
                shown.get(q).getOptions().get(o).set_answer(1);
            }
        }
        presenter.submit();
        // Submitting is asynchronous; the first recorded outcome is what the caller checks.
        await(() -> !outcome.isEmpty());
        return outcome;
    }

    @Test
    public void rightAnswersJoinThePaidCircle() throws Exception {
        SERVER.signIn();
        // Circle 4 is fetched and given questionnaire 1 so that the start helper can pass it in
        // the intent.
        CircleListBean circle = AppApplication.getAppComponent().serviceManager().getCircleClient()
                .getCircleDetailBean(4L).toBlocking().first();
        circle.setQuestionnaire_id(1);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        InputQuestionnaireActivity.Companion.start(host, circle, 9);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(9, started.requestCode);
        InputQuestionnaireActivity activity = Robolectric.buildActivity(InputQuestionnaireActivity.class, started.intent).setup().get();
        List<QuestionnaireItemBean> shown = activity.getContanierFragment().getListDatas();
        await(() -> shown.size() == 2);
        // The same ticks, {{0}, {0, 1}}, that the branch test below uses for a join.
        shown.get(0).getOptions().get(0).set_answer(1);
        shown.get(1).getOptions().get(0).set_answer(1);
        shown.get(1).getOptions().get(1).set_answer(1);
        activity.findViewById(R.id.tv_submit).performClick();
        // Joining shows as a member row for circle 4 and user 1 in the stub store.
        await(() -> SERVER.server.store.first("circle_members", "topic_id", 4L, "user_id", 1L) != null);
        await(() -> shadowOf(activity.getApplication()).getLatestPopupWindow() != null);
        // the joined popup stays up for the user to see, then the page closes
        android.widget.PopupWindow joined = shadowOf(activity.getApplication()).getLatestPopupWindow();
        // One second of main-looper time plus a short real sleep must not yet close the popup or
        // the page.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Thread.sleep(100);
        assertTrue(joined.isShowing() && !activity.isFinishing());
        // Each poll advances four more seconds of looper time until the page finishes.
        await(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
            return activity.isFinishing();
        });
    }

    @Test
    public void joiningBranchesFollowTheServersAnswer() throws Exception {
        SERVER.signIn();
        // A wrong first answer is refused with the fail popup type.
        assertEquals(QuestionnaireTipPopWindwow.CIRCLE_TYPE.QUESTIONNAIRE_FAIL, answer(4L, new int[][]{{1}, {0}}).get(0));
        // Leaving the second question unticked yields a message text instead of a popup type.
        assertEquals("请完成回答内容！", answer(4L, new int[][]{{0}, {}}).get(0));
        // Right answers for circle 3 lead to the review popup type instead of a join.
        assertEquals(QuestionnaireTipPopWindwow.CIRCLE_TYPE.QUESTIONAIRE_SUCCESS_REVIEW, answer(3L, new int[][]{{0}, {0, 1}}).get(0));
        // The second stub account gives the same right answers for circle 4 and is expected to get
        // the short-coupons popup type.
        SERVER.signIn("13800000002", "stub-pass-2");
        assertEquals(QuestionnaireTipPopWindwow.CIRCLE_TYPE.COUNPON_NOT_ENOUPH, answer(4L, new int[][]{{0}, {0, 1}}).get(0));
    }
}
