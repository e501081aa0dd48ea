/*
 * Displays a list of image names as thumbnails and builds each full address from a stored prefix
 * at bind time.
 */
package com.project.renrenlexiang.views.adapter.duty;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.utils.SPUtils;
import com.project.renrenlexiang.views.glide.GlideImgManager;

import java.util.List;

/**
 * 任务详情：要分享的图片，地址为图片服务器前缀(SPUtils "urls")加图片名
 */
public class DeatilsPicAdapter extends RecyclerView.Adapter<DeatilsPicAdapter.Holder> {

    private Context mContext;
    /**
     * Kept by reference, so changes the caller makes appear once the adapter is notified.
     */
    private List<String> mUrls;

    public DeatilsPicAdapter(Context context, List<String> urls) {
        mContext = context;
        mUrls = urls;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_deatils_pic, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The prefix is read from SPUtils key "urls" on every bind and joined with no separator,
        // so prefix "img/" and name "a.jpg" give "img/a.jpg".
        String url = SPUtils.getString(mContext, "urls") + mUrls.get(position);
        // The same drawable is shown while loading and on failure.
        GlideImgManager.glideLoader(mContext, url, R.mipmap.duty_deatil_pic, R.mipmap.duty_deatil_pic, holder.pic);
    }

    @Override
    public int getItemCount() {
        return mUrls.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        ImageView pic;

        Holder(View itemView) {
            super(itemView);
            pic = (ImageView) itemView.findViewById(R.id.pic_imge);
        }
    }
}
