/*
 * Loads the FAQ list, sending only the base class's default parameters.
 */
package com.project.renrenlexiang.protocol;

import com.project.renrenlexiang.base.BaseProtocolByGetV2;
import com.project.renrenlexiang.bean.Question;

import java.util.List;

/**
 * 客服：常见问题列表（Category 为空的是通用问题，否则按分类归组）
 */
public class QuestionProtocol extends BaseProtocolByGetV2<List<Question>> {

    @Override
    public String getInterfaceKey() {
        return "api/QuestionApi/QuestionList";
    }
}
