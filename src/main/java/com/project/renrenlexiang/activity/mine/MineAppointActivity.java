package com.project.renrenlexiang.activity.mine;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.project.renrenlexiang.R;

/**
 * 指定会员: 本程序不含此页内容, 只显示标题
 */
public class MineAppointActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_mine_titled);
        ((TextView) findViewById(R.id.view_title_text)).setText("指定会员");
    }
}
