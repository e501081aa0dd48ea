package com.project.renrenlexiang.html.activity;

/**
 * 应用内网页：与 VipMienActivity 是同一个页面（同样的视图和点击）
 */
public class RenRenWebActivity extends VipMienActivity {
}
