package com.project.renrenlexiang.activity.mine;

import com.project.renrenlexiang.base.TitledActivity;

/**
 * 我的任务: 本程序不含此页内容, 只显示标题
 */
public class MineDutyActivity extends TitledActivity {
}
