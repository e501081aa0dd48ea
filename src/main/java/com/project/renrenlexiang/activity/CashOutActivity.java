package com.project.renrenlexiang.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.project.renrenlexiang.R;

/**
 * 提现: 本程序不含此页内容, 只显示标题
 */
public class CashOutActivity extends Activity {
    //可用余额(字符串)
    public static final String KEY_AVAILABLE_MONEY = "key_available_money";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_mine_titled);
        ((TextView) findViewById(R.id.view_title_text)).setText("提现");
    }
}
