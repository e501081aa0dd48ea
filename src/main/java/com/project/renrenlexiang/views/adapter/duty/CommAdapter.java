/*
 * Binds task items into the shared ad_duty_item row layout through BaseQuickAdapter and passes row
 * taps to one optional listener, leaving navigation to whoever registers it.
 */
package com.project.renrenlexiang.views.adapter.duty;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.bean.duty.DutyBean;

import java.util.List;

/**
 * 任务列表：每行显示标题、简介、单价，点击整行回调 itemInfo 进入任务详情。
 */
public class CommAdapter extends BaseQuickAdapter<DutyBean.ListDutyBean, BaseViewHolder> {

    /**
     * Holds at most one listener; setting it again replaces the old one, and while it is null taps
     * are ignored.
     */
    private OnItemInfoCallBackListener listener;

    public CommAdapter(Context context, List<DutyBean.ListDutyBean> data) {
        super(R.layout.ad_duty_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final DutyBean.ListDutyBean item) {
        // Price is shown as-is after the "¥" sign, with no number formatting.
        helper.setText(R.id.item_duty_title, item.Titles)
                .setText(R.id.item_duty_content, item.Content)
                .setText(R.id.item_duty_price, "¥" + item.Price);
        // The listener is read at click time, so one set after binding still receives taps with
        // the row's bound item.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.itemInfo(item);
                }
            }
        });
    }

    public void setOnItemInfoCallBackListenerz(OnItemInfoCallBackListener listener) {
        this.listener = listener;
    }

    public interface OnItemInfoCallBackListener {
        void itemInfo(DutyBean.ListDutyBean bean);
    }
}
