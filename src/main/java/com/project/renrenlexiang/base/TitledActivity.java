/*
 * Shows a page that has only a title bar, filled with whatever getTitle() returns for this
 * activity.
 */
package com.project.renrenlexiang.base;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.project.renrenlexiang.R;

/**
 * 本程序不含其内容的页面：只显示清单里的 android:label 作标题
 */
public class TitledActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain view_title_text; otherwise findViewById returns null and the
        // next line fails.
        setContentView(R.layout.ac_mine_titled);
        ((TextView) findViewById(R.id.view_title_text)).setText(getTitle());
    }
}
