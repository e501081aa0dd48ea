package com.project.renrenlexiang.views.adapter.home;

/**
 * 标签弹窗里声明的标签适配器（DutyDilaogTag 只声明，不调用任何方法）。
 */
public class TagAdapter2<T> {
}
