/*
 * Shows the FAQ list from a caller's list of Question items, one QuestionHolder per row. Every
 * holder reports clicks through the shared mClick, which passes them on to whatever listener is
 * set at the time of the click.
 */
package com.project.renrenlexiang.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.bean.Question;
import com.project.renrenlexiang.holder.QuestionHolder;

import java.util.List;

/**
 * 常见问题列表
 */
public class QuestionAdapter extends RecyclerView.Adapter<QuestionHolder> {

    /**
     * The caller's list itself, not a copy; changes show up only after the caller notifies the
     * adapter.
     */
    private List<Question> mDatas;
    private QuestionHolder.OnItemClickListener mListener;
    /**
     * 点击时才取 mListener：条目可能在 setOnItemClickListener 之前就已绑定
     */
    private QuestionHolder.OnItemClickListener mClick = new QuestionHolder.OnItemClickListener() {
        @Override
        public void onItemClick(Question question, boolean isOpen) {
            if (mListener != null) {
                mListener.onItemClick(question, isOpen);
            }
        }
    };

    public QuestionAdapter(List<Question> datas) {
        mDatas = datas;
    }

    public void setOnItemClickListener(QuestionHolder.OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public QuestionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuestionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question, parent, false));
    }

    @Override
    public void onBindViewHolder(QuestionHolder holder, int position) {
        // Every row gets the same forwarding listener, so a listener set later still reaches rows
        // that were bound earlier.
        holder.setData(mDatas.get(position), mClick);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
