/*
 * Reads the display metrics of the context's resources.
 */
package com.norrozo.shoppingguide.util.common;

import android.content.Context;

/**
 * 屏幕尺寸
 */
public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dpToPx(Context context, double dp) {
        // Adding 0.5 before truncating rounds: 1.5 dp at density 3 is 4.5 + 0.5, giving 5 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
