/*
 * Opens VipMienActivity, or its subclass RenRenWebActivity, after saving a user token, passing a
 * WebInfoBean that carries the title and page path. It then checks the title bar, the URL loaded
 * into the WebView, a dialog raised through the page's JavaScript interface, and what back does.
 */
package com.project.renrenlexiang.html.activity;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.bean.WebInfoBean;
import com.project.renrenlexiang.utils.JavaScriptMethod;
import com.project.renrenlexiang.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.project.renrenlexiang.TestUi.text;
import static com.project.renrenlexiang.TestUi.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 网页页面：标题、带 token 的地址、网页调起的冻结提示、在用户列表上返回即关闭
 */
@RunWith(RobolectricTestRunner.class)
public class VipMienActivityTest {

    /**
     * Hands the activity back through the one-element array out, since the method already returns
     * the WebView and the until lambda can only read an effectively final reference.
     */
    private WebView open(Class<? extends VipMienActivity> type, String url, VipMienActivity[] out) throws InterruptedException {
        // Saved before the activity is built, because the loaded URL is expected to end with this
        // token: the path "vip/index?token=" becomes "vip/index?token=tk1" after the host.
        SPUtils.putString(RuntimeEnvironment.getApplication(), "key_user_token", "tk1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra(VipMienActivity.RENREN_WEB_INFO, new WebInfoBean("会员风采", url));
        out[0] = Robolectric.buildActivity(type, intent).setup().get();
        until(() -> out[0].findViewById(R.id.activity_me_module_webview) != null);
        return (WebView) out[0].findViewById(R.id.activity_me_module_webview);
    }

    @Test
    public void showsTitleLoadsPageWithTokenAndShowsFreezeMessage() throws InterruptedException {
        VipMienActivity[] activity = new VipMienActivity[1];
        WebView web = open(VipMienActivity.class, "vip/index?token=", activity);
        assertEquals("会员风采", text(activity[0], R.id.view_title_text));
        assertEquals("https://api.sample-host.example/vip/index?token=tk1", shadowOf(web).getLastLoadedUrl());

        // Fetches the object registered under the name jsApp and calls it as the page would.
        JavaScriptMethod js = (JavaScriptMethod) shadowOf(web).getJavascriptInterface("jsApp");
        js.tryagainlogin("账号已被冻结");
        // Runs posted work so the freeze dialog has been shown before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("账号已被冻结", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.user_freeze_message)).getText().toString());
    }

    @Test
    public void backOnUserListCloses() throws InterruptedException {
        VipMienActivity[] activity = new VipMienActivity[1];
        open(RenRenWebActivity.class, "user/userlist?token=", activity);
        assertFalse(activity[0].isFinishing());
        activity[0].onBackPressed();
        assertTrue(activity[0].isFinishing());
    }
}
