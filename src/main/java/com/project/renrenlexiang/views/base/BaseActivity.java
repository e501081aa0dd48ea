/*
 * Base screen that fixes the startup order for subclasses and adds a helper for opening other
 * screens.
 */
package com.project.renrenlexiang.views.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

/**
 * 界面基类：onCreate 中依次 initParms(intent 的 extras，没有时为空 Bundle)、setContentView(getLayoutId())、
 * ButterKnife 绑定、initWindows、initView、initListener。
 * 点击事件由布局里的 android:onClick="responseOnclick" 送到 responseOnclick。
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Activity mActivity;
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both fields point to this activity, so anonymous listeners in subclasses can reach it
        // without Outer.this.
        mActivity = this;
        mContext = this;
        // getExtras returns null when the intent carries no extras, so the replacement gives
        // subclasses a Bundle they can read without a null check.
        Bundle parms = getIntent().getExtras();
        initParms(parms == null ? new Bundle() : parms);
        // initParms runs before the layout is set, so it cannot use views. ButterKnife.bind needs
        // the layout in place, and initView runs after binding so bound fields are ready.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initWindows();
        initView();
        initListener();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    /** 以下三个默认什么都不做，子类按需重写 */
    public void initParms(Bundle parms) {
    }

    public void initWindows() {
    }

    public void initListener() {
    }

    /**
     * 布局中 android:onClick="responseOnclick" 的点击入口，子类重写并先调 super
     */
    public void responseOnclick(View view) {
    }

    /**
     * 跳转界面
     *
     * @param clz       目标界面
     * @param finishThis 是否关闭当前界面
     * @param extras    传递的参数，可为 null
     */
    public void gotoActivity(Class<?> clz, boolean finishThis, Bundle extras) {
        // When finishThis is true the current screen is closed, so going back from the new screen
        // skips it.
        Intent intent = new Intent(this, clz);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
        if (finishThis) {
            finish();
        }
    }
}
