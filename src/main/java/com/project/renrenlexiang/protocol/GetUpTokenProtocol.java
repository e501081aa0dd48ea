/*
 * Requests an image upload token. A caller can name a bucket through setIsSelfSetUrl and
 * setReqParams, and both must be set before loading because initReqParmasMap reads them when it
 * builds the parameters. storeTaskImageToken runs this sequence for "taskserver" and saves the
 * result.
 */
package com.project.renrenlexiang.protocol;

import com.project.renrenlexiang.base.BaseProtocolByGetV2;
import com.project.renrenlexiang.bean.UpTokenResult;
import com.project.renrenlexiang.utils.SPUtils;
import com.project.renrenlexiang.utils.UIUtils;

import java.io.IOException;
import java.util.Map;

/**
 * 获取图片上传凭证
 * <p>
 * setIsSelfSetUrl(true) 时用 setReqParams 给出的存储空间名(如 "taskserver")作 bucket 参数
 */
public class GetUpTokenProtocol extends BaseProtocolByGetV2<UpTokenResult> {

    private boolean isSelfSetUrl;
    /**
     * Defaults to "", so turning the flag on without a name sends an empty bucket.
     */
    private String reqParams = "";

    @Override
    public String getInterfaceKey() {
        return "api/SystemApi/GetUpToken";
    }

    @Override
    public void initReqParmasMap(Map<String, Object> parmasMap) {
        super.initReqParmasMap(parmasMap);
        if (isSelfSetUrl) {
            parmasMap.put("bucket", reqParams);
        }
    }

    public void setIsSelfSetUrl(boolean isSelfSetUrl) {
        this.isSelfSetUrl = isSelfSetUrl;
    }

    public void setReqParams(String reqParams) {
        this.reqParams = reqParams;
    }

    /**
     * 取任务图片空间("taskserver")的上传凭证，存作 SPUtils "key_upload_token"，ImageUploadProtocol 上传时带上
     */
    public static void storeTaskImageToken() throws IOException {
        GetUpTokenProtocol protocol = new GetUpTokenProtocol();
        protocol.setIsSelfSetUrl(true);
        protocol.setReqParams("taskserver");
        // Makes a blocking network request, so call it off the main thread. An IOException
        // propagates and leaves the stored token unchanged.
        SPUtils.putString(UIUtils.getContext(), "key_upload_token", protocol.loadData("").token);
    }

    /**
     * @param index 不参与请求
     */
    public UpTokenResult loadData(String index) throws IOException {
        return loadData();
    }
}
