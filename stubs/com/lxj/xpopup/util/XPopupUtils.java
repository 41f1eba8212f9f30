// Stands in for XPopup's XPopupUtils (com.lxj.xpopup, not served): screen size.
package com.lxj.xpopup.util;

import android.content.Context;

public class XPopupUtils {

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
