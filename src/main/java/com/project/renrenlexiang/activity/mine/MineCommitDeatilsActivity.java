package com.project.renrenlexiang.activity.mine;

import com.project.renrenlexiang.base.TitledActivity;

/**
 * 提交详情（"tid" 提交记录编号，"index" 审核类型）：本程序不含此页内容, 只显示标题
 */
public class MineCommitDeatilsActivity extends TitledActivity {
}
