/*
 * Runs a blocking GET and returns the reply's "data" as the subclass's type argument. loadData
 * collects parameters into a new map on each call, sends them as query values with the stored
 * token header, and passes the body to parseJson. parseJson rejects bad JSON and non-200 errcodes,
 * then reads T from the subclass's declared generic type. All requests share one lazily created
 * OkHttpClient.
 */
package com.project.renrenlexiang.base;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.project.renrenlexiang.utils.SPUtils;
import com.project.renrenlexiang.utils.UIUtils;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * GET 请求协议基类(同步，在子线程调用)：
 * 地址为 BASE_URL + getInterfaceKey()，initReqParmasMap 放入的参数拼成查询串，
 * 保存的令牌(SPUtils "key_user_token")放在请求头 "token"；回复 JSON 的 "data" 解析成 T。
 * 网络出错、HTTP 出错或 errcode 不是 200 时抛 IOException。
 */
public abstract class BaseProtocolByGetV2<T> {

    public static final String BASE_URL = "https://api.tasks.example/";

    private static OkHttpClient sClient;

    /**
     * Synchronized so that threads calling loadData at once still end up with one shared client.
     */
    private static synchronized OkHttpClient getClient() {
        if (sClient == null) {
            sClient = new OkHttpClient();
        }
        return sClient;
    }

    public T loadData() throws IOException {
        Map<String, Object> parmasMap = new HashMap<>();
        initReqParmasMap(parmasMap);
        HttpUrl.Builder urlBuilder = HttpUrl.parse(BASE_URL + getInterfaceKey()).newBuilder();
        for (Map.Entry<String, Object> entry : parmasMap.entrySet()) {
            // Each value becomes text through String.valueOf, so a null value is sent as "null";
            // HttpUrl does the encoding.
            urlBuilder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }
        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .header("token", SPUtils.getString(UIUtils.getContext(), "key_user_token"))
                .get()
                .build();
        // execute blocks until the reply arrives, so this must not run on the main thread.
        Response response = getClient().newCall(request).execute();
        try {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            // The body is read before the finally block closes the response.
            return parseJson(response.body().string());
        } finally {
            response.close();
        }
    }

    private T parseJson(String json) throws IOException {
        JSONObject jsonObject;
        try {
            jsonObject = JSON.parseObject(json);
        } catch (RuntimeException e) {
            throw new IOException("bad json", e);
        }
        // A reply with no errcode reads as 0 and is treated as an error.
        if (jsonObject.getIntValue("errcode") != 200) {
            throw new IOException(jsonObject.getString("errmsg"));
        }
        // Needs a direct subclass with a concrete type, such as extends BaseProtocolByGetV2 with
        // MinePushBean, which makes T MinePushBean. A generic or deeper subclass fails this cast.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        // 经解析器解析：bean 的非静态内部类（如 MinePushBean.DeatilsBean）也能建出
        return type == String.class ? (T) jsonObject.getString("data") : JSON.parseObject(jsonObject.getString("data"), type);
    }

    /** 接口路径，如 "api/TaskApi/OrderLoad" */
    public abstract String getInterfaceKey();

    /** 放入请求参数 */
    public void initReqParmasMap(Map<String, Object> parmasMap) {
    }
}
