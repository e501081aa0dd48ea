// Replacement for SmartRefreshLayout's OnRefreshLoadmoreListener (not served by any registry here).
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadmoreListener extends OnRefreshListener, OnLoadmoreListener {
}
