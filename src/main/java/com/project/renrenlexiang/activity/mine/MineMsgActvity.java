package com.project.renrenlexiang.activity.mine;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.project.renrenlexiang.R;

/**
 * 我的消息：本程序只有标题。
 */
public class MineMsgActvity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_mine_titled);
        ((TextView) findViewById(R.id.view_title_text)).setText("我的消息");
    }
}
