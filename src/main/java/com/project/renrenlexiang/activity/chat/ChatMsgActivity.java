package com.project.renrenlexiang.activity.chat;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.project.renrenlexiang.R;

/**
 * 在线客服：本程序不含此页内容, 只显示标题
 */
public class ChatMsgActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_mine_titled);
        ((TextView) findViewById(R.id.view_title_text)).setText("在线客服");
    }
}
