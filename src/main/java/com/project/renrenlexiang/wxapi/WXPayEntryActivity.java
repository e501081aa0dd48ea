/*
 * Hands the launching intent to the shared API object and finishes straight away. Pay responses
 * reach onResp, which turns them into a BaseBean, toasts on success or when nothing subscribes to
 * BaseBean, and posts the bean on the default EventBus.
 */
package com.project.renrenlexiang.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.project.renrenlexiang.base.BaseBean;
import com.project.renrenlexiang.base.MyApplication;
import com.project.renrenlexiang.utils.UIUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import de.greenrobot.event.EventBus;

/**
 * 微信支付结果：微信 App 付款后打开本页，提示结果（支付成功 / 已取消支付 / 失败原因或支付失败），
 * 并作为 BaseBean 事件交给仍开着的支付页 OpenAccountActivity.onEventMainThread
 * （付款成功 errcode 200，否则 errmsg），然后关闭
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.api.handleIntent(getIntent(), this);
        // No layout is ever set; the activity only relays the result.
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            BaseBean result = new BaseBean();
            // Example: ERR_OK becomes 200, a cancel keeps its own code with the message 已取消支付, and
            // any other code keeps the SDK's errStr, which may be empty.
            result.errcode = resp.errCode == BaseResp.ErrCode.ERR_OK ? 200 : resp.errCode;
            result.errmsg = resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "已取消支付" : resp.errStr;
            // 支付页还开着时由它提示失败；付款成功和没有支付页时在这里提示，每个结果只提示一次
            if (result.errcode == 200 || !EventBus.getDefault().hasSubscriberForEvent(BaseBean.class)) {
                UIUtils.showToast(result.errcode == 200 ? "支付成功"
                        : TextUtils.isEmpty(result.errmsg) ? "支付失败" : result.errmsg);
            }
            // Posted in every case, toasted or not, so an open pay page still receives the result.
            EventBus.getDefault().post(result);
        }
    }
}
