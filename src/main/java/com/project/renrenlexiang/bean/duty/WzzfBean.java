package com.project.renrenlexiang.bean.duty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 网赚转发列表（tType 70）：TaskList 的 data，与 DutyBean 同形。
 */
public class WzzfBean implements Serializable {
    public String Minute;
    public List<ListBean> List = new ArrayList<>();

    public static class ListBean implements Serializable {
        public String Tid;
        public String Titles;
        public String Content;
        public String Price;
        public String ResidueNum;
    }
}
