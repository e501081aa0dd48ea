/*
 * A bottom sheet that lets the user pay a recharge amount through Alipay or WeChat. The
 * constructor at once POSTs the amount and stored token to the recharge endpoint, and the parsed
 * reply is kept in responJson. A tap on either option later reads its payment parameters from that
 * reply. Alipay is run by PayTask on a new thread, whose raw result string goes to mHandler on the
 * main thread to be shown as a status toast. WeChat builds a PayReq from the "wxappapiparam"
 * object and sends it through MyApplication.api, and this class does not handle its result.
 */
package com.project.renrenlexiang.views.widget.pop.child;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.MyApplication;
import com.project.renrenlexiang.bean.pay.PayResult;
import com.project.renrenlexiang.utils.LogUtils;
import com.project.renrenlexiang.utils.SPUtils;
import com.project.renrenlexiang.utils.UIUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.IOException;

import me.shaohui.bottomdialog.BaseBottomDialog;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

@SuppressLint("ValidFragment")
public class PayBottomDialog  extends BaseBottomDialog {

    private AutoLinearLayout zfbPayLayout,wxPayLayout;

    /**
     * Set on OkHttp's callback thread by initData and read by both click handlers on the main
     * thread.
     */
    private JSONObject responJson;

    /**
     * A value of -1 skips the recharge request entirely.
     */
    private int payMoney;

    private Context mContext;

    @SuppressLint("ValidFragment")
    public PayBottomDialog(int money,Context context){
        payMoney = money;
        mContext = context;
        // The request starts here, before any view is bound, so its reply may arrive before or
        // after the sheet is shown.
        initData();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dilaog_pay;
    }

    @Override
    public float getDimAmount() {
        return 0.3f;
    }

    @Override
    public void bindView(View v) {
        zfbPayLayout = (AutoLinearLayout)v.findViewById(R.id.zfb_pay);
        wxPayLayout = (AutoLinearLayout)v.findViewById(R.id.wx_pay);

        zfbPayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // pay only starts a worker thread and returns, so dismiss runs before the payment
               // finishes; the outcome arrives later through mHandler.
               pay(responJson.getString("alipayParam"));
               dismiss();
            }
        });


        wxPayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wxPay();
                dismiss();
            }
        });
    }

    private void wxPay(){
            try{
                // fastjson returns null for a missing key, which takes the logging branch instead
                // of building a request.
                JSONObject json = responJson.getJSONObject("wxappapiparam");
                if(null != json){
                    PayReq req = new PayReq();
                    req.appId			= json.getString("appid");
                    req.partnerId		= json.getString("partnerid");
                    req.prepayId		= json.getString("prepayid");
                    req.nonceStr		= json.getString("noncestr");
                    req.timeStamp		= json.getString("timestamp");
                    req.packageValue	= json.getString("package");
                    req.sign			= json.getString("sign");
                    req.extData			= "app data"; // optional
                    MyApplication.api.sendReq(req);
                    dismiss();
                }else{
                    LogUtils.d("PAY_GET", "服务器请求错误");

                }
            }catch(Exception e){
                // Any exception while building or sending the request is only logged, so the user
                // sees no message.
                LogUtils.e("PAY_GET", "异常："+e.getMessage());

            }

    }


    //初始化payInfo
    private void initData(){
        if (payMoney != -1){
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", SPUtils.getString(UIUtils.getContext(), "key_user_token"));
            jsonObject.put("money", payMoney);

            OkHttpClient client = new OkHttpClient();
            // The body carries the token and amount, e.g. {"token":"…","money":50}, and the token
            // is also sent as a header.
            RequestBody body = RequestBody.create(JSON, jsonObject.toString());
            Request request = new Request.Builder()
                    .url("https://api.backend.example/api/payapi/recharge")
                    .header("token", SPUtils.getString(UIUtils.getContext(), "key_user_token"))
                    .post(body)
                    .build();
            // enqueue delivers the callbacks on an OkHttp worker thread, not the main thread.
            client.newCall(request).enqueue(new okhttp3.Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    Log.e("onResponse", "onFailure");
                }

                @Override
                public void onResponse(Call call, Response response)
                        throws IOException {

                    try {
                        responJson = JSONObject.parseObject(response.body().string());

                        // getIntValue yields 0 when "errcode" is absent, so only a positive code
                        // shows the server's "errmsg"; otherwise the reply is kept silently.
                        if (responJson.getIntValue("errcode") > 0) {
                            UIUtils.showToast(responJson.getString("errmsg"));
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }

            });
        }
    }



    //支付宝支付回调
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // Bound to the Looper of the thread that built the dialog; msg.obj is the raw string that
        // PayTask returned, and any status not listed falls to the generic failure toast.
        @Override
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((String) msg.obj);
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            switch (resultStatus){
                case "9000":
                    UIUtils.showToast("支付成功");
                    break;
                case "8000":
                    UIUtils.showToast("正在处理中");
                    break;
                case "4000":
                    UIUtils.showToast("订单支付失败");
                    break;
                case "5000":
                    UIUtils.showToast("重复请求");
                    break;
                case "6001":
                    UIUtils.showToast("已取消支付");
                    break;
                case "6002":
                    UIUtils.showToast("网络连接出错");
                    break;
                case "6004":
                    UIUtils.showToast("正在处理中");
                    break;
                default:
                    UIUtils.showToast("支付失败");
                    break;
            }
        }
    };

    public static final MediaType JSON = MediaType.parse("application/json");

    /**
     * Used as msg.what for the Alipay result message.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;

    //支付宝支付
    private void pay(final String info) {

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // mContext must be an AppCompatActivity, or this cast throws on the worker thread.
                PayTask alipay = new PayTask((AppCompatActivity) mContext);
                // Blocks until the Alipay flow returns its result string.
                String result = alipay.pay(info, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


}
