/*
 * Top-up screen that reads an amount in yuan from one field. When the commit button is tapped, it
 * opens PayBottomDialog with that amount. Unlike the neighbouring screens, it extends
 * base.BaseActivity and sets its layout and click listener directly in onCreate.
 */
package com.project.renrenlexiang.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.BaseActivity;
import com.project.renrenlexiang.utils.UIUtils;
import com.project.renrenlexiang.views.widget.pop.child.PayBottomDialog;

/**
 * 充值：输入金额(元)，"充值" 弹出 PayBottomDialog 选支付宝或微信
 */
public class RechargeBalanceActivity extends BaseActivity {

    private EditText mMoneyEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_recharge_balance);
        mMoneyEdit = (EditText) findViewById(R.id.recharge_money);
        findViewById(R.id.recharge_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String money = mMoneyEdit.getText().toString();
                // Only emptiness is checked here. The text goes straight to Integer.parseInt, so
                // "50" opens the dialog with the amount 50.
                if (TextUtils.isEmpty(money)) {
                    UIUtils.showToast("请输入充值金额");
                    return;
                }
                new PayBottomDialog(Integer.parseInt(money), RechargeBalanceActivity.this)
                        .show(getSupportFragmentManager());
            }
        });
    }
}
