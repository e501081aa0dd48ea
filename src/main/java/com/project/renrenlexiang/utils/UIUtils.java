/*
 * showToast shows the toast at once when called on the main thread, and otherwise posts it to the
 * shared main-looper Handler. Background code can therefore call it directly.
 */
package com.project.renrenlexiang.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.project.renrenlexiang.base.MyApplication;

/**
 * UI 工具：全局 Context、主线程 Handler、Toast(任意线程可调)
 */
public class UIUtils {

    private static Handler sHandler;

    public static Context getContext() {
        return MyApplication.getContext();
    }

    /**
     * Synchronized so two threads cannot each create a Handler. The Handler is bound to the main
     * Looper whichever thread asks first.
     */
    public static synchronized Handler getHandle() {
        if (sHandler == null) {
            sHandler = new Handler(Looper.getMainLooper());
        }
        return sHandler;
    }

    public static void showToast(final String msg) {
        // Comparing loopers tells whether the caller is on the main thread. A thread without a
        // Looper gets null and takes the posting path.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        } else {
            getHandle().post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
