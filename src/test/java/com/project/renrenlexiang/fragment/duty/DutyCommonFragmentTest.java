/*
 * Runs MainActivity under Robolectric and checks the task lists in its view pager against
 * AppServer's tasks and labels. page finds one page's fragment view, rows reads the task titles
 * its list shows, and titles filters AppServer's tasks list by ttype and labels. Every expectation
 * is therefore computed from the same data the app loads. Tests switch pages with selectTab,
 * change the data or go offline through AppServer, and wait with until for the list to settle
 * before comparing.
 */
package com.project.renrenlexiang.fragment.duty;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.project.renrenlexiang.MainActivity;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.activity.duty.DtutyDeatilsActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubserver.AppServer;

import static com.project.renrenlexiang.TestUi.until;
import static com.project.renrenlexiang.TestUi.untilToast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * 主页的任务列表：每页一个类型，上拉加载下一页，没有任务时显示空布局；“其它”页按选中的标签重新加载；
 * 网赚页的行点开任务详情
 */
@RunWith(RobolectricTestRunner.class)
public class DutyCommonFragmentTest {

    private MainActivity activity;

    @Before
    public void setUp() {
        AppServer.start();
        AppServer.reset();
        AppServer.signIn(RuntimeEnvironment.getApplication());
    }

    private View page(int index) {
        // FragmentPagerAdapter tags each page fragment with "android:switcher:" plus the pager id
        // and the page index, so this finds the fragment for one page.
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + index).getView();
    }

    /** 第 index 页列表各行的标题（不含通知头） */
    private List<String> rows(int index) {
        ViewGroup list = (ViewGroup) page(index).findViewById(R.id.recy_list);
        List<String> titles = new ArrayList<>();
        for (int r = 0; r < list.getChildCount(); r++) {
            TextView title = (TextView) list.getChildAt(r).findViewById(R.id.item_duty_title);
            // Rows without a title view, such as the header, are skipped, so the list size counts
            // only tasks.
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    /** 数据文件里 ttype 为 type、且（labels 非空时）带其中一个标签的任务标题 */
    private static List<String> titles(int type, String... labels) {
        List<String> out = new ArrayList<>();
        for (Object o : AppServer.list("tasks")) {
            JSONObject t = (JSONObject) o;
            // With no labels every task passes; otherwise a task passes if any one label matches.
            boolean labelled = labels.length == 0;
            for (String l : labels) {
                // Commas are put around both sides so only whole entries match: Labels "A,BC"
                // becomes ",A,BC,", which contains ",BC," but not ",B,".
                labelled |= ("," + t.getString("Labels") + ",").contains("," + l + ",");
            }
            // A type of -1 accepts every ttype.
            if ((type == -1 || t.getIntValue("ttype") == type) && labelled) {
                out.add(t.getString("Titles"));
            }
        }
        return out;
    }

    private void selectTab(int index) {
        ((ViewGroup) activity.findViewById(R.id.tab)).getChildAt(index).performClick();
    }

    @Test
    public void listShowsItsTypePageByPageAndTheEmptyLayoutWhenNone() throws Exception {
        for (int i = 0; i < 20; i++) {
            // Cloned from the first task, so every field except Tid and Titles is the same; the
            // Tids run from "900" to "9019".
            JSONObject t = (JSONObject) AppServer.list("tasks").getJSONObject(0).clone();
            AppServer.list("tasks").add(t.fluentPut("Tid", "90" + i).fluentPut("Titles", "图文任务" + i));
        }
        // Read after the twenty clones are added and before the activity starts, so it holds every
        // ttype-66 task the list should end up showing.
        List<String> all = titles(66);
        activity = Robolectric.setupActivity(MainActivity.class);
        // The first page must hold exactly twenty rows before loading more is tried.
        until(() -> rows(0).size() == 20);
        assertEquals(all.subList(0, 20), rows(0));

        RefreshLayout refresh = (RefreshLayout) page(0).findViewById(R.id.refreshLayout);
        // 断网时上拉：加载结束并提示，连上后再拉就加载下一页
        AppServer.offline.add("/api/TaskApi/TaskList");
        refresh.autoLoadmore();
        untilToast("网络异常，请稍后重试");
        AppServer.offline.clear();
        refresh.autoLoadmore();
        until(() -> rows(0).size() > 20);
        assertEquals(all, rows(0));
        // The successful load that followed the offline one asked for page 2.
        assertEquals("2", AppServer.lastRequest("/api/TaskApi/TaskList").param("pageIndex"));

        // The test expects tab 4 to list tasks of ttype 71, so removing them all must leave it
        // empty and show duty_data_layout instead.
        AppServer.list("tasks").removeIf(o -> ((JSONObject) o).getIntValue("ttype") == 71);
        selectTab(4);
        until(() -> page(4).findViewById(R.id.duty_data_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, page(4).findViewById(R.id.duty_data_layout).getVisibility());
        assertEquals(0, rows(4).size());
    }

    @Test
    public void twoChosenLabelsReloadTheListWithExactlyThoseTwo() throws Exception {
        activity = Robolectric.setupActivity(MainActivity.class);
        selectTab(3);
        // Before any label is chosen, tab 3 shows every task of all types.
        until(() -> rows(3).size() == titles(-1).size());
        page(3).findViewById(R.id.duty_choose_btns).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup labels = (ViewGroup) dialog.findViewById(R.id.labels);
        // The label dialog fills itself from AppServer's labels; waiting for every label avoids
        // clicking children that do not exist yet.
        until(() -> labels.getChildCount() == AppServer.list("labels").size());

        labels.getChildAt(2).performClick();
        labels.getChildAt(4).performClick();
        dialog.findViewById(R.id.duty_choose_sure).performClick();
        // Built in click order, label 2 then label 4, which is the exact string the labtxt
        // parameter is compared with.
        String chosen = AppServer.list("labels").getJSONObject(2).getString("Title") + ","
                + AppServer.list("labels").getJSONObject(4).getString("Title");
        until(() -> rows(3).equals(titles(-1, chosen.split(","))));

        assertEquals(chosen, AppServer.lastRequest("/api/TaskApi/TaskList").param("labtxt"));
        assertEquals(titles(-1, chosen.split(",")), rows(3));
    }

    @Test
    public void aForwardRowOpensItsTaskDetail() throws Exception {
        // Marked accepted before the activity starts, so the row the list loads already carries
        // IsAccept "1".
        JSONObject task = AppServer.find("tasks", "Titles", titles(70).get(0)).fluentPut("IsAccept", "1");
        activity = Robolectric.setupActivity(MainActivity.class);
        selectTab(2);
        until(() -> rows(2).size() == titles(70).size());

        ((ViewGroup) page(2).findViewById(R.id.recy_list)).getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DtutyDeatilsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(task.getString("Tid"), next.getStringExtra("id"));
        // The default of -1 makes a missing extra fail; the stored string "1" must arrive as the
        // int 1.
        assertEquals(1, next.getIntExtra("accept", -1));
    }
}
