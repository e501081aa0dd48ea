/*
 * Binds each reviewer entry into the ad_mine_exa_mine_deatils row: an avatar loaded through
 * GlideImgManager from a stored URL prefix plus the item's HeadImgUrl, the nickname, and a star
 * label that getGradeRate derives from GradeRate. A tap on the row's top layout passes the item's
 * TlID to whatever listener setCallBackListener registered. The adapter does no navigation itself.
 * getGradeRate is static and reads no adapter state.
 */
package com.project.renrenlexiang.views.adapter.mine;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.bean.mine.MineExaMineDeatilsBean;
import com.project.renrenlexiang.utils.SPUtils;
import com.project.renrenlexiang.views.glide.GlideImgManager;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

/**
 * 类名：从我审核的列表
 */
public class MineExaMineDeatilsAdapter extends BaseQuickAdapter<MineExaMineDeatilsBean.ListBean, BaseViewHolder> {
    /**
     * Context from the constructor; convert uses it for the stored URL prefix lookup and for image
     * loading.
     */
    private Context mContext;

    /**
     * Optional listener, read at click time, so it can be set or replaced after rows are bound;
     * taps are ignored while it is null.
     */
    private MineExaMineDeatilsAdapter.callbackInfo callbackInfo;
    public void setCallBackListener(callbackInfo callbackInfo){
        this.callbackInfo = callbackInfo;
    }

    public MineExaMineDeatilsAdapter(Context context, @Nullable List<MineExaMineDeatilsBean.ListBean> data){
        super(R.layout.ad_mine_exa_mine_deatils,data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MineExaMineDeatilsBean.ListBean item){
        ImageView mineExaUser = helper.getView(R.id.mine_exa_user);
        TextView mineExaName = helper.getView(R.id.mine_exa_name);
        TextView mineExaIntro = helper.getView(R.id.mine_exa_intro);
        AutoLinearLayout topLayout = helper.getView(R.id.top_layout);

        //加载图片，名称
        GlideImgManager.glideLoader(mContext,
                SPUtils.getString(mContext,"headimgurls")+item.HeadImgUrl,
                R.mipmap.mine_user_deaulf, R. mipmap.mine_user_deaulf, mineExaUser,0);
        mineExaName.setText(item.NickName);
        // GradeRate arrives as text and nothing here catches a parse failure: a non-numeric value
        // throws NumberFormatException, and "3.7" becomes 四星级.
        mineExaIntro.setText("\t\t好评星级:"+getGradeRate(Float.parseFloat(item.GradeRate)));

        // A new listener is created on each bind and captures that bind's item, so a recycled row
        // reports the item it was last bound to.
        topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//跳转
                if (callbackInfo!=null){
                    callbackInfo.backInfo(item.TlID);
                }
            }
        });
    }

    /**
     * The bands are half-open and do not overlap, so at most one assignment runs: 1.49 gives 一星级,
     * 1.5 gives 二星级, 4.49 gives 四星级 and 4.5 or more gives 五星级. A negative value or NaN matches no
     * band and returns the empty string.
     */
    public static String  getGradeRate(float gradeRate){
        String light = "";
        if(gradeRate>=0&&gradeRate<1.5){
            light="一星级";
        }
        if(gradeRate>=1.5&&gradeRate<2.5){
            light="二星级";
        }
        if(gradeRate>=2.5&&gradeRate<3.5){
            light="三星级";
        }
        if(gradeRate>=3.5&&gradeRate<4.5){
            light="四星级";
        }
        if(gradeRate>=4.5){
            light="五星级";
        }
        return light;
    }

    /**
     * 获取ID
     */
    public interface callbackInfo{
        /**
         * Receives the tapped item's TlID.
         */
        void backInfo(String info);
    }
}
