/*
 * Uploads one image asynchronously as a multipart form with the stored upload token and reports
 * through the listener set by setOnUploadCompletionListener. Both callbacks run on OkHttp's
 * thread. A reply counts as success only when it is HTTP-successful and parses to a result with a
 * hash. Any other reply goes to uploadFailture with its raw body.
 */
package com.project.renrenlexiang.base;

import com.alibaba.fastjson.JSON;
import com.project.renrenlexiang.bean.qiu.UploadResult;
import com.project.renrenlexiang.utils.SPUtils;
import com.project.renrenlexiang.utils.UIUtils;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 图片上传(异步)：带上传凭证(SPUtils "key_upload_token")把文件传到图片服务器，
 * 回复 {"hash","key"}，结果在子线程回调给 OnUploadCompletionListener
 */
public class ImageUploadProtocol {

    private static final String UPLOAD_URL = BaseProtocolByGetV2.BASE_URL + "api/SystemApi/UploadImage";

    /**
     * Volatile because the OkHttp callback thread reads it while the caller's thread sets it; set
     * it before uploading, or results are dropped.
     */
    private volatile OnUploadCompletionListener mListener;

    public void uploadSingleImage(File file) {
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("token", SPUtils.getString(UIUtils.getContext(), "key_upload_token"))
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file))
                .build();
        Request request = new Request.Builder().url(UPLOAD_URL).post(body).build();
        // enqueue returns at once, and each upload builds its own client.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (mListener != null) {
                    mListener.uploadFailture(e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the listener check, so it is consumed even when nobody
                // listens.
                String json = response.body().string();
                if (mListener == null) {
                    return;
                }
                // A failed HTTP status skips parsing and leads to the failure path with the raw
                // body.
                UploadResult result = response.isSuccessful() ? JSON.parseObject(json, UploadResult.class) : null;
                // A parsed result without a hash counts as a failure too.
                if (result != null && result.hash != null) {
                    mListener.uploadCompletion(result.hash, result.key);
                } else {
                    mListener.uploadFailture(json);
                }
            }
        });
    }

    public void setOnUploadCompletionListener(OnUploadCompletionListener listener) {
        mListener = listener;
    }

    public interface OnUploadCompletionListener {
        void uploadCompletion(String imageHash, String key);

        void uploadFailture(String error);
    }
}
