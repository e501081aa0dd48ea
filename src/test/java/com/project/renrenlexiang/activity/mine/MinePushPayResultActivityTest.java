/*
 * Tests paying for an awaiting-payment task from the wallet: the detail's pay button starts
 * MinePushPayResultActivity, and its pay button charges the wallet. The test checks that the
 * result screen finishes after the prompt dialog, that the server task's TaskState becomes 1071
 * and the user balance becomes 98.5, and that PayTaskWallet was sent with the task id.
 */
package com.project.renrenlexiang.activity.mine;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.refactor.lib.colordialog.PromptDialog;
import stubserver.AppServer;

import static com.project.renrenlexiang.TestUi.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 发布任务的支付：待付款任务的详情点支付，余额付款后扣款，任务转审核中
 */
@RunWith(RobolectricTestRunner.class)
public class MinePushPayResultActivityTest {

    @Test
    public void walletPaymentMovesTheTaskToUnderReview() throws Exception {
        AppServer.start();
        AppServer.reset();
        AppServer.signIn(RuntimeEnvironment.getApplication());
        // Puts a local usemoney value in place before any activity opens.
        SPUtils.putString(RuntimeEnvironment.getApplication(), "usemoney", "128.5");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MinePushListDeatilsActivity.class)
                .putExtra("code", "3429").putExtra("type", "2276").putExtra("staus", 0)
                .putExtra("typecode", "待付款").putExtra("index", 0);
        MinePushListDeatilsActivity detail = Robolectric.buildActivity(MinePushListDeatilsActivity.class, intent).setup().get();
        ViewGroup title = (ViewGroup) detail.findViewById(R.id.mine_push_order_title);
        // The title row's second child holds the task title; waiting for it means the detail has
        // loaded before pay is pressed.
        until(() -> ((TextView) title.getChildAt(1)).getText().toString().equals("理财文章推发"));

        detail.findViewById(R.id.pay).performClick();
        Intent pay = shadowOf(detail).getNextStartedActivity();
        // Builds the pay activity from the exact intent the detail started, so it gets the
        // detail's extras.
        MinePushPayResultActivity a = Robolectric.buildActivity(MinePushPayResultActivity.class, pay).setup().get();
        // The pay button is waited for because it may not be in the layout right after setup.
        until(() -> a.findViewById(R.id.tv_pay) != null);
        a.findViewById(R.id.tv_pay).performClick();
        // The prompt dialog appearing is the signal the payment answer was handled.
        until(() -> ShadowDialog.getLatestDialog() instanceof PromptDialog);

        assertTrue(a.isFinishing());
        assertEquals("1071", AppServer.find("published", "ID", "3429").getString("TaskState"));
        // The server balance after the charge, compared with a 0.001 tolerance for the double.
        assertEquals(98.5, AppServer.user().getDoubleValue("UserBlance"), 0.001);
        assertEquals("3429", AppServer.lastRequest("/api/payApi/PayTaskWallet").param("tid"));
    }
}
