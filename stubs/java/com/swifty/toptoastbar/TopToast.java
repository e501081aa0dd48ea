// Replacement for toptoastbar's TopToast (com.swifty.toptoastbar, not served by any registry here):
// only what the app calls (construction; the app shows nothing through it).
package com.swifty.toptoastbar;

import android.content.Context;

public class TopToast {

    public TopToast(Context context) {
    }
}
