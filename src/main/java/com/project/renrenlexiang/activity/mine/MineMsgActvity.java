package com.project.renrenlexiang.activity.mine;

import com.project.renrenlexiang.base.TitledActivity;

/**
 * 我的消息：本程序只有标题。
 */
public class MineMsgActvity extends TitledActivity {
}
