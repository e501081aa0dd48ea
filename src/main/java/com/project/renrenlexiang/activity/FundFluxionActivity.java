package com.project.renrenlexiang.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.project.renrenlexiang.R;

/**
 * 资金流水: 本程序不含此页内容, 只显示标题
 */
public class FundFluxionActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_mine_titled);
        ((TextView) findViewById(R.id.view_title_text)).setText("资金流水");
    }
}
