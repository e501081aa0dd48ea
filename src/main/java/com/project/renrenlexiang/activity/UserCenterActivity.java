package com.project.renrenlexiang.activity;

import com.project.renrenlexiang.base.TitledActivity;

/**
 * 个人中心: 本程序不含此页内容, 只显示标题
 */
public class UserCenterActivity extends TitledActivity {
}
