/*
 * List starts as an empty list rather than null. Every field, including Price, stays the string
 * the server sent, and the nested entries are Serializable so they can be passed whole.
 */
package com.project.renrenlexiang.bean.duty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 网赚转发列表（tType 70）：TaskList 的 data，只取列表显示的字段。
 */
public class WzzfBean implements Serializable {
    public List<ListBean> List = new ArrayList<>();

    public static class ListBean implements Serializable {
        public String Tid;
        public String IsAccept;
        public String Titles;
        public String Content;
        public String Price;
    }
}
