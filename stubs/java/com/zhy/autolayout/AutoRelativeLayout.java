// Replacement for hongyang's AutoLayout AutoRelativeLayout (com.zhy.autolayout, not served by any registry
// here): a plain RelativeLayout usable in XML layouts (no screen-size scaling of its children).
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class AutoRelativeLayout extends RelativeLayout {

    public AutoRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
