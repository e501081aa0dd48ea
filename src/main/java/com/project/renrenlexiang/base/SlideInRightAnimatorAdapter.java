/*
 * Wraps another RecyclerView adapter and passes view creation, binding, item count and view types
 * to it unchanged. It adds one thing: the first time a position beyond any earlier one is bound,
 * that row slides in from the right edge.
 */
package com.project.renrenlexiang.base;

import android.animation.ObjectAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 包装一个 RecyclerView 的适配器：条目第一次出现时从右边滑入，其余交给被包装的适配器
 */
public class SlideInRightAnimatorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private RecyclerView.Adapter mAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Highest position animated so far. It starts at -1 so that position 0 animates on its first
     * bind. It is never reset, so rows scrolled back to, or rebound after a data change, do not
     * animate again.
     */
    private int mLastPosition = -1;

    public SlideInRightAnimatorAdapter(RecyclerView.Adapter adapter, RecyclerView recyclerView) {
        mAdapter = adapter;
        mRecyclerView = recyclerView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return mAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binds first, so the row already shows its data while it moves.
        mAdapter.onBindViewHolder(holder, position);
        if (position > mLastPosition) {
            View view = holder.itemView;
            // Starts the row one list-width to the right and moves it back to 0 over 300 ms. If
            // the RecyclerView has not been laid out yet, getWidth() is 0 and the row does not
            // visibly move.
            ObjectAnimator.ofFloat(view, "translationX", mRecyclerView.getWidth(), 0).setDuration(300).start();
            mLastPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        return mAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return mAdapter.getItemViewType(position);
    }
}
