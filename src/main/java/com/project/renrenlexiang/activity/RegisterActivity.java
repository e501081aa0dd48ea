/*
 * Sign-up screen that also hosts two helpers ModifyPswActivity calls. The click handler can
 * request a verification code, open the user agreement in PreViewActivity, submit registration,
 * close the screen to return to login, or hide the keyboard. Registration is submitted only once
 * phone, code and password are filled and the agreement box is ticked. request sends any prepared
 * GET with the saved user token as a header and toasts either the server's data or its errmsg. It
 * closes the calling activity on success when asked. togglePassword switches a password field
 * between masked and plain text.
 */
package com.project.renrenlexiang.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.activity.duty.PreViewActivity;
import com.project.renrenlexiang.utils.SPUtils;
import com.project.renrenlexiang.utils.UIUtils;
import com.project.renrenlexiang.view.TitleView;
import com.project.renrenlexiang.views.base.BaseActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;

/**
 * 注册：手机号取验证码，填密码、邀请码（选填）、微信号（选填），勾选用户协议后注册；
 * 去登录即关闭本界面（登录界面不在本程序里）
 */
public class RegisterActivity extends BaseActivity {

    @BindView(R.id.activity_register_num)
    TextView mActivityRegisterNum;
    @BindView(R.id.activity_register_et_phonenum)
    EditText mActivityRegisterEtPhonenum;
    @BindView(R.id.activity_register_code)
    TextView mActivityRegisterCode;
    @BindView(R.id.activity_register_et_identifying_code)
    EditText mActivityRegisterEtIdentifyingCode;
    @BindView(R.id.activity_register_get_identfying_code)
    TextView mActivityRegisterGetIdentfyingCode;
    @BindView(R.id.activity_register_txet_psw)
    TextView mActivityRegisterTxetPsw;
    @BindView(R.id.activity_register_et_psw)
    EditText mActivityRegisterEtPsw;
    @BindView(R.id.activity_register_hideorshow)
    ImageView mActivityRegisterHideorshow;
    @BindView(R.id.activity_register_txet_invite_code)
    TextView mActivityRegisterTxetInviteCode;
    @BindView(R.id.activity_register_et_invite_code)
    EditText mActivityRegisterEtInviteCode;
    @BindView(R.id.activity_register_check_box)
    CheckBox mActivityRegisterCheckBox;
    @BindView(R.id.activity_register_text_readed)
    TextView mActivityRegisterTextReaded;
    @BindView(R.id.activity_register_text_userprotocol)
    TextView mActivityRegisterTextUserprotocol;
    @BindView(R.id.activity_register_button)
    Button mActivityRegisterButton;
    @BindView(R.id.activity_register_text_login)
    TextView mActivityRegisterTextLogin;
    @BindView(R.id.activity_register)
    LinearLayout mActivityRegister;
    @BindView(R.id.activity_modify_userinfo_title)
    TitleView mActivityModifyUserinfoTitle;
    @BindView(R.id.activity_register_et_wx_code)
    EditText mActivityRegisterEtWxCode;
    @BindView(R.id.activity_main_statusbar)
    View mActivityMainStatusbar;
    @BindView(R.id.activity_register_txet_wx_code)
    TextView mActivityRegisterTxetWxCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
        mActivityModifyUserinfoTitle.setTitle("注册");
    }

    /**
     * The edit fields, the invite field and the eye icon are listed but have no case below, so
     * their taps reach default and do nothing here.
     */
    @OnClick({R.id.activity_register_et_phonenum, R.id.activity_register_et_identifying_code,
            R.id.activity_register_get_identfying_code, R.id.activity_register_et_psw,
            R.id.activity_register_hideorshow, R.id.activity_register_et_invite_code,
            R.id.activity_register_text_userprotocol, R.id.activity_register_button,
            R.id.activity_register_text_login, R.id.activity_register})
    public void onViewClicked(View view) {
        // Trimmed phone, shared by the code-request case and the register case.
        String phone = mActivityRegisterEtPhonenum.getText().toString().trim();
        switch (view.getId()) {
            case R.id.activity_register_get_identfying_code:
                if (phone.isEmpty()) {
                    UIUtils.showToast("请输入手机号");
                    return;
                }
                // Type "1" is this screen's code type. false keeps the screen open so the code can
                // be entered.
                request(this, OkHttpUtils.get().url("http://api.tasks.example/api/UserApi/SendCode")
                        .addParams("Phone", phone)
                        .addParams("Type", "1"), false);
                break;
            case R.id.activity_register_text_userprotocol:
                Bundle bundle = new Bundle();
                // PreViewActivity copies "link" into "urls" before handing the Bundle to its
                // parent page.
                bundle.putString("link", "http://api.tasks.example/html/UserProtocol.html");
                gotoActivity(PreViewActivity.class, false, bundle);
                break;
            case R.id.activity_register_button:
                String code = mActivityRegisterEtIdentifyingCode.getText().toString().trim();
                String psw = mActivityRegisterEtPsw.getText().toString().trim();
                // Checks run in order: missing fields are reported before an unticked agreement,
                // and each tap shows at most one toast.
                if (phone.isEmpty() || code.isEmpty() || psw.isEmpty()) {
                    UIUtils.showToast("请填写手机号、验证码和密码");
                } else if (!mActivityRegisterCheckBox.isChecked()) {
                    UIUtils.showToast("请先阅读并同意用户协议");
                } else {
                    // Invite code and WeChat id are optional and are sent even when empty. true
                    // closes the screen on success.
                    request(this, OkHttpUtils.get().url("http://api.tasks.example/api/UserApi/Register")
                            .addParams("Phone", phone)
                            .addParams("Code", code)
                            .addParams("Password", psw)
                            .addParams("InviteCode", mActivityRegisterEtInviteCode.getText().toString().trim())
                            .addParams("WxCode", mActivityRegisterEtWxCode.getText().toString().trim()), true);
                }
                break;
            case R.id.activity_register_text_login:
                // Closing this screen returns to whatever screen started it.
                finish();
                break;
            case R.id.activity_register:
                // 点空白处收起键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                break;
            default:
                break;
        }
    }

    /**
     * 显示/隐藏密码
     */
    @OnClick(R.id.activity_register_hideorshow)
    public void onViewClicked() {
        togglePassword(mActivityRegisterEtPsw, mActivityRegisterHideorshow);
    }

    /**
     * 密码框在隐藏和明文之间切换，图标跟着变（修改密码页也用它）
     */
    static void togglePassword(EditText psw, ImageView icon) {
        // The current transformation decides the direction. A PasswordTransformationMethod means
        // the text is masked; anything else, including none, counts as visible.
        boolean hidden = psw.getTransformationMethod() instanceof PasswordTransformationMethod;
        psw.setTransformationMethod(hidden ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        // The icon shows the new state: psw_show once the text is visible, psw_hide once it is
        // masked.
        icon.setImageResource(hidden ? R.mipmap.psw_show : R.mipmap.psw_hide);
        // Puts the cursor back at the end of the text after the field is redrawn.
        psw.setSelection(psw.length());
    }

    /**
     * 发请求并提示服务器的答复；finishOnSuccess 成功后关闭界面（修改密码页也用它）
     */
    static void request(final Activity activity, GetBuilder builder, final boolean finishOnSuccess) {
        // The token is read from preferences at call time, so a token saved after this screen
        // opened is still sent.
        builder.addHeader("token", SPUtils.getString(UIUtils.getContext(), "key_user_token"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Any failure reported here only shows a generic toast; the screen stays
                        // open so the user can retry.
                        UIUtils.showToast("网络异常，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        JSONObject respondJson = JSONObject.parseObject(response);
                        // Success is errcode 200 inside the body, and the "data" text is then the
                        // message shown; any other code shows "errmsg" instead.
                        if (respondJson.getIntValue("errcode") == 200) {
                            UIUtils.showToast(respondJson.getString("data"));
                            if (finishOnSuccess) {
                                // Reached only when the caller passed true, as the register and
                                // reset submissions do; code requests keep their screen.
                                activity.finish();
                            }
                        } else {
                            UIUtils.showToast(respondJson.getString("errmsg"));
                        }
                    }
                });
    }
}
