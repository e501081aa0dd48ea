/*
 * Drives the register screen against AppServer: a full sign-up that is refused until the agreement
 * box is ticked, then the password-visibility toggle and the login link. Its click and type
 * helpers are also used by ModifyPswActivityTest.
 */
package com.project.renrenlexiang.activity;

import android.app.Activity;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.EditText;

import com.project.renrenlexiang.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.AppServer;

import static com.project.renrenlexiang.TestUi.untilToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 注册：取验证码、勾选协议后注册；显示/隐藏密码
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @Before
    public void setUp() {
        AppServer.start();
        AppServer.reset();
    }

    /** 点击后放行主线程（ButterKnife 的防连点要等主线程一轮） */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Without this idle, a second click in a row could be swallowed, as in the eye-icon test,
        // which clicks the same view twice.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the text directly; no key events are sent.
     */
    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    @Test
    public void registerSendsFormAndShowsAnswer() throws Exception {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(a, R.id.activity_register_et_phonenum, "13900000002");
        click(a, R.id.activity_register_get_identfying_code);
        untilToast("验证码已发送");
        // The code is the one AppServer stored for this phone.
        String code = AppServer.find("codes", "Phone", "13900000002").getString("Code");
        type(a, R.id.activity_register_et_identifying_code, code);
        type(a, R.id.activity_register_et_psw, "abc123");
        type(a, R.id.activity_register_et_invite_code, "1001");
        // 协议未勾选：不注册
        ((CheckBox) a.findViewById(R.id.activity_register_check_box)).setChecked(false);
        click(a, R.id.activity_register_button);
        // No waiting is needed: the refusal toast is already there once click returns.
        assertEquals("请先阅读并同意用户协议", ShadowToast.getTextOfLatestToast());
        // A null last request proves that no registration call was sent.
        assertNull(AppServer.lastRequest("/api/UserApi/Register"));

        ((CheckBox) a.findViewById(R.id.activity_register_check_box)).setChecked(true);
        click(a, R.id.activity_register_button);
        untilToast("注册成功");
        AppServer.Req req = AppServer.lastRequest("/api/UserApi/Register");
        assertEquals("13900000002", req.param("Phone"));
        assertEquals(code, req.param("Code"));
        assertEquals("abc123", req.param("Password"));
        assertEquals("1001", req.param("InviteCode"));
        // The new account's stored password is checked on the server, not only in the request.
        assertEquals("abc123", AppServer.find("users", "Phone", "13900000002").getString("Password"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void eyeIconFlipsPasswordAndLoginLinkCloses() {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        EditText psw = (EditText) a.findViewById(R.id.activity_register_et_psw);
        // The field starts masked; each eye click flips it, so two clicks restore masking.
        assertTrue(psw.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(a, R.id.activity_register_hideorshow);
        assertFalse(psw.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(a, R.id.activity_register_hideorshow);
        assertTrue(psw.getTransformationMethod() instanceof PasswordTransformationMethod);
        // The login link just closes the register screen.
        click(a, R.id.activity_register_text_login);
        assertTrue(a.isFinishing());
    }
}
