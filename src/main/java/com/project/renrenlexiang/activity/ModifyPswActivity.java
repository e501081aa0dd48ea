/*
 * Password reset screen: the user enters a phone number, requests a verification code, then
 * submits that code with a new password. Both requests go through RegisterActivity.request, which
 * adds the stored token and toasts the server reply. Only the final reset asks request to close
 * this screen on success. The eye icon reuses RegisterActivity.togglePassword, and tapping the
 * root layout hides the soft keyboard.
 */
package com.project.renrenlexiang.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.utils.UIUtils;
import com.project.renrenlexiang.view.TitleView;
import com.project.renrenlexiang.views.base.BaseActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 修改密码：手机号取验证码，凭验证码设新密码
 */
public class ModifyPswActivity extends BaseActivity {

    @BindView(R.id.activity_modify_num)
    TextView mActivityModifyNum;
    @BindView(R.id.activity_modify_et_phonenum)
    EditText mActivityModifyEtPhonenum;
    @BindView(R.id.activity_modify_code)
    TextView mActivityModifyCode;
    @BindView(R.id.activity_modify_et_identifying_code)
    EditText mActivityModifyEtIdentifyingCode;
    @BindView(R.id.activity_modify_get_identfying_code)
    TextView mActivityModifyGetIdentfyingCode;
    @BindView(R.id.activity_modify_txet_psw)
    TextView mActivityModifyTxetPsw;
    @BindView(R.id.activity_modify_et_psw)
    EditText mActivityModifyEtPsw;
    @BindView(R.id.activity_modify_hideorshow)
    ImageView mActivityModifyHideorshow;
    @BindView(R.id.activity_modify_button)
    Button mActivityModifyButton;
    @BindView(R.id.activity_modify)
    LinearLayout mActivityModify;
    @BindView(R.id.activity_modify_title)
    TitleView mActivityModifyTitle;
    @BindView(R.id.activity_main_statusbar)
    View mActivityMainStatusbar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_psw;
    }

    @Override
    public void initView() {
        mActivityModifyTitle.setTitle("修改密码");
    }

    /**
     * One handler serves several views, but only the code button, the submit button and the root
     * layout have cases. Taps on the edit fields and the eye icon reach default and do nothing
     * here.
     */
    @OnClick({R.id.activity_modify_et_phonenum, R.id.activity_modify_et_identifying_code,
            R.id.activity_modify_get_identfying_code, R.id.activity_modify_et_psw,
            R.id.activity_modify_hideorshow, R.id.activity_modify_button, R.id.activity_modify})
    public void onViewClicked(View view) {
        // Read before the switch because both requests need it. It is trimmed, so a number made
        // only of spaces counts as empty.
        String phone = mActivityModifyEtPhonenum.getText().toString().trim();
        switch (view.getId()) {
            case R.id.activity_modify_get_identfying_code:
                if (phone.isEmpty()) {
                    UIUtils.showToast("请输入手机号");
                    return;
                }
                // This screen sends Type "2" where registration sends "1". false keeps the screen
                // open so the user can type the code that arrives.
                RegisterActivity.request(this, OkHttpUtils.get().url("http://api.tasks.example/api/UserApi/SendCode")
                        .addParams("Phone", phone)
                        .addParams("Type", "2"), false);
                break;
            case R.id.activity_modify_button:
                String code = mActivityModifyEtIdentifyingCode.getText().toString().trim();
                String psw = mActivityModifyEtPsw.getText().toString().trim();
                // All three fields must be non-empty after trimming; no format or length check is
                // made here.
                if (phone.isEmpty() || code.isEmpty() || psw.isEmpty()) {
                    UIUtils.showToast("请填写手机号、验证码和新密码");
                    return;
                }
                // true closes this screen once the server answers errcode 200.
                RegisterActivity.request(this, OkHttpUtils.get().url("http://api.tasks.example/api/UserApi/ModifyPassword")
                        .addParams("Phone", phone)
                        .addParams("Code", code)
                        .addParams("Password", psw), true);
                break;
            case R.id.activity_modify:
                // 点空白处收起键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // Any view in the window supplies the token; here it is the tapped root layout.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                break;
            default:
                break;
        }
    }

    /**
     * 显示/隐藏密码
     */
    @OnClick(R.id.activity_modify_hideorshow)
    public void onViewClicked() {
        // Flips the new-password field between masked and plain text and swaps the eye icon.
        RegisterActivity.togglePassword(mActivityModifyEtPsw, mActivityModifyHideorshow);
    }
}
