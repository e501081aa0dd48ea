/*
 * Generic RecyclerView adapter that owns a list of items and wires a row click listener before
 * handing each bind to the subclass's onBindData.
 */
package com.project.renrenlexiang.views.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 适配器基类：保存数据列表，点击条目回调 OnItemClickListener
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context mContext;
    /**
     * Starts empty and is never null; update replaces it with a copy of the given list.
     */
    protected List<T> mItems = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public BaseRecyclerAdapter(Context context) {
        mContext = context;
    }

    /**
     * 追加数据
     */
    public void addItems(List<T> items) {
        // Appends without notifying the RecyclerView, so callers refresh the view themselves.
        mItems.addAll(items);
    }

    /**
     * 换成新的数据
     */
    public void update(List<T> items) {
        // Because this is a copy, later changes to the caller's list do not reach the adapter;
        // like addItems, it sends no change notice.
        mItems = new ArrayList<>(items);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public void onBindViewHolder(VH holder, final int position) {
        // The listener is read at click time, so one set after binding still receives clicks.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClickListener(view, position);
                }
            }
        });
        // Subclasses implement onBindData rather than overriding this method, which keeps the
        // click wiring in place.
        onBindData(holder, position, mItems.get(position));
    }

    protected abstract void onBindData(VH holder, int position, T item);

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClickListener(View view, int position);
    }
}
