/*
 * Shows a fixed set of task-type labels as tags in a FlowTagLayout and reports the selected label
 * text through CallInfoListener. The adapter is attached to the layout before the labels are
 * added. The list order sets each tag's position, and those positions are what the selection
 * callback resolves back to labels.
 */
package com.project.renrenlexiang.views.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.project.renrenlexiang.R;
import com.project.renrenlexiang.views.adapter.home.TagAdapter;
import com.project.renrenlexiang.views.widget.tag.FlowTagLayout;
import com.project.renrenlexiang.views.widget.tag.OnTagSelectListener;

import java.util.ArrayList;
import java.util.List;

public class ChooseTypeDialog extends BaseDialog {
    private Context mContext;
    private TagAdapter<String> typeTagAdapter;
    private List<String> typeList = new ArrayList<>();
    private CallInfoListener callInfoListener;

    public ChooseTypeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    public void setCallBackListener(CallInfoListener callBackListener) {
        this.callInfoListener = callBackListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dia_choose_type);

        FlowTagLayout typeLayout = (FlowTagLayout) findViewById(R.id.type_layout);

        typeTagAdapter = new TagAdapter<>(mContext);
        typeTagAdapter.setSelected(-1);
        // single-choice tag mode
        typeLayout.setTagCheckedMode(1);
        typeLayout.setAdapter(typeTagAdapter);
        typeLayout.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, int position, List<Integer> selectedList) {
                // A selection change that leaves nothing selected sends no callback.
                if (selectedList != null && selectedList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    // Labels for all selected positions are joined with no separator; with one
                    // selection, the result is just that label.
                    for (int i : selectedList) {
                        sb.append(parent.getAdapter().getItem(i));
                    }
                    // callInfoListener is not null-checked, so setCallBackListener must be called
                    // before the user can tap a tag.
                    callInfoListener.callBackInfo(sb.toString());
                }
            }
        });

        // Positions 0 to 7 follow this insertion order, and the selection callback's indices refer
        // to them.
        typeList.add("CPA下载");
        typeList.add("注册任务");
        typeList.add("投票任务");
        typeList.add("评论任务");
        typeList.add("点赞任务");
        typeList.add("转发任务");
        typeList.add("关注任务");
        typeList.add("其他任务");
        typeTagAdapter.onlyAddAll(typeList);
    }

    public interface CallInfoListener {
        void callBackInfo(String string);
    }
}
