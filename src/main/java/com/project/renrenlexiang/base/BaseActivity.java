package com.project.renrenlexiang.base;

import android.support.v7.app.AppCompatActivity;

/**
 * base 包里的 Activity 基类：自己设置内容视图的页面（网页、带标题的加载页）继承它。
 */
public class BaseActivity extends AppCompatActivity {
}
