/*
 * Downloads image URLs one by one on a new thread with OkHttp, and writes each successful body to
 * a numbered cache file from FileUtils. When all are done, it posts the saved List<File> on the
 * default EventBus for a subscriber to share. The dialog advances once per URL, whether that
 * download worked or not.
 */
package com.project.renrenlexiang.utils;

import android.app.ProgressDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 图片工具
 */
public class PhotoUtils {

    /**
     * 子线程下载图片保存到本地(进度显示在 dialog 上)，完成后用 EventBus 发出保存好的 List&lt;File&gt;；
     * 下载失败的图片跳过
     */
    public static void saveMultiImagesToLocals(final List<String> urls, final ProgressDialog dialog) {
        // Copied before the thread starts, so later changes to the caller's list do not affect the
        // run.
        final List<String> list = new ArrayList<>(urls);
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpClient client = new OkHttpClient();
                List<File> files = new ArrayList<>();
                if (dialog != null) {
                    dialog.setMax(list.size());
                }
                for (int i = 0; i < list.size(); i++) {
                    try {
                        Response response = client.newCall(new Request.Builder().url(list.get(i)).build()).execute();
                        // A non-2xx reply produces no file; the response is still closed below.
                        if (response.isSuccessful()) {
                            File file = FileUtils.createImageFile();
                            FileOutputStream out = new FileOutputStream(file);
                            // Reads the whole image into memory, then writes it in one go.
                            out.write(response.body().bytes());
                            out.close();
                            files.add(file);
                        }
                        response.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (dialog != null) {
                        dialog.setProgress(i + 1);
                    }
                }
                // Posted from this worker thread even when the list is empty, for example when
                // every download failed.
                EventBus.getDefault().post(files);
            }
        }).start();
    }
}
