/*
 * Exercises the become-advertiser page against AppServer with a fee of 100. The wallet balance is
 * planted in preferences; wallet, Alipay and WeChat outcomes are driven; and the tests check
 * checkbox state, toasts, dialogs and the server-side user record. WeChat results are fed in by
 * launching WXPayEntryActivity with an intent shaped like WeChat's own.
 */
package com.project.renrenlexiang.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;

import com.alipay.sdk.app.PayTask;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.utils.SPUtils;
import com.project.renrenlexiang.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import cn.refactor.lib.colordialog.PromptDialog;
import de.greenrobot.event.EventBus;
import stubserver.AppServer;

import static com.project.renrenlexiang.TestUi.showsText;
import static com.project.renrenlexiang.TestUi.text;
import static com.project.renrenlexiang.TestUi.until;
import static com.project.renrenlexiang.TestUi.untilToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * 成为广告主(开户)：余额高于费用才预选余额支付；余额支付扣费成为发布人，断网时关掉“支付中”并提示；支付宝结果按状态提示
 */
@RunWith(RobolectricTestRunner.class)
public class OpenAccountActivityTest {

    @Before
    public void setUp() {
        AppServer.start();
        AppServer.reset();
        AppServer.signIn(RuntimeEnvironment.getApplication());
        // Starting at UseType 0 lets the wallet test see the change to 1.
        AppServer.user().put("UseType", 0);
    }

    @After
    public void tearDown() {
        // Clears the Alipay answer so one test's canned result never leaks into the next.
        PayTask.setAnswerForTest(null);
    }

    /** 像“我的”那样存好余额，打开“成为广告主”，等费用载入 */
    private OpenAccountActivity open(String balance) throws Exception {
        SPUtils.putString(RuntimeEnvironment.getApplication(), "usemoney", balance);
        // ToBeAdvertiserActivity is built but held as OpenAccountActivity, so it must be a
        // subclass.
        final OpenAccountActivity a = Robolectric.buildActivity(ToBeAdvertiserActivity.class).setup().get();
        // The pay button appearing is taken as the sign that the fee has loaded.
        until(() -> a.findViewById(R.id.tv_pay) != null);
        return a;
    }

    private static boolean checked(OpenAccountActivity a, int id) {
        return ((CheckBox) a.findViewById(id)).isChecked();
    }

    @Test
    public void balanceAboveFeePaysFromWalletAndBecomesPublisher() throws Exception {
        OpenAccountActivity a = open("128.5");
        assertEquals("测试用户", text(a, R.id.tv_memberName));
        assertTrue(text(a, R.id.mine_ku_txt).contains("100"));
        assertTrue(checked(a, R.id.mine_ye_chek));
        assertFalse(checked(a, R.id.mine_wx_chek));

        a.findViewById(R.id.tv_pay).performClick();
        until(() -> ShadowDialog.getLatestDialog() instanceof PromptDialog);

        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(showsText(prompt.getWindow().getDecorView(), "支付成功"));
        assertTrue(a.isFinishing());
        // 128.5 − 100 = 28.5 is left after the wallet payment, within 0.001.
        assertEquals(28.5, AppServer.user().getDoubleValue("UserBlance"), 0.001);
        assertEquals(1, AppServer.user().getIntValue("UseType"));
    }

    @Test
    public void cutOffWalletPaymentClosesTheDialogAndSaysSo() throws Exception {
        OpenAccountActivity a = open("128.5");
        // Marking the wallet endpoint offline makes that call fail, so the page must close its
        // loading dialog and toast.
        AppServer.offline.add("/api/payApi/PayAdvertiserWallet");
        a.findViewById(R.id.tv_pay).performClick();
        // Read straight after the click, the latest dialog is the loading dialog.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        until(() -> !loading.isShowing() && ShadowToast.getTextOfLatestToast() != null);
        assertFalse(a.isFinishing());
    }

    @Test
    public void balanceEqualToFeePreselectsWeChatAndRefusesWallet() throws Exception {
        // A balance equal to the fee is not above it, so WeChat is preselected and the wallet is
        // refused.
        OpenAccountActivity a = open("100");
        assertTrue(checked(a, R.id.mine_wx_chek));
        assertFalse(checked(a, R.id.mine_ye_chek));
        assertTrue(text(a, R.id.mine_useable_txt).contains("余额不足"));

        a.findViewById(R.id.mine_ye_chek).performClick();
        assertFalse(checked(a, R.id.mine_ye_chek));
        assertTrue(checked(a, R.id.mine_wx_chek));
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void alipayShowsTheSdkResult() throws Exception {
        OpenAccountActivity a = open("128.5");
        a.findViewById(R.id.mine_pay_chek).performClick();
        assertFalse(checked(a, R.id.mine_ye_chek));

        a.findViewById(R.id.tv_pay).performClick();
        // With no answer set, the page is expected to report a cancel; the order request must
        // carry the signed-in token.
        untilToast("已取消支付");
        assertEquals(AppServer.token(), AppServer.lastRequest("/api/payApi/payAdvertiserment").token());

        // resultStatus 9000 is the answer the page must show as success.
        PayTask.setAnswerForTest("resultStatus={9000};memo={};result={}");
        a.findViewById(R.id.tv_pay).performClick();
        untilToast("支付成功");
    }

    /** 微信 App 付款后带着结果打开 WXPayEntryActivity，返回其后新出的提示数 */
    private static int wxResult(int errCode, String errStr) {
        // Counting toasts before and after lets callers check that exactly one appeared.
        int before = ShadowToast.shownToastCount();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.errStr = errStr;
        Bundle extras = new Bundle();
        // toBundle writes the response in the SDK's bundle format.
        resp.toBundle(extras);
        String content = "weixin://pay";
        // The _mmessage extras imitate a message from the WeChat package; the checksum comes from
        // the SDK's own helper over the same content, version 1 and package, so the values agree.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class)
                .putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 1)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 1, "com.tencent.mm"));
        // The entry activity finishes during onCreate, so building it is enough to process the
        // result.
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get().isFinishing());
        return ShadowToast.shownToastCount() - before;
    }

    @Test
    public void weChatResultIsShownOnceWithOrWithoutAPayPage() throws Exception {
        // 前面测试留下未销毁的支付页仍订阅着事件：换一个新的 EventBus，如同没有支付页开着
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // With the static instance cleared, EventBus.getDefault builds a fresh bus that has no
        // subscribers.
        bus.set(null, null);
        // With no subscriber, success, cancel and a failure with no errStr each toast once, the
        // last falling back to 支付失败.
        assertEquals(1, wxResult(BaseResp.ErrCode.ERR_OK, null));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, wxResult(BaseResp.ErrCode.ERR_USER_CANCEL, null));
        assertEquals("已取消支付", ShadowToast.getTextOfLatestToast());
        assertEquals(1, wxResult(BaseResp.ErrCode.ERR_COMM, null));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

        // Opening a pay page adds a subscriber; the failure is then still toasted exactly once,
        // with the SDK's errStr.
        open("128.5");
        assertEquals(1, wxResult(BaseResp.ErrCode.ERR_COMM, "签名错误"));
        assertEquals("签名错误", ShadowToast.getTextOfLatestToast());
    }
}
