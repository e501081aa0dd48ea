/*
 * Builds styled text in a chain. Each append adds one run of text and styles exactly that range
 * with a pixel size and a colour read from resources. The same builder is returned each time, so
 * calls can be chained.
 */
package com.project.renrenlexiang.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

/**
 * 拼接不同字号、颜色的文字：create(context).append(文字, 字号 dimen id, 颜色 color id)...build()
 */
public class SpannableBuilder {

    private final Context mContext;
    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();

    private SpannableBuilder(Context context) {
        mContext = context;
    }

    public static SpannableBuilder create(Context context) {
        return new SpannableBuilder(context);
    }

    public SpannableBuilder append(String text, int dimenId, int colorId) {
        // The range [start, end) covers only the new text. For example, appending "12" after
        // "Total: " styles positions 7 to 9.
        int start = mBuilder.length();
        mBuilder.append(text);
        int end = mBuilder.length();
        mBuilder.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(dimenId)),
                start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(colorId)),
                start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /**
     * Returns the live builder, not a copy, so further appends still change it.
     */
    public SpannableStringBuilder build() {
        return mBuilder;
    }
}
