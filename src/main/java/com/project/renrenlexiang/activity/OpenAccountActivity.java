/*
 * Payment screen for the advertiser account-opening fee. onLoadData fetches an AdvertiserModel,
 * and initContentView reads it to show the nickname and fee. It then compares the fee with the
 * cached "usemoney" balance to decide whether balance payment is allowed, and makes the three
 * payment checkboxes mutually exclusive. The pay button shows a loading dialog and follows one of
 * three paths. Balance payment runs on a thread pool. WeChat and Alipay payments first GET the
 * order parameters from payUrl(); WeChat parameters go to the WeChat API, and Alipay parameters go
 * to the Alipay SDK on a new thread, whose result comes back through mHandler. EventBus delivers
 * BaseBean results between onStart and onDestroy.
 */
package com.project.renrenlexiang.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.BaseBean;
import com.project.renrenlexiang.base.BaseTitleActivity;
import com.project.renrenlexiang.base.MyApplication;
import com.project.renrenlexiang.base.SimpleLoadingPager;
import com.project.renrenlexiang.bean.AdvertiserModel;
import com.project.renrenlexiang.bean.PayMessageModel;
import com.project.renrenlexiang.bean.pay.PayResult;
import com.project.renrenlexiang.factory.ThreadPoolProxyFactory;
import com.project.renrenlexiang.protocol.PayAdvertiserProtocol;
import com.project.renrenlexiang.protocol.PayAdvertiserWalletProtocol;
import com.project.renrenlexiang.utils.LogUtils;
import com.project.renrenlexiang.utils.Logger;
import com.project.renrenlexiang.utils.SPUtils;
import com.project.renrenlexiang.utils.SpannableBuilder;
import com.project.renrenlexiang.utils.UIUtils;
import com.project.renrenlexiang.view.dialog.LoadingDialog;
import com.project.renrenlexiang.views.widget.DialogUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.io.IOException;

import okhttp3.Call;

public class OpenAccountActivity extends BaseTitleActivity implements View.OnClickListener {
    // 开户的支付页面
    private TextView tv_memberName;
    private TextView tv_memberTime;
    private TextView tv_price;
    private TextView tv_pay;
    private TextView tv_cancel;
    /**
     * True when the cached balance is not strictly greater than the fee; while true, the balance
     * checkbox refuses to stay checked.
     */
    private boolean balanceShort = false;
    /**
     * Set by onLoadData and read in initContentView; if it is null there, the balance comparison
     * throws and is caught, so no payment method is preselected.
     */
    protected AdvertiserModel advertiserModel;
    private TextView mineKuTxt, mineUseableTxt, mineWxTxt;
    private CheckBox mineYeChek, mineWxChek, minePayChek;
    /**
     * A new dialog is created on each pay() call; every payment path is responsible for dismissing
     * it.
     */
    private LoadingDialog mLoadingDialog;
    /**
     * Shown after the balance text; it is "余额不足" when balanceShort is true and empty otherwise.
     */
    private String payHint = "";
    public static final String KEY_ADVERTISER_MODE = "ADVERTISER_MODE";
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;

    @Override
    protected void onStart() {
        // onStart runs each time the activity becomes visible, and EventBus rejects registering
        // the same subscriber twice, so registration is guarded; the only unregister is in
        // onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onStart();
    }

    @Override
    protected SimpleLoadingPager.LoadedResult onLoadData() {
        PayAdvertiserProtocol protocol = new PayAdvertiserProtocol();
        protocol.setIsCache(false);
        try {
            // Only an IOException turns into the ERROR page; any other exception thrown here
            // propagates out of the method.
            advertiserModel = protocol.loadDataWithToken();
            Logger.e(advertiserModel.toString());

        } catch (IOException e) {
            e.printStackTrace();
            return SimpleLoadingPager.LoadedResult.ERROR;
        }
        return SimpleLoadingPager.LoadedResult.SUCCESS;
    }

    @Override
    protected String initTopTitle() {
        // The title is also reused as the prefix of the fee text, e.g. "开户费用".
        return "开户";
    }

    @Override
    protected View initContentView() {
        View view = View.inflate(this, R.layout.activity_open_account, null);
        tv_pay = (TextView) view.findViewById(R.id.tv_pay);
        tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_price = (TextView) view.findViewById(R.id.tv_price);
        tv_memberName = (TextView) view.findViewById(R.id.tv_memberName);
        tv_memberTime = (TextView) view.findViewById(R.id.tv_memberTime);
        mineKuTxt = (TextView) view.findViewById(R.id.mine_ku_txt);
        mineUseableTxt = (TextView) view.findViewById(R.id.mine_useable_txt);
        mineWxTxt = (TextView) view.findViewById(R.id.mine_wx_txt);
        mineYeChek = (CheckBox) view.findViewById(R.id.mine_ye_chek);
        mineWxChek = (CheckBox) view.findViewById(R.id.mine_wx_chek);
        minePayChek = (CheckBox) view.findViewById(R.id.mine_pay_chek);
        try {

            if (advertiserModel != null) {
                tv_memberName.setText(advertiserModel.getNickName());
                // Builds the fee line as three styled spans: the label, the minVal amount in a
                // highlight color, and "元".
                mineKuTxt.setText(SpannableBuilder.create(this)
                        .append(initTopTitle() + "费用\t", R.dimen.mine_txt3, R.color.white)
                        .append("" + advertiserModel.getMinVal(), R.dimen.mine_txt4, R.color.mine_txt3)
                        .append("元", R.dimen.mine_txt3, R.color.white).build());

            }

            // Example: a cached usemoney of "50" and a minVal of 100 gives 50 > 100, which is
            // false, so balanceShort is true, WeChat is preselected and the hint is shown. An
            // equal balance also counts as short. A missing or non-numeric usemoney makes this
            // throw, which skips the preselection and the balance text.
            if (Double.valueOf(SPUtils.getString(this, "usemoney")) > Double.valueOf(advertiserModel.getMinVal())) {
                balanceShort = false;
            } else {
                balanceShort = true;
            }
            if (balanceShort) {
                payHint = "余额不足";
                // These setChecked calls run before the exclusivity listeners below are attached,
                // so they do not uncheck the other boxes.
                mineWxChek.setChecked(true);
            } else {
                payHint = "";
                mineYeChek.setChecked(true);
            }
            mineYeChek.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (balanceShort) {
                        mineYeChek.setChecked(false);
                        UIUtils.showToast("余额不足");
                    }

                }
            });
            // Shows the raw cached balance string, followed by payHint in its own style.
            mineUseableTxt.setText(SpannableBuilder.create(this)
                    .append("账户余额\t" + SPUtils.getString(this, "usemoney") + "\t\t", R.dimen.mine_txt2, R.color.mine_txt4)
                    .append(payHint, R.dimen.mine_txt, R.color.mine_txt5).build());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Checking any one box unchecks the other two. Unchecking does nothing, so all three can
        // end up unchecked, which onClick rejects. The nested setChecked(false) calls re-enter the
        // other listeners with the box unchecked, so they return without further effect.
        mineYeChek.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mineYeChek.isChecked()) {
                    // 余额不足时不能选余额支付（这个监听替换上面那个）
                    if (balanceShort) {
                        mineYeChek.setChecked(false);
                        UIUtils.showToast("余额不足");
                        return;
                    }
                    minePayChek.setChecked(false);
                    mineWxChek.setChecked(false);

                }
            }
        });
        mineWxChek.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mineWxChek.isChecked()) {
                    minePayChek.setChecked(false);
                    mineYeChek.setChecked(false);
                }

            }
        });
        minePayChek.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (minePayChek.isChecked()) {
                    mineWxChek.setChecked(false);
                    mineYeChek.setChecked(false);
                }
            }
        });

        initEvent();
        return view;

    }

    private void initEvent() {
        tv_pay.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_pay:
                // Payment is started only when at least one method is selected.
                if (mineYeChek.isChecked() || mineWxChek.isChecked() || minePayChek.isChecked()) {
                    pay();
                } else {
                    UIUtils.showToast("亲,你还没有选择支付方式");
                }
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }

    }

    /**
     * The loading dialog is shown before dispatch. Checks run in the order balance, Alipay, then
     * WeChat; the exclusive checkboxes leave at most one of them selected.
     */
    private void pay() {
        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.setProgressText("支付中...");
        mLoadingDialog.showDialog();
        if (mineYeChek.isChecked()) {
            toWalletPay();
        } else if (minePayChek.isChecked()) {
            // 支付宝支付
            initDatas(2);
        } else {
            initDatas(1);
        }
    }



    /**
     * type 1 asks for WeChat parameters and type 2 for Alipay. The user token is sent both as a
     * header and as a query parameter.
     */
    private void initDatas(final int type) {
        String url = payUrl();
        OkHttpUtils
                .get()
                .addHeader("token", SPUtils.getString(UIUtils.getContext(), "key_user_token"))
                .url(url)
                .addParams("token", SPUtils.getString(UIUtils.getContext(), "key_user_token"))
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network failure the dialog is closed with no message.
                        mLoadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mLoadingDialog.dismiss();
                        Log.e("response",response);
                        try {
                            final JSONObject responJson = JSONObject.parseObject(response);
                            // errcode 200 means the order was created, with its parameters in
                            // "data". For WeChat, a data Msg equal to the binding prompt means no
                            // WeChat account is bound, so a dialog leading to SettingsActivity is
                            // shown instead of paying.
                            if (responJson.getInteger("errcode") == 200) {
                                final JSONObject parmsJson = responJson.getJSONObject("data");
                                if (type == 1) {
                                        if("请到设置菜单绑定微信收付款账号".equals(parmsJson.getString("Msg"))){
                                            AlertDialog.Builder builder = new AlertDialog.Builder(OpenAccountActivity.this);
                                            builder.setTitle("提示");
                                            builder.setMessage("请到设置菜单绑定微信收付款账号");
                                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    Intent intent = new Intent();
                                                    intent.setClass(OpenAccountActivity.this, SettingsActivity.class);
                                                    startActivity(intent);
                                                }
                                            });
                                            builder.show();

                                        }else {
                                            wxPay(parmsJson.getJSONObject("WxAppApiparam"));
                                    }
                                } else {
                                    // For Alipay the server returns the whole order string, which
                                    // is passed unchanged to the SDK.
                                    pays(parmsJson.getString("AlipayParam"));
                                }
                            } else {
                                if (type == 1) {
                                    // On failure the same binding prompt is recognized in errmsg
                                    // for WeChat; every other error is shown as a toast.
                                    if("请到设置菜单绑定微信收付款账号".equals(responJson.getString("errmsg"))){
                                        AlertDialog.Builder builder = new AlertDialog.Builder(OpenAccountActivity.this);
                                        builder.setTitle("提示");
                                        builder.setMessage("请到设置菜单绑定微信收付款账号");
                                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                Intent intent = new Intent();
                                                intent.setClass(OpenAccountActivity.this, SettingsActivity.class);
                                                startActivity(intent);
                                            }
                                        });
                                        builder.show();

                                    }else {
                                        UIUtils.showToast(responJson.getString("errmsg"));
                                    }
                                } else {
                                    UIUtils.showToast(responJson.getString("errmsg"));
                                }
                            }
                        } catch (Exception e) {
                            // Parse errors and missing keys end here after the dialog has already
                            // been dismissed, so the user sees no message.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /** 微信、支付宝下单的地址：开户费 */
    protected String payUrl() {
        // Order endpoint for the fee; it is protected, so a subclass can point the WeChat and
        // Alipay flow at another order.
        return "https://api.payserver.example/api/payApi/payAdvertiserment";
    }

    /** 余额支付的请求（子线程）：开户费 */
    protected PayMessageModel payByWallet() throws IOException {
        // Performs network I/O and must be called off the main thread, as WalletPayTask does.
        PayAdvertiserWalletProtocol protocol = new PayAdvertiserWalletProtocol();
        return protocol.loadDataWithToken();
    }

    private void toWXPay() {

    }

    // 余额支付
    private void toWalletPay() {
        WalletPayTask task = new WalletPayTask();
        // Runs on a pooled worker thread because payByWallet() blocks on the network.
        ThreadPoolProxyFactory.getNormalThreadPoolProxy().execute(task);
        return;
    }

    /**
     * 余额支付
     */
    private class WalletPayTask implements Runnable {
        @Override
        public void run() {
            try {
                PayMessageModel model = payByWallet();
                if (model != null) {
                    // UI work on success is posted to the main-thread handler: close the dialog,
                    // show the success dialog, then finish the screen.
                    UIUtils.getHandle().post(new Runnable() {
                        @Override
                        public void run() {
                            mLoadingDialog.cancelDialog();
                            mLoadingDialog.dismiss();
                            DialogUtils.successDialog(OpenAccountActivity.this, "支付成功", "您的订单已经支付成功");

                            finish();
                        }
                    });
                } else {
                    // A null model is treated as a failed balance payment.
                    UIUtils.showToast("余额支付出错了!");
                    mLoadingDialog.dismiss();
                }
            } catch (IOException e) {
                e.printStackTrace();
                // 服务器答错误（如余额不足）时 loadData 抛出：提示原因，关掉“支付中”
                UIUtils.showToast(e.getMessage());
                mLoadingDialog.dismiss();
            }
        }
    }


    public void wxPay(JSONObject json) {
        try {
            if (json != null) {
                PayReq req = new PayReq();
                // Copies the server's WeChat order fields by their lowercase keys into the
                // request. The screen finishes as soon as the request is sent, so the WeChat
                // result is not handled by this activity's code.
                req.appId = json.getString("appid");
                req.partnerId = json.getString("partnerid");
                req.prepayId = json.getString("prepayid");
                req.nonceStr = json.getString("noncestr");
                req.timeStamp = json.getString("timestamp");
                req.packageValue = json.getString("package");
                req.sign = json.getString("sign");
                req.extData = "app data"; // optional
                Logger.d("appId = " + req.appId + "-partnerId = " + req.partnerId + "-prepayId = " + req.prepayId + "-nonceStr = " + req.nonceStr + "-timeStamp = " + req.timeStamp + "-packageValue = " + req.packageValue + "-sign = " + req.sign + "-extData = " + req.extData);
                MyApplication.api.sendReq(req);
                finish();

            } else {
                // A null parameter object only logs; the loading dialog was already dismissed in
                // onResponse.
                LogUtils.d("PAY_GET", "服务器请求错误");
            }
        } catch (Exception e) {
            LogUtils.e("PAY_GET", "异常：" + e.getMessage());
        }

    }

    /**
     * 支付宝支付
     *
     * @param info
     */
    private void pays(final String info) {
        // PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread and hands the
        // result string to mHandler.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(OpenAccountActivity.this);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(info, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created on the main thread during construction, so messages are handled on the main looper.
     * msg.what is not checked, and msg.obj is always read as the Alipay result string.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((String) msg.obj);
            String resultStatus = payResult.getResultStatus();
            // 按支付宝返回的状态码提示支付结果，"9000"为支付成功
            switch (resultStatus) {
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

    @Override
    public void onEventMainThread(BaseBean baseBean) {
        if (baseBean.errcode != 200) {
            UIUtils.showToast(TextUtils.isEmpty(baseBean.errmsg)? "支付失败": baseBean.errmsg);
        }
    }

        @Override
        protected void onDestroy() {
            super.onDestroy();
            // Pairs with the guarded registration in onStart, so events stop after the activity is
            // destroyed.
            EventBus.getDefault().unregister(this);
        }
    }
