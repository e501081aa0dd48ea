// Replacement for hongyang's AutoLayout AutoLinearLayout (com.zhy.autolayout, not served by any registry
// here): a plain LinearLayout usable in XML layouts (no screen-size scaling of its children).
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AutoLinearLayout extends LinearLayout {

    public AutoLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
