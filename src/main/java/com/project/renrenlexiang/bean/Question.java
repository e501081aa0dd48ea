/*
 * Record of one help question and its answer, with a time window, category and author fields. The
 * list screen's click handling sets isOpen to mark the one expanded entry.
 */
package com.project.renrenlexiang.bean;

import com.project.renrenlexiang.base.BaseBean;

public class Question extends BaseBean {
    public String StartTime;
    public String EndTime;
    public String ID;
    public String Question;
    public String AnSwer;
    public String CreateTime;
    public String UserName;
    public String Category;
    public boolean isOpen;

    @Override
    public String toString() {
        // Category is left out of this text.
        return "Question{" +
                "StartTime='" + StartTime + '\'' +
                ", EndTime='" + EndTime + '\'' +
                ", ID='" + ID + '\'' +
                ", Question='" + Question + '\'' +
                ", AnSwer='" + AnSwer + '\'' +
                ", CreateTime='" + CreateTime + '\'' +
                ", UserName='" + UserName + '\'' +
                ", isOpen=" + isOpen +
                '}';
    }
}
