/*
 * Binds each task the user has published into the ad_mine_push row and wires two actions. Text
 * fields come straight from the item. The status label's text and colour are chosen from
 * TaskState, IsRePeal and DName, and the label's displayed text is read back later as the
 * "typecode" extra. A tap on the top layout starts MinePushListDeatilsActivity with a Bundle
 * holding the item's ID and TaskType, the adapter's mType, that label and IsPause. A tap on the
 * revoke image shows a RevokeDialog, and the item ID is forwarded to the registered
 * callbakLisListener only once the dialog calls back.
 */
package com.project.renrenlexiang.views.adapter.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.activity.mine.MinePushListDeatilsActivity;
import com.project.renrenlexiang.bean.mine.MinePushBean;
import com.project.renrenlexiang.utils.DateUtils;
import com.project.renrenlexiang.views.widget.RevokeDialog;
import com.project.renrenlexiang.views.widget.dialog.HomeStyleDialog;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

/**
 * 类名：我发布的列表
 */
public class MinePushAdapter extends BaseQuickAdapter<MinePushBean.DeatilsBean, BaseViewHolder> {

    /**
     * Optional listener that receives the ID of a task whose revoke dialog confirmed; when it is
     * null the confirmation does nothing here.
     */
    private callbakLisListener callbakLisListener;
    public void setCallBackListener(callbakLisListener callbakLisListener){
        this.callbakLisListener = callbakLisListener;
    }
    private Context mContext;
    /**
     * Fixed at construction and sent unchanged as "staus" for every row.
     */
    private int mType;
    private String content;
    public MinePushAdapter(Context context, @Nullable List<MinePushBean.DeatilsBean> data, int type){
        super(R.layout.ad_mine_push,data);
        mContext = context;
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MinePushBean.DeatilsBean item){
        TextView pushMoney = helper.getView(R.id.push_money);
        TextView pushTitle = helper.getView(R.id.push_title);
        TextView pushContent = helper.getView(R.id.push_content);
        TextView pushTimes = helper.getView(R.id.push_times);
        TextView pushSurplus = helper.getView(R.id.push_surplus);
        TextView pushStatusTxt = helper.getView(R.id.push_status_txt);
        AutoLinearLayout topLayout = helper.getView(R.id.top_layout);
        ImageView revokeImge = helper.getView(R.id.revoke_imge);//撤销

        pushMoney.setText(item.TotalMoney);
        pushTitle.setText(item.Title);
        pushContent.setText("订单编号:\t"+item.TaskCode);
        pushTimes.setText("发布时间:\t"+item.CreateTime);

        pushSurplus.setText(item.ResidueNum);

        // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
        // minimum size first; without them the icon would not appear.
        Drawable drawable= mContext.getResources().getDrawable(R.mipmap.duty_surplus);
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        pushSurplus.setCompoundDrawables(drawable,null,null,null);

        // For example, a ResidueNum of "5" displays as "5份" beside the icon.
        pushSurplus.setText(item.ResidueNum+"份");

        // Trace: a TaskState of "1703" shows DName in mine_txt3 whatever IsRePeal says. Otherwise
        // the colour is status3; an IsRePeal of "1" shows "已撤回", and any other value shows DName,
        // switched back to mine_txt3 when DName is "接单中". equals is called on these fields, so a
        // null value throws.
        if (item.TaskState.equals("1703")){
            pushStatusTxt.setTextColor(mContext.getResources().getColor(R.color.mine_txt3));
            pushStatusTxt.setText(item.DName);
        }else{
            pushStatusTxt.setTextColor(mContext.getResources().getColor(R.color.status3));
            if (item.IsRePeal.equals("1")){//1=已撤销
                pushStatusTxt.setText("已撤回");
            }else{
                if (item.DName.equals("接单中")){
                    pushStatusTxt.setTextColor(mContext.getResources().getColor(R.color.mine_txt3));
                }
                pushStatusTxt.setText(item.DName);
            }
        }

        pushTimes.setText(DateUtils.getFormatDate(item.CreateTime,"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd"));

        topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//跳转
                // The label is read at tap time, so it carries the text chosen above, for example
                // "已撤回" for a revoked task.
                String typeCode = pushStatusTxt.getText().toString().trim();//任务状态
                Bundle bd=new Bundle();
                bd.putString("code",item.ID);
                bd.putString("type",item.TaskType);//任务类型
                bd.putInt("staus",mType);
                bd.putString("typecode",typeCode);
                // IsPause is passed as an int under the key "index".
                bd.putInt("index",item.IsPause);//判断是否为暂停
                Intent intent = new Intent();
                intent.putExtras(bd);
                intent.setClass(mContext, MinePushListDeatilsActivity.class);
                mContext.startActivity(intent);
            }
        });
        revokeImge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh dialog is built on each tap.
                RevokeDialog dialog = new RevokeDialog(mContext, R.style.basedialog_style);
                dialog.show();
                // The code the dialog supplies is ignored; the captured item's ID is forwarded
                // instead.
                dialog.setCallBackListener(new HomeStyleDialog.CallInfoListener() {
                    @Override
                    public void callBackInfo(String code) {
                        if (callbakLisListener!=null){
                            callbakLisListener.callBackInfo(item.ID);
                        }
                    }
                });
            }
        });
    }

    /**
     * 获取ID
     */
    public interface callbakLisListener{
        /**
         * Receives the ID of the task to revoke.
         */
        void callBackInfo(String info);
    }
}
