/*
 * Types an amount on the recharge screen, submits it, and checks both the recharge request
 * AppServer received and that the pay dialog opened.
 */
package com.project.renrenlexiang.activity;

import android.widget.EditText;

import com.project.renrenlexiang.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.AppServer;

import static com.project.renrenlexiang.TestUi.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * 充值：金额交给 PayBottomDialog，它带着金额和 token 向服务器下充值单
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeBalanceActivityTest {

    @Before
    public void setUp() {
        AppServer.start();
        AppServer.reset();
        // Signing in first supplies the token the recharge request must carry.
        AppServer.signIn(RuntimeEnvironment.getApplication());
    }

    @Test
    public void rechargeDialogSendsAmountAndToken() throws Exception {
        RechargeBalanceActivity a = Robolectric.buildActivity(RechargeBalanceActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.recharge_money)).setText("50");
        a.findViewById(R.id.recharge_commit).performClick();
        // Both conditions are awaited together before anything is asserted.
        until(() -> AppServer.lastRequest("/api/payapi/recharge") != null
                && ShadowDialog.getLatestDialog() != null);

        AppServer.Req req = AppServer.lastRequest("/api/payapi/recharge");
        assertEquals("50", req.param("money"));
        assertEquals(AppServer.token(), req.param("token"));
        // The token must travel both as a form parameter and as a header.
        assertEquals(AppServer.token(), req.headers.get("token"));
        // The zfb_pay view identifies the latest dialog as the payment dialog.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.zfb_pay));
    }
}
