/*
 * Binds one FAQ row: it shows the question and answer text, and hides the answer while the
 * Question is closed. A click does not toggle the row itself; it hands the wanted new state to the
 * listener, which must update the data and rebind.
 */
package com.project.renrenlexiang.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.bean.Question;

/**
 * 常见问题的一行：显示问题，isOpen 时显示答案；点击一行把"打开/收起"交给 OnItemClickListener
 */
public class QuestionHolder extends RecyclerView.ViewHolder {

    private TextView mTvQuestion;
    private TextView mTvAnswer;

    public QuestionHolder(View itemView) {
        super(itemView);
        mTvQuestion = (TextView) itemView.findViewById(R.id.tv_question);
        mTvAnswer = (TextView) itemView.findViewById(R.id.tv_answer);
    }

    public void setData(final Question question, final OnItemClickListener listener) {
        mTvQuestion.setText(question.Question);
        mTvAnswer.setText(question.AnSwer);
        // Visibility is set on every bind because holders are recycled; otherwise a row reused
        // from an open question would keep its answer showing.
        mTvAnswer.setVisibility(question.isOpen ? View.VISIBLE : View.GONE);
        // Each bind installs a new click listener, replacing the one from the row's previous item.
        // The listener passed in must not be null, or a click throws.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 传入点击后的状态：打开的收起，收起的打开
                listener.onItemClick(question, !question.isOpen);
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(Question question, boolean isOpen);
    }
}
