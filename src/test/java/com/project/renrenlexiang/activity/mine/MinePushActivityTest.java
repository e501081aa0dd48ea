/*
 * Tests MinePushActivity, whose tabs are view-pager pages that each list published tasks of one
 * status from OrderLoad. The rows helper polls the page's RecyclerView until its texts satisfy a
 * condition, which lets each test wait out async loads and reloads. The tests cover one status tab
 * matched against the server's "published" list, revoking a row through the confirm dialog and
 * seeing the reload, and a failed refresh followed by an empty one.
 */
package com.project.renrenlexiang.activity.mine;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.project.renrenlexiang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import stubserver.AppServer;

import static com.project.renrenlexiang.TestUi.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 我的发布：状态标签只列出该状态的任务；列表里撤销一行，服务器上撤回，刷新后的列表显示已撤回；
 * 刷新失败时提示并停下，刷新到空页时清空列表
 */
@RunWith(RobolectricTestRunner.class)
public class MinePushActivityTest {

    /**
     * Built fresh in setUp after the server is reset and signed in, so every test starts with the
     * first page loading.
     */
    private MinePushActivity activity;

    @Before
    public void setUp() {
        AppServer.start();
        AppServer.reset();
        AppServer.signIn(RuntimeEnvironment.getApplication());
        activity = Robolectric.setupActivity(MinePushActivity.class);
    }

    /** 第 page 页各行 id 的文字，等到满足 done 为止 */
    private List<String> rows(int page, int id, Predicate<List<String>> done) throws InterruptedException {
        List<String> texts = new ArrayList<>();
        until(() -> {
            // The fragment is found again on every poll because the page may not be created yet
            // when polling starts.
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + page);
            // Cleared on each try, so the list returned holds only the texts from the poll that
            // passed.
            texts.clear();
            ViewGroup list = (ViewGroup) f.getView().findViewById(R.id.home_recy_list);
            for (int r = 0; r < list.getChildCount(); r++) {
                texts.add(((TextView) list.getChildAt(r).findViewById(id)).getText().toString());
            }
            return done.test(texts);
        });
        return texts;
    }

    @Test
    public void awaitingPaymentTabListsOnlyThatStatus() throws Exception {
        ((ViewGroup) activity.findViewById(R.id.tab)).getChildAt(2).performClick(); // 待付款

        List<String> expected = new ArrayList<>();
        for (Object o : AppServer.list("published")) {
            // The tab at index 2 is expected to show exactly the tasks whose TaskState is 1070, in
            // server order.
            if (((JSONObject) o).getIntValue("TaskState") == 1070) {
                expected.add(((JSONObject) o).getString("Title"));
            }
        }
        assertEquals(expected, rows(2, R.id.push_title, t -> !t.isEmpty()));
        // 第 0 页的请求与这一页的同时发出，先后不定：查有没有这一页的请求，不看最后一个
        assertTrue(AppServer.requests().stream()
                .anyMatch(r -> r.path.equals("/api/TaskApi/OrderLoad") && "1070".equals(r.param("type"))));
    }

    @Test
    public void revokingARowMarksItRevokedAndTheReloadShowsIt() throws Exception {
        // The first row of page 0 starts in the "接单中" state, and its ID is taken from the first
        // server row to match later.
        assertEquals("接单中", rows(0, R.id.push_status_txt, t -> !t.isEmpty()).get(0));
        String id = AppServer.list("published").getJSONObject(0).getString("ID");

        ViewGroup list = (ViewGroup) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":0").getView().findViewById(R.id.home_recy_list);
        list.getChildAt(0).findViewById(R.id.revoke_imge).performClick();
        // Revoking goes through a confirm dialog; only its sure button sends the request.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure).performClick();

        // Waits for the reload to show the first row as revoked, which proves the list was fetched
        // again and did not just change locally.
        rows(0, R.id.push_status_txt, t -> t.get(0).equals("已撤回"));
        assertEquals(id, AppServer.lastRequest("/api/UserApi/repealtask").param("tid"));
        // The server marks the task with IsRePeal "1".
        assertEquals("1", AppServer.find("published", "ID", id).getString("IsRePeal"));
    }

    @Test
    public void aFailedRefreshStopsAndTellsAndAnEmptyOneEmptiesTheList() throws Exception {
        rows(0, R.id.push_title, t -> !t.isEmpty());
        SmartRefreshLayout layout = (SmartRefreshLayout) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":0").getView().findViewById(R.id.home_refreshLayout);
        // Marks OrderLoad offline so this refresh fails and shows a toast.
        AppServer.offline.add("/api/TaskApi/OrderLoad");
        layout.autoRefresh();
        until(() -> ShadowToast.getTextOfLatestToast() != null);

        AppServer.offline.clear();
        // Empties the server list so the next refresh gets an empty page.
        AppServer.list("published").clear();
        assertTrue(layout.autoRefresh());    // 失败的那次已停下
        // An empty page must clear the old rows.
        rows(0, R.id.push_title, List::isEmpty);
        // True again shows the empty refresh also ended.
        assertTrue(layout.autoRefresh());
    }
}
