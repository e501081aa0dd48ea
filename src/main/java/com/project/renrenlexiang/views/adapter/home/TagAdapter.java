/*
 * Backs a tag layout with a growing list of items shown as text, using one freshly inflated
 * TextView per item. At most one position is marked, through the view's selected state.
 */
package com.project.renrenlexiang.views.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.project.renrenlexiang.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式标签（FlowTagLayout）的适配器：每项一个文字标签，setSelected 给出初始选中的位置（-1 不选）
 */
public class TagAdapter<T> extends BaseAdapter {

    private final Context mContext;
    /**
     * Only ever grows: onlyAddAll appends and keeps duplicates, and nothing here removes items.
     */
    private final List<T> mDataList = new ArrayList<>();
    /**
     * -1 matches no position, so nothing is selected until setSelected is called.
     */
    private int mSelected = -1;

    public TagAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * This does not call notifyDataSetChanged, so the new selection shows only when views are next
     * built, for example after onlyAddAll.
     */
    public void setSelected(int position) {
        mSelected = position;
    }

    /** 追加数据并刷新 */
    public void onlyAddAll(List<T> datas) {
        mDataList.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused, so every call inflates a new tag.
        TextView tag = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_choose_tag, parent, false);
        // String.valueOf turns any item into its toString text, and a null item into "null".
        tag.setText(String.valueOf(mDataList.get(position)));
        tag.setSelected(position == mSelected);
        return tag;
    }
}
