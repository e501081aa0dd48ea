/*
 * Keeps the selection as a list of positions and rebuilds every tag view whenever the adapter
 * reports a change, re-reading each new view's isSelected state on every rebuild. Clicks go
 * through onTagClick, which updates the list, pushes it back into every child's selected flag and
 * reports a copy to the listener.
 */
package com.project.renrenlexiang.views.widget.tag;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;

import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式标签布局：适配器的每一项一个标签，一行放不下就换行（排布用 TagFlowLayout）。
 * 选择模式 setTagCheckedMode：1 单选（点已选的取消），其它为多选；选中的标签 setSelected(true)。
 * 适配器返回的标签若已 isSelected，即为初始选中项。
 */
public class FlowTagLayout extends TagFlowLayout {

    /**
     * Starts at 0, so the layout is multi-select until setTagCheckedMode(1) is called.
     */
    private int mTagCheckMode;
    private ListAdapter mAdapter;
    private OnTagSelectListener mOnTagSelectListener;
    private final List<Integer> mCheckedList = new ArrayList<>();

    private final DataSetObserver mDataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            reloadData();
        }
    };

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTagCheckedMode(int tagMode) {
        mTagCheckMode = tagMode;
    }

    public void setOnTagSelectListener(OnTagSelectListener onTagSelectListener) {
        mOnTagSelectListener = onTagSelectListener;
    }

    public ListAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Needs a non-null adapter, because it is dereferenced at once to register the observer.
     */
    public void setAdapter(ListAdapter adapter) {
        mAdapter = adapter;
        mAdapter.registerDataSetObserver(mDataSetObserver);
        reloadData();
    }

    private void reloadData() {
        // Clearing both the views and the positions first keeps stale selections from surviving a
        // data change.
        removeAllViews();
        mCheckedList.clear();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            final int position = i;
            final View tag = mAdapter.getView(i, null, this);
            if (tag.isSelected()) {
                mCheckedList.add(i);
            }
            addView(tag);
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClick(position);
                }
            });
        }
    }

    private void onTagClick(int position) {
        if (mCheckedList.contains(position)) {
            // Boxing selects remove(Object); remove(int) would treat the position as a list index,
            // so removing position 3 from [3] would throw.
            mCheckedList.remove(Integer.valueOf(position));
        } else {
            if (mTagCheckMode == 1) {
                // Single mode: selection [2] plus a click on 5 gives [5]; clicking 5 again takes
                // the contains branch and leaves [].
                mCheckedList.clear();
            }
            mCheckedList.add(position);
        }
        // Child index equals adapter position because reloadData adds one child per item, in
        // order.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(mCheckedList.contains(i));
        }
        if (mOnTagSelectListener != null) {
            mOnTagSelectListener.onItemSelect(this, position, new ArrayList<>(mCheckedList));
        }
    }
}
