/*
 * A text view that cycles through notice strings, one every three seconds, driven by a Handler
 * that reposts a single Runnable. The cycle stops on detach and resumes three seconds after
 * attach.
 */
package com.project.renrenlexiang.views.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚动通知：setNoticeList 设置标题，start 从第一条开始每 3 秒换下一条。
 */
public class RobBannerTxt extends TextView {

    /**
     * Replaced by a copy of the caller's list, so later edits to that list do not show.
     */
    private List<String> noticeList = new ArrayList<>();
    private int index;
    private Handler handler = new Handler();
    private Runnable next = new Runnable() {
        @Override
        public void run() {
            // With no notices the runnable stops without reposting, so rotation resumes only
            // through start or a later attach.
            if (noticeList.isEmpty()) {
                return;
            }
            // The modulo keeps the index in range even after the list shrinks; with 3 notices and
            // index 4 it shows the second notice.
            setText(noticeList.get(index % noticeList.size()));
            index++;
            handler.postDelayed(this, 3000);
        }
    };

    public RobBannerTxt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoticeList(List<String> list) {
        noticeList = new ArrayList<>(list);
    }

    public void start() {
        // Removing pending callbacks first keeps a single chain running when start is called
        // again.
        handler.removeCallbacks(next);
        index = 0;
        next.run();
    }

    /** 列表每次变动都会拆下再装回各行（含通知头）：装回后有消息就接着轮播 */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The same removal here means attaching does not add a second chain.
        handler.removeCallbacks(next);
        handler.postDelayed(next, 3000);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(next);
    }
}
