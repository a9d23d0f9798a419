/* Stand-in for the sign seek bar library's SignUtils: dp / sp to pixel conversion with the system
 * display metrics. */
package com.zhouyou.view.seekbar;

import android.content.res.Resources;
import android.util.TypedValue;

public class SignUtils {

    public static int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                Resources.getSystem().getDisplayMetrics());
    }

    public static int sp2px(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                Resources.getSystem().getDisplayMetrics());
    }
}
