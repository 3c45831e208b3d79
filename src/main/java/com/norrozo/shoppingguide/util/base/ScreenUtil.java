/*
 * Delegates both helpers unchanged to util.common.ScreenUtil, so the results match that class
 * exactly: the width in pixels, and dp rounded to pixels.
 */
package com.norrozo.shoppingguide.util.base;

import android.content.Context;

/**
 * 屏幕尺寸, see util.common.ScreenUtil
 */
public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return com.norrozo.shoppingguide.util.common.ScreenUtil.getScreenWidth(context);
    }

    public static int dpToPx(Context context, double dp) {
        return com.norrozo.shoppingguide.util.common.ScreenUtil.dpToPx(context, dp);
    }
}
