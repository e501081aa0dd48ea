/*
 * Runs the change-password screen against AppServer twice in one test: first with a wrong code,
 * which must leave the stored password alone and keep the screen open, then with the right code.
 */
package com.project.renrenlexiang.activity;

import com.project.renrenlexiang.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.AppServer;

import static com.project.renrenlexiang.TestUi.untilToast;
import static com.project.renrenlexiang.activity.RegisterActivityTest.click;
import static com.project.renrenlexiang.activity.RegisterActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * 修改密码：验证码不对不改，对了改成新密码
 */
@RunWith(RobolectricTestRunner.class)
public class ModifyPswActivityTest {

    @Before
    public void setUp() {
        AppServer.start();
        // reset restores the seeded data, so every test starts with the user's password at 123456.
        AppServer.reset();
    }

    @Test
    public void changeChecksCodeThenUpdatesPassword() throws Exception {
        ModifyPswActivity a = Robolectric.buildActivity(ModifyPswActivity.class).setup().get();
        type(a, R.id.activity_modify_et_phonenum, "13800001001");
        click(a, R.id.activity_modify_get_identfying_code);
        untilToast("验证码已发送");
        // The code is read back from what AppServer recorded for that phone, not guessed.
        String code = AppServer.find("codes", "Phone", "13800001001").getString("Code");
        type(a, R.id.activity_modify_et_psw, "newpass");
        // Appending a digit guarantees a mismatch.
        type(a, R.id.activity_modify_et_identifying_code, code + "0");
        click(a, R.id.activity_modify_button);
        untilToast("验证码错误");
        assertEquals("123456", AppServer.user().getString("Password"));
        assertFalse(a.isFinishing());

        type(a, R.id.activity_modify_et_identifying_code, code);
        click(a, R.id.activity_modify_button);
        untilToast("密码修改成功");
        AppServer.Req req = AppServer.lastRequest("/api/UserApi/ModifyPassword");
        assertEquals("13800001001", req.param("Phone"));
        assertEquals(code, req.param("Code"));
        assertEquals("newpass", req.param("Password"));
        // The new password is checked on the server side as well, not only in the request.
        assertEquals("newpass", AppServer.user().getString("Password"));
        assertTrue(a.isFinishing());
    }
}
