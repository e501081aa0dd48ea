package com.project.renrenlexiang.activity.mine;

import com.project.renrenlexiang.base.TitledActivity;

/**
 * 重新编辑发布的任务：本程序不含此页内容，只显示标题
 */
public class EditorPushDutyActivity extends TitledActivity {
}
