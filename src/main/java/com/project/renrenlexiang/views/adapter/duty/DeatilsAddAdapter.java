/*
 * Shows the screenshot slots of a task detail page. Each string is loaded as an image with Glide,
 * and only entries that look like local file paths get a visible delete mark. A tap on that mark
 * reports the position and the whole backing list to the registered callback; the adapter itself
 * removes nothing. Taps on a row go through BaseRecyclerAdapter's item click listener.
 */
package com.project.renrenlexiang.views.adapter.duty;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.views.base.BaseRecyclerAdapter;
import com.project.renrenlexiang.views.glide.GlideImgManager;

import java.util.List;

/**
 * 任务详情：上传截图(最多三张)。加号图是 android.resource 路径；
 * 选中的本地图片右上角有删除，点删除回调 callBackInfoLIstener
 */
public class DeatilsAddAdapter extends BaseRecyclerAdapter<String, DeatilsAddAdapter.Holder> {

    private callBackInfoLIstener mCallBackInfoLIstener;

    public DeatilsAddAdapter(Context context) {
        super(context);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_deatils_add, parent, false));
    }

    @Override
    protected void onBindData(Holder holder, final int position, String item) {
        // The placeholder and the error image are the same, so a failed load looks like an empty
        // slot.
        GlideImgManager.glideLoader(mContext, item, R.mipmap.duty_deatil_pic, R.mipmap.duty_deatil_pic, holder.pic);
        boolean isLocal = !item.contains("android.resource://") && !item.contains("http");
        holder.close.setVisibility(isLocal ? View.VISIBLE : View.GONE);
        holder.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallBackInfoLIstener != null) {
                    // The position is the one captured at bind time, and mItems is passed as the
                    // live list, not a copy.
                    mCallBackInfoLIstener.callInfo(position, mItems);
                }
            }
        });
    }

    /**
     * Holds a single listener; a new call replaces the previous one.
     */
    public void setOncallbakcListener(callBackInfoLIstener listener) {
        mCallBackInfoLIstener = listener;
    }

    public interface callBackInfoLIstener {
        void callInfo(int position, List<String> list);
    }

    static class Holder extends RecyclerView.ViewHolder {
        ImageView pic;
        ImageView close;

        Holder(View itemView) {
            super(itemView);
            pic = (ImageView) itemView.findViewById(R.id.add_pic);
            close = (ImageView) itemView.findViewById(R.id.add_close);
        }
    }
}
