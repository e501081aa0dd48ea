/*
 * Receives each FlowTagLayout tag click after the selection list has been updated.
 */
package com.project.renrenlexiang.views.widget.tag;

import java.util.List;

/**
 * 标签选中变化：position 为点的标签，selectedList 为当前选中的全部位置
 */
public interface OnTagSelectListener {
    void onItemSelect(FlowTagLayout parent, int position, List<Integer> selectedList);
}
