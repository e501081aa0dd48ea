package com.project.renrenlexiang.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.project.renrenlexiang.base.BaseBean;
import com.project.renrenlexiang.base.MyApplication;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import de.greenrobot.event.EventBus;

/**
 * 微信支付结果：微信 App 付款后打开本页，结果作为 BaseBean 事件交给
 * BaseTitleActivity.onEventMainThread（付款成功 errcode 200，否则 errmsg），然后关闭
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            BaseBean result = new BaseBean();
            result.errcode = resp.errCode == BaseResp.ErrCode.ERR_OK ? 200 : resp.errCode;
            result.errmsg = resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "已取消支付" : resp.errStr;
            EventBus.getDefault().post(result);
        }
    }
}
