/*
 * Binds forwarding-task items into the ad_duty_item row and opens the task detail screen directly
 * when a row is tapped.
 */
package com.project.renrenlexiang.views.adapter.duty;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.activity.duty.DtutyDeatilsActivity;
import com.project.renrenlexiang.bean.duty.WzzfBean;

import java.util.List;

/**
 * 网赚转发列表（tType 70）：每行显示标题、简介、单价，点击整行进入任务详情。
 */
public class ForwardAdapter extends BaseQuickAdapter<WzzfBean.ListBean, BaseViewHolder> {

    /**
     * The context kept from the constructor, used to launch the detail screen.
     */
    private Context context;

    public ForwardAdapter(Context context, List<WzzfBean.ListBean> data) {
        super(R.layout.ad_duty_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final WzzfBean.ListBean item) {
        helper.setText(R.id.item_duty_title, item.Titles)
                .setText(R.id.item_duty_content, item.Content)
                .setText(R.id.item_duty_price, "¥" + item.Price);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DtutyDeatilsActivity.class);
                // The detail screen receives the task id under "id".
                intent.putExtra("id", item.Tid);
                // IsAccept is a string parsed to an int for the "accept" extra; a non-numeric
                // value throws NumberFormatException on tap.
                intent.putExtra("accept", Integer.parseInt(item.IsAccept));
                context.startActivity(intent);
            }
        });
    }
}
