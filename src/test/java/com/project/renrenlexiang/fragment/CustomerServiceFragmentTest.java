/*
 * Tests CustomerServiceFragment hosted in a bare FragmentActivity under Robolectric, with its
 * questions served from AppServer's "questions" list, which setUp empties and each test refills.
 * showPage attaches the fragment and waits for the first rows. change clicks a refresh control,
 * waits for the fragment to swap in a new non-empty mQuestionList, then moves the main looper on
 * by a second so the new batch is drawn. shown reads back the question text of every row, and each
 * test compares these texts, or the answer views, with what its data should produce.
 */
package com.project.renrenlexiang.fragment;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.activity.chat.ChatMsgActivity;
import com.project.renrenlexiang.bean.Question;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.AppServer;

import static com.project.renrenlexiang.TestUi.text;
import static com.project.renrenlexiang.TestUi.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 客服：常见问题五条一页，"换一批"或旋转图标翻页（最后一页后回到第一页）或换成一个分类的问题；只开一个答案
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceFragmentTest {

    private FragmentActivity activity;
    private CustomerServiceFragment fragment;

    @Before
    public void setUp() {
        AppServer.start();
        AppServer.reset();
        AppServer.signIn(RuntimeEnvironment.getApplication());
        // Emptied after reset, so a test sees only the questions it adds itself.
        AppServer.list("questions").clear();
    }

    /**
     * Both bounds are inclusive: from 1 to 12 adds twelve entries with IDs "1" to "12", each with
     * matching question and answer text; an empty category marks a general question.
     */
    private static void addQuestions(String category, int from, int to) {
        for (int i = from; i <= to; i++) {
            AppServer.list("questions").add(new JSONObject().fluentPut("ID", "" + i).fluentPut("Question", "问题" + i)
                    .fluentPut("AnSwer", "答案" + i).fluentPut("Category", category));
        }
    }

    private RecyclerView list() {
        return (RecyclerView) activity.findViewById(R.id.rv_question);
    }

    private List<String> shown() {
        List<String> out = new ArrayList<>();
        // The child count equals the number of shown questions only because the RecyclerView used
        // here keeps one child view per adapter position.
        for (int i = 0; i < list().getChildCount(); i++) {
            out.add(((TextView) list().getChildAt(i).findViewById(R.id.tv_question)).getText().toString());
        }
        return out;
    }

    /** 像主界面的分页那样挂上客服页，等第一页问题显示出来 */
    private void showPage() throws Exception {
        activity = Robolectric.setupActivity(FragmentActivity.class);
        fragment = new CustomerServiceFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        activity.getSupportFragmentManager().executePendingTransactions();
        until(() -> list() != null && list().getChildCount() > 0);
    }

    /** 点"换一批"（文字或旋转图标）：等它重新载入问题，再过一秒显示 */
    private void change(int button) throws Exception {
        // The wait below compares list identity, so it ends only when the fragment assigns a new
        // list object; refilling the same list in place would run into the timeout.
        List<Question> before = fragment.mQuestionList;
        activity.findViewById(button).performClick();
        // 等载入时不放行主线程：旋转图标的动画帧会把时钟推过那一秒，刷新就跑在载入完之前
        long end = System.currentTimeMillis() + 15000;
        while (fragment.mQuestionList == before || fragment.mQuestionList.isEmpty()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(50);
        }
        // Runs the delayed display that follows the load by moving the main looper's clock one
        // second on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    @Test
    public void generalQuestionsPageByFiveAndWrapAfterTheLastPage() throws Exception {
        // Twelve questions at five per page give three pages (1–5, 6–10 and 11–12), after which
        // the next batch wraps to 1–5.
        addQuestions("", 1, 12);
        showPage();
        assertEquals(Arrays.asList("问题1", "问题2", "问题3", "问题4", "问题5"), shown());

        change(R.id.tv_change);
        assertEquals(Arrays.asList("问题6", "问题7", "问题8", "问题9", "问题10"), shown());
        assertEquals("猜你想问", text(activity, R.id.answer_title));
        change(R.id.tv_change);
        assertEquals(Arrays.asList("问题11", "问题12"), shown());
        change(R.id.tv_change);
        assertEquals(Arrays.asList("问题1", "问题2", "问题3", "问题4", "问题5"), shown());
        // 翻到第二页后问题只剩五个：下一批从第一页开始
        change(R.id.tv_change);
        // This runs after one more change has moved to the second page. Removing indices 5 to 11
        // leaves only questions 1–5, so the following change must start over from the first page.
        AppServer.list("questions").subList(5, 12).clear();
        change(R.id.tv_change);
        assertEquals(Arrays.asList("问题1", "问题2", "问题3", "问题4", "问题5"), shown());

        activity.findViewById(R.id.btn_kf).performClick();
        // Returns the intent the click recorded, or null if nothing was started, in which case the
        // next line fails.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatMsgActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aCategorisedQuestionShowsItsCategoryUnderItsTitle() throws Exception {
        // Nine questions in three groups: 1–4 under one category, 5–7 general, and 8–9 under
        // another.
        addQuestions("提现", 1, 4);
        addQuestions("", 5, 7);
        addQuestions("任务", 8, 9);
        showPage();

        change(R.id.tv_change);
        assertEquals("提现", text(activity, R.id.answer_title));
        assertEquals(Arrays.asList("问题1", "问题2", "问题3", "问题4"), shown());
        // 再换一批（点图标）又落在分类上：分类的问题照样显示
        change(R.id.iv_change);
        assertEquals(Arrays.asList("问题1", "问题2", "问题3", "问题4"), shown());
    }

    @Test
    public void openingOneAnswerClosesAnother() throws Exception {
        addQuestions("", 1, 6);
        showPage();

        list().getChildAt(0).performClick();
        assertEquals(View.VISIBLE, list().getChildAt(0).findViewById(R.id.tv_answer).getVisibility());
        list().getChildAt(1).performClick();
        assertEquals(View.GONE, list().getChildAt(0).findViewById(R.id.tv_answer).getVisibility());
        TextView answer = (TextView) list().getChildAt(1).findViewById(R.id.tv_answer);
        assertEquals(View.VISIBLE, answer.getVisibility());
        assertEquals("答案2", answer.getText().toString());
    }
}
