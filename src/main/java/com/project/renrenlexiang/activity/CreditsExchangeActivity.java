package com.project.renrenlexiang.activity;

import com.project.renrenlexiang.base.TitledActivity;

/**
 * 会员情况: 本程序不含此页内容, 只显示标题
 */
public class CreditsExchangeActivity extends TitledActivity {
}
