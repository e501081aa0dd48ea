/*
 * Polling and view-inspection helpers shared by the Robolectric tests; until drains the main
 * looper between checks so work posted back from background threads gets to run.
 */
package com.project.renrenlexiang;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * 各测试共用的等待与查看界面的方法
 */
public final class TestUi {

    private TestUi() {
    }

    /** 放行主线程直到 done 成立（后台线程、网络请求在跑）；约 15 秒后仍不成立则失败 */
    public static void until(BooleanSupplier done) throws InterruptedException {
        // 300 rounds with a 50 ms sleep each give the roughly 15-second limit.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    /** 等到最近一条 Toast 是这段文字 */
    public static void untilToast(String text) throws InterruptedException {
        until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** root 之下有没有 TextView 正好显示这段文字 */
    public static boolean showsText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return true;
        }
        // The instanceof test sits in the loop condition, so a view that is not a group checks no
        // children and falls through to false.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (showsText(((ViewGroup) root).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** 界面上 id 那个 TextView 的文字 */
    public static String text(Activity activity, int id) {
        // Throws if the id is missing or does not belong to a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
