/*
 * A clickable text view that counts down from three seconds, calling onStartCount once at start
 * and onFinishCount when the count runs out. The counting runs on a Handler created with the view,
 * which reposts one Runnable each second.
 */
package com.project.renrenlexiang.views.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 启动页的跳过倒计时：start 后显示“跳过 N”，每秒减一，到 0 时回调 onFinishCount。
 */
public class CountDownView extends TextView {

    private static final int SECONDS = 3;

    private int left;
    private CountDownTimerListener listener;
    private Handler handler = new Handler();
    private Runnable tick = new Runnable() {
        @Override
        public void run() {
            // The check comes before drawing. After start, the view shows 3, 2 and 1 at 0, 1 and 2
            // seconds, and the finish callback fires at 3 seconds with the text left at "跳过 1".
            if (left <= 0) {
                if (listener != null) {
                    listener.onFinishCount();
                }
                return;
            }
            setText("跳过 " + left);
            left--;
            handler.postDelayed(this, 1000);
        }
    };

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void start() {
        // Resets to 3 on each call, and tick runs at once so the first number appears without a
        // delay.
        left = SECONDS;
        if (listener != null) {
            listener.onStartCount();
        }
        tick.run();
    }

    public void setCountDownTimerListener(CountDownTimerListener listener) {
        this.listener = listener;
    }

    public interface CountDownTimerListener {
        void onStartCount();

        void onFinishCount();
    }
}
