package com.project.renrenlexiang.activity.chat;

import com.project.renrenlexiang.base.TitledActivity;

/**
 * 在线客服：本程序不含此页内容, 只显示标题
 */
public class ChatMsgActivity extends TitledActivity {
}
