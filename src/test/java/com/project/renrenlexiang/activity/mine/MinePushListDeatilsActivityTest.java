/*
 * Tests MinePushListDeatilsActivity as a list row opens it, with task code, type, status and
 * status text as extras. One test toggles pause on a task that is taking orders and checks the
 * IsPause flag on the server after each toast. The other adds shares to a completed article task
 * through the add dialog and its date picker, then checks the pay intent's total and the server's
 * task count.
 */
package com.project.renrenlexiang.activity.mine;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.project.renrenlexiang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.AppServer;

import static com.project.renrenlexiang.TestUi.until;
import static com.project.renrenlexiang.TestUi.untilToast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * 发布任务详情：接单中的任务点暂停，服务器上的任务暂停，再点又开启；已完成的文章推发追加份数去支付
 */
@RunWith(RobolectricTestRunner.class)
public class MinePushListDeatilsActivityTest {

    /** 像列表的行那样（MinePushAdapter 带的参数）打开一个任务的详情 */
    private static MinePushListDeatilsActivity open(String code, String type, String typecode) {
        // Each test calls open once, so the server is started, reset and signed in here rather
        // than in a @Before method.
        AppServer.start();
        AppServer.reset();
        AppServer.signIn(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MinePushListDeatilsActivity.class)
                .putExtra("code", code).putExtra("type", type).putExtra("staus", 1)
                .putExtra("typecode", typecode).putExtra("index", 0);
        return Robolectric.buildActivity(MinePushListDeatilsActivity.class, intent).setup().get();
    }

    @Test
    public void pauseTogglesTheTaskOnTheServer() throws Exception {
        MinePushListDeatilsActivity activity = open("3427", "66", "接单中");
        ViewGroup order = (ViewGroup) activity.findViewById(R.id.mine_push_deatils_order);
        // The order number is the second child of the order row; waiting for it means the detail
        // data has loaded.
        until(() -> ((TextView) order.getChildAt(1)).getText().toString().equals("T20261201001"));
        // The push controls are shown for this task state.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.push_layout).getVisibility());

        activity.findViewById(R.id.pause).performClick();
        untilToast("亲，您的任务已经暂停");
        assertEquals(1, AppServer.find("published", "ID", "3427").getIntValue("IsPause"));

        // The same button resumes the task, and IsPause goes back to 0.
        activity.findViewById(R.id.pause).performClick();
        untilToast("亲，您的任务已经开启");
        assertEquals(0, AppServer.find("published", "ID", "3427").getIntValue("IsPause"));
    }

    @Test
    public void addingToACompletedArticlePicksADateAndAsksThePay() throws Exception {
        MinePushListDeatilsActivity activity = open("3429", "2276", "已完成");
        ViewGroup title = (ViewGroup) activity.findViewById(R.id.mine_push_order_title);
        until(() -> ((TextView) title.getChildAt(1)).getText().toString().equals("理财文章推发"));

        activity.findViewById(R.id.chang_bg).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        // 日期要等追加框的 IssuetaskInit 答了（最长天数）才选得出
        until(() -> {
            add.findViewById(R.id.cs_count2).performClick();
            return ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog;
        });
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The chosen date fills the field when the positive button is pressed.
        until(() -> ((TextView) add.findViewById(R.id.cs_count2)).length() > 0);
        ((TextView) add.findViewById(R.id.cs_count)).setText("2");
        add.findViewById(R.id.sure).performClick();
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // 每份 30 元，加一成服务费
        assertEquals("66.00", shadowOf(activity).getNextStartedActivity().getStringExtra("totolmoeny"));
        // The server's task count ends at 3 after 2 shares are added.
        assertEquals(3, AppServer.find("published", "ID", "3429").getIntValue("TaskNum"));
    }
}
