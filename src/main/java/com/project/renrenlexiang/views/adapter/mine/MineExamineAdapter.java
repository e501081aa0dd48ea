/*
 * Fills the ad_mine_examine row for each task under review: money, title, content, creation date
 * cut to the day, remaining audit count, and a remaining-copies line built as HTML with an inline
 * image. The img tag's src carries the integer resource id of R.mipmap.mine_examine_wait, and the
 * ImageGetter parses it back into an id to load the drawable. A tap on the top layout reports the
 * item ID through the optional callbackInfo listener. All binding sits in one try block, so a
 * failure is only logged, and the views after the failing step are not updated in that pass.
 */
package com.project.renrenlexiang.views.adapter.mine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.bean.mine.MineExamineBean;
import com.project.renrenlexiang.utils.DateUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

/**
 * 类名：我审核的列表
 */
public class MineExamineAdapter extends BaseQuickAdapter<MineExamineBean.MineDataBean, BaseViewHolder> {

    /**
     * Optional listener; a tap only reports the ID when one has been set.
     */
    private MineExamineAdapter.callbackInfo callbackInfo;
    public void setCallBackListener(callbackInfo callbackInfo){
        this.callbackInfo = callbackInfo;
    }
    /**
     * One field shared by all rows and rebuilt at the start of every convert, so it only ever
     * holds the markup of the row being bound.
     */
    private String content;

    public MineExamineAdapter(Context context, @Nullable List<MineExamineBean.MineDataBean> data){
        super(R.layout.ad_mine_examine,data);
    }

    /**
     * The mContext used below is the field inherited from BaseQuickAdapter; this class declares
     * none of its own.
     */
    @Override
    protected void convert(BaseViewHolder helper, MineExamineBean.MineDataBean item){
        // Html.fromHtml()通过ImageGetter把<img>标签替换成资源图片，用于图文混排展示。
        content = "<img src='" + R.mipmap.mine_examine_wait + "'>" + "\t\t" + "剩余" + item.ResidueNum + "份";

        TextView dutyMoney = helper.getView(R.id.duty_money);
        TextView dutyTitle = helper.getView(R.id.duty_title);
        TextView dutyContent = helper.getView(R.id.duty_content);
        TextView dutyTimes = helper.getView(R.id.duty_times);
        TextView dutySurplus = helper.getView(R.id.duty_surplus);
        TextView dutyRobTxt = helper.getView(R.id.duty_rob_txt);
        AutoLinearLayout topLayout = helper.getView(R.id.top_layout);
        try{
            dutyMoney.setText(item.TotalMoney);
            dutyTitle.setText(item.Title);
            dutyContent.setText(item.Content);
            // Reparses CreateTime from the full timestamp pattern and keeps only the
            // year-month-day part.
            dutyTimes.setText(DateUtils.getFormatDate(item.CreateTime,"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd"));

            //审核份数
            dutyRobTxt.setText(item.ResidueAuditNum);
            dutySurplus.setText(Html.fromHtml(content, new Html.ImageGetter() {
                // The two-argument getDrawable(int, Theme) exists from API 21 on, which is why the
                // annotation is there.
                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                @Override
                public Drawable getDrawable(String source) {
                    // source is the src text, which is the decimal resource id placed into
                    // content. Html.fromHtml calls this synchronously, so a parse failure here is
                    // caught by the surrounding try.
                    int id = Integer.parseInt(source);
                    //根据id从资源文件中获取图片对象
                    Drawable d = mContext.getResources().getDrawable(id,null);
                    //提供图片尺寸
                    d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                    // The bounds set just above give the image its intrinsic size; a drawable with
                    // empty bounds would take no space in the text.
                    return d;
                }
            },null));

            // The listener captures this bind's item, so the ID reported is the one for the data
            // currently shown in the row.
            topLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//跳转
                    if (callbackInfo!=null){
                        callbackInfo.backInfo(item.ID);
                    }
                }
            });
        }catch (Exception e){
            // Any failure in binding is only printed, and the row keeps whatever the steps before
            // the failure had set.
            e.printStackTrace();
        }
    }

    /**
     * 获取ID
     */
    public interface callbackInfo{
        /**
         * Receives the tapped task's ID.
         */
        void backInfo(String info);
    }
}
