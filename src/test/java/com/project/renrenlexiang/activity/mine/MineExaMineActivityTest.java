/*
 * Tests the pending-review screens against AppServer data: the pending tab of MineExaMineActivity,
 * the per-task entry list in MineExaMineDeatilsActivity, and the single-entry screen
 * MineCommitDeatilsActivity. Each test builds its expected rows from the server lists
 * ("published", "audits"), drives the real activities, then checks the rows, the requests sent and
 * the intents started. Server data is changed between steps to produce new cases: extra audit rows
 * for paging, states flipped to 1 for an empty refresh, and paths marked offline for failures.
 * setUp must run before every test because the activities load from the server and need a
 * signed-in session.
 */
package com.project.renrenlexiang.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.activity.duty.DtutyDeatilsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import stubserver.AppServer;

import static com.project.renrenlexiang.TestUi.text;
import static com.project.renrenlexiang.TestUi.until;
import static com.project.renrenlexiang.TestUi.untilToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 我的审核：待审核页列出有待审核提交的发布任务；审核详情列出一个任务的提交、分页加载、无提交时的空布局；
 * 提交详情里通过一条待审核的提交；加载失败时提示并停下，待审核页刷新到空页时清空
 */
@RunWith(RobolectricTestRunner.class)
public class MineExaMineActivityTest {

    @Before
    public void setUp() {
        // Start, reset and sign-in run in this order, so the sign-in is made against the server as
        // it stands after the reset.
        AppServer.start();
        AppServer.reset();
        AppServer.signIn(RuntimeEnvironment.getApplication());
    }

    /** 列表里每一行某个 TextView 的文字 */
    private static List<String> texts(RecyclerView list, int id) {
        // Reads only the rows the RecyclerView has laid out as child views, not every adapter
        // item, so callers first wait for the child count they expect.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return out;
    }

    private static Activity detail(String tid) {
        // The extras match what a pending-tab row sends: the test at 92 asserts that a row click
        // carries type 0.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MineExaMineDeatilsActivity.class);
        intent.putExtra("tid", tid);
        intent.putExtra("type", 0);
        return Robolectric.buildActivity(MineExaMineDeatilsActivity.class, intent).setup().get();
    }

    @Test
    public void pendingTabListsTasksWithPendingEntriesAndOpensTheDetail() throws Exception {
        List<String> expected = new ArrayList<>();
        // Expected titles keep the order of "published", limited to tasks that have at least one
        // audit row with State 0.
        for (Object p : AppServer.list("published")) {
            String id = ((JSONObject) p).getString("ID");
            for (Object a : AppServer.list("audits")) {
                if (id.equals(((JSONObject) a).getString("Tid")) && ((JSONObject) a).getIntValue("State") == 0) {
                    expected.add(((JSONObject) p).getString("Title"));
                    // Stops at the first pending match, so a task with several pending entries is
                    // listed once.
                    break;
                }
            }
        }
        // More than one title is needed, or the order check at 85 would prove nothing.
        assertTrue(expected.size() > 1);

        MineExaMineActivity activity = Robolectric.buildActivity(MineExaMineActivity.class).setup().get();
        // Looks the first page up by the tag FragmentPagerAdapter gives its pages
        // ("android:switcher:" + pager id + ":" + position).
        final RecyclerView list = (RecyclerView) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":0").getView().findViewById(R.id.home_recy_list);
        until(() -> list.getChildCount() > 0);

        assertEquals(expected, texts(list, R.id.duty_title));
        // The pending tab is expected to ask OrderAuditLoad with type 0.
        assertEquals("0", AppServer.lastRequest("/api/TaskApi/OrderAuditLoad").param("type"));

        list.getChildAt(0).findViewById(R.id.top_layout).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MineExaMineDeatilsActivity.class.getName(), next.getComponent().getClassName());
        // The started detail must carry the ID of the first listed task as tid, found again by its
        // title.
        assertEquals(AppServer.find("published", "Title", expected.get(0)).getString("ID"), next.getStringExtra("tid"));
        assertEquals(0, next.getIntExtra("type", -1));
    }

    @Test
    public void detailListsGradesAndLoadsTheNextPageOnLoadMore() throws Exception {
        // Adds 21 pending entries for task 3429, one more than the first page holds, so exactly
        // one entry is left for the second page.
        for (int i = 1; i <= 21; i++) {
            AppServer.list("audits").add(new JSONObject().fluentPut("TlID", "T" + i).fluentPut("Tid", "3429")
                    .fluentPut("State", 0).fluentPut("NickName", "工人" + i).fluentPut("HeadImgUrl", "h.png")
                    .fluentPut("GradeRate", "2.5"));
        }
        Activity activity = detail("3429");
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.recy_list);
        // Waits for exactly 20 rows: the first page must stop at 20 even though 21 entries exist.
        until(() -> list.getChildCount() == 20);
        for (String intro : texts(list, R.id.mine_exa_intro)) {
            // Each entry has GradeRate "2.5", and the intro is expected to show the three-star
            // text for that rate.
            assertEquals("好评星级:三星级", intro.trim());
        }

        ((SmartRefreshLayout) activity.findViewById(R.id.refreshLayout)).autoLoadmore();
        until(() -> list.getChildCount() > 20);
        List<String> names = texts(list, R.id.mine_exa_name);
        // 21 distinct names after the load-more show the second page was appended with no repeats,
        // and the name at index 20 must be the 21st entry.
        assertEquals(21, new LinkedHashSet<>(names).size());
        assertEquals("工人21", names.get(20));
        // The load-more request asks for pageIndex 2.
        assertEquals("2", AppServer.lastRequest("/api/TaskApi/OrderActionAuditLoadByTid").param("pageIndex"));

        list.getChildAt(0).findViewById(R.id.top_layout).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MineCommitDeatilsActivity.class.getName(), next.getComponent().getClassName());
        // A row click passes the entry's TlID ("T1" for the first row) as tid, not the task id.
        assertEquals("T1", next.getStringExtra("tid"));
    }

    @Test
    public void passingAPendingEntryMovesItOutOfThePendingTab() throws Exception {
        new DtutyDeatilsActivity.getTopUrlsTask().run();    // MainActivity 启动时存下图片服务器地址
        Activity tab = detail("3427");
        final RecyclerView list = (RecyclerView) tab.findViewById(R.id.recy_list);
        // Task 3427 is expected to have exactly one pending entry.
        until(() -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.top_layout).performClick();
        final Activity commit = Robolectric.buildActivity(MineCommitDeatilsActivity.class,
                shadowOf(tab).getNextStartedActivity()).setup().get();
        // The commit screen loads its data after start, so the name is waited for before the grade
        // is read.
        until(() -> "小明".equals(text(commit, R.id.commit_name)));
        assertEquals("好评星级:五星级", text(commit, R.id.commit_grade));
        until(() -> AppServer.lastRequest("/img/a9001.png") != null);    // 提交的图片，从图片地址取

        commit.findViewById(R.id.commit_pass).performClick();
        untilToast("审核通过");
        // Passing closes the commit screen once the toast shows.
        assertTrue(commit.isFinishing());
        assertEquals(1, AppServer.find("audits", "TlID", "9001").getIntValue("State"));
        // Reopening the detail for 3427 must now show the empty layout, because its only pending
        // entry left State 0 on the server.
        final Activity pending = detail("3427");
        until(() -> pending.findViewById(R.id.duty_data_layout).getVisibility() == View.VISIBLE);
    }

    @Test
    public void detailOfATaskWithNoEntriesShowsTheEmptyLayout() throws Exception {
        final Activity activity = detail("3430");
        // The empty layout becoming visible is the signal the load has finished, so the zero row
        // count checked next is final.
        until(() -> activity.findViewById(R.id.duty_data_layout).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recy_list)).getChildCount());
    }

    @Test
    public void aFailedLoadStopsAndTellsAndAnEmptyRefreshEmptiesThePendingTab() throws Exception {
        MineExaMineActivity activity = Robolectric.buildActivity(MineExaMineActivity.class).setup().get();
        View page = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":0").getView();
        final RecyclerView list = (RecyclerView) page.findViewById(R.id.home_recy_list);
        SmartRefreshLayout layout = (SmartRefreshLayout) page.findViewById(R.id.home_refreshLayout);
        until(() -> list.getChildCount() > 0);
        // Marks the list path offline so the next refresh fails and shows a toast.
        AppServer.offline.add("/api/TaskApi/OrderAuditLoad");
        layout.autoRefresh();
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        AppServer.offline.clear();
        // With every audit moved to State 1, the next refresh returns no pending tasks.
        for (Object a : AppServer.list("audits")) {
            ((JSONObject) a).put("State", 1);
        }
        // SmartRefreshLayout.autoRefresh returns true only when it can start a new refresh, so
        // true here shows the failed refresh did not leave the layout stuck refreshing.
        assertTrue(layout.autoRefresh());    // 失败的那次已停下
        // An empty result must clear the rows shown before, not keep them.
        until(() -> list.getChildCount() == 0);

        // Clears the earlier toast, so the wait at 170 sees only the toast from the detail's
        // failed load.
        ShadowToast.reset();
        AppServer.offline.add("/api/TaskApi/OrderActionAuditLoadByTid");
        Activity detail = detail("3429");
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        // The detail's layout must also have stopped after its failed first load.
        assertTrue(((SmartRefreshLayout) detail.findViewById(R.id.refreshLayout)).autoRefresh());
    }
}
