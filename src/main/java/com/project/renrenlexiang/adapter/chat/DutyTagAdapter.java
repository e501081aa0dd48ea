/*
 * Lists a task's tags, showing each Tagbeans item's text in tag_txt of item_duty_tag.
 */
package com.project.renrenlexiang.adapter.chat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.bean.duty.Tagbeans;

import java.util.List;

/**
 * 任务详情：任务标签
 */
public class DutyTagAdapter extends BaseQuickAdapter<Tagbeans, BaseViewHolder> {

    public DutyTagAdapter(List<Tagbeans> data) {
        super(R.layout.item_duty_tag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Tagbeans item) {
        helper.setText(R.id.tag_txt, item.getTags());
    }
}
