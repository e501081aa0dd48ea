package com.project.renrenlexiang.activity;

/**
 * 成为广告主：即开户付费页
 */
public class ToBeAdvertiserActivity extends OpenAccountActivity {
}
