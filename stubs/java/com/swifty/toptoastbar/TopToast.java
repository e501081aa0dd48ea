// Replacement for toptoastbar's TopToast (com.swifty.toptoastbar, not served by any registry here):
// only what the app calls (construction), plus show() to put a message at the top of the screen.
package com.swifty.toptoastbar;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class TopToast {

    private final Context mContext;

    public TopToast(Context context) {
        mContext = context;
    }

    public void show(CharSequence text) {
        Toast toast = Toast.makeText(mContext, text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();
    }
}
