package com.project.renrenlexiang.views.adapter.duty;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.bean.duty.WzzfBean;

import java.util.List;

/**
 * 网赚转发列表（tType 70）：每行显示标题、简介、单价。
 */
public class ForwardAdapter extends BaseQuickAdapter<WzzfBean.ListBean, BaseViewHolder> {

    public ForwardAdapter(Context context, List<WzzfBean.ListBean> data) {
        super(R.layout.ad_duty_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WzzfBean.ListBean item) {
        helper.setText(R.id.item_duty_title, item.Titles)
                .setText(R.id.item_duty_content, item.Content)
                .setText(R.id.item_duty_price, "¥" + item.Price);
    }
}
