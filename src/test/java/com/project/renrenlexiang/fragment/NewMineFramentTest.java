/*
 * Checks that NewMineFrament shows the entries matching the signed-in user's UseType, and that its
 * entries and pull-to-refresh behave. showMine hosts the fragment in a bare FragmentActivity,
 * waits until mine_user_name has text, then keeps that view's root as page. text and click look
 * views up from page, and click returns the intent the tap started. Any change to the user in
 * AppServer must come before showMine, since the page shows what the first load returns.
 */
package com.project.renrenlexiang.fragment;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.activity.CashOutActivity;
import com.project.renrenlexiang.activity.mine.MinePushActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubserver.AppServer;

import static com.project.renrenlexiang.TestUi.until;
import static com.project.renrenlexiang.TestUi.untilToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 我的：按数据文件里用户的 UseType 显示发布人或普通用户的入口，入口打开各自的界面
 */
@RunWith(RobolectricTestRunner.class)
public class NewMineFramentTest {

    private FragmentActivity activity;
    private View page;

    @Before
    public void setUp() {
        AppServer.start();
        AppServer.reset();
        AppServer.signIn(RuntimeEnvironment.getApplication());
    }

    /** 像主界面的分页那样挂上并显示“我的”，等第一次加载把用户信息显示出来 */
    private void showMine() throws InterruptedException {
        activity = Robolectric.setupActivity(FragmentActivity.class);
        NewMineFrament fragment = new NewMineFrament();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        activity.getSupportFragmentManager().executePendingTransactions();
        // A non-empty user name is taken as the sign that the first load succeeded; it is the same
        // field the tests then assert on.
        until(() -> {
            TextView name = (TextView) activity.findViewById(R.id.mine_user_name);
            if (name != null && name.getText().length() > 0) {
                page = name.getRootView();
                return true;
            }
            return false;
        });
    }

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private Intent click(int id) {
        page.findViewById(id).performClick();
        // Null when the tap started no activity, which makes the caller's getComponent call fail.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void publisherSeesPublisherEntriesAndBalance() throws Exception {
        showMine();

        assertEquals("测试用户", text(R.id.mine_user_name));
        assertEquals("发布任务", text(R.id.mine_txt));
        assertEquals("充值", text(R.id.mine_txt2));
        assertEquals("我的发布", text(R.id.mine_txt3));
        assertEquals("我的审核", text(R.id.mine_txt4));
        // The shown text is the failure message, so a mismatch reports what the label actually
        // says.
        assertTrue(text(R.id.mine_usable_txt), text(R.id.mine_usable_txt).contains("128.5元"));
        assertTrue(text(R.id.mine_freezwe_txt).startsWith("冻结资金"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.black_layout).getVisibility());

        Intent intent = click(R.id.yq_layout);
        assertEquals(MinePushActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void ordinaryUserSeesOrdinaryEntriesAndCashOutCarriesBalance() throws Exception {
        // Set before showMine so the first load already returns an ordinary user.
        AppServer.user().put("UseType", 0);
        showMine();

        assertEquals("提现", text(R.id.mine_txt));
        assertEquals("成为广告主", text(R.id.mine_txt2));
        assertEquals("邀请好友", text(R.id.mine_txt3));
        assertEquals("会员情况", text(R.id.mine_txt6));
        assertTrue(text(R.id.mine_freezwe_txt).startsWith("处理中"));
        assertEquals(View.GONE, page.findViewById(R.id.last_layout).getVisibility());

        Intent intent = click(R.id.tx_layout);
        assertEquals(CashOutActivity.class.getName(), intent.getComponent().getClassName());
        // The balance travels as a string extra, here "128.5", not as a number.
        assertEquals("128.5", intent.getStringExtra(CashOutActivity.KEY_AVAILABLE_MONEY));
    }

    @Test
    public void aRefreshThatCannotReachTheServerEndsAndSaysSo() throws Exception {
        showMine();
        // Marked offline only after the first load, so the page already holds user data that the
        // failed refresh must leave in place.
        AppServer.offline.add("/api/UserApi/UserInfo");
        RefreshLayout refresh = (RefreshLayout) page.findViewById(R.id.refreshLayout);
        // autoRefresh returns true only when a refresh can start, so the later call checks that
        // the failed one has finished.
        assertTrue(refresh.autoRefresh());
        untilToast("网络异常，请稍后重试");
        // 刷新（30 毫秒后）已结束，可以再拉
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
        assertTrue(refresh.autoRefresh());
        assertEquals("测试用户", text(R.id.mine_user_name));
    }
}
