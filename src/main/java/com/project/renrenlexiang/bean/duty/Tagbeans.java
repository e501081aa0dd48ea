/*
 * Wraps a single tag string, set in the constructor and read through getTags.
 */
package com.project.renrenlexiang.bean.duty;

public class Tagbeans {
    String tags;

    public Tagbeans(String tags) {
        this.tags = tags;
    }

    public String getTags() {
        return tags;
    }
}
