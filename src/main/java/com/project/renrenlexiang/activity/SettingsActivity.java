package com.project.renrenlexiang.activity;

import com.project.renrenlexiang.base.TitledActivity;

/**
 * 设置: 本程序不含此页内容, 只显示标题
 */
public class SettingsActivity extends TitledActivity {
}
