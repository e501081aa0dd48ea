package com.project.renrenlexiang.activity;

import com.project.renrenlexiang.base.TitledActivity;

/**
 * 提现: 本程序不含此页内容, 只显示标题
 */
public class CashOutActivity extends TitledActivity {
    //可用余额(字符串)
    public static final String KEY_AVAILABLE_MONEY = "key_available_money";
}
