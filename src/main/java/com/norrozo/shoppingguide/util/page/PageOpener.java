/*
 * Logs the url, then hands it to whichever app handles ACTION_VIEW for it.
 */
package com.norrozo.shoppingguide.util.page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.norrozo.shoppingguide.util.log.LogUtil;

/**
 * 打开页面: an ACTION_VIEW intent for the url; code only labels the caller in the log
 */
public class PageOpener {

    public static void open(Context context, String url, int code) {
        LogUtil.log("PageOpener--code=" + code + "--url-->" + url);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, since there is no task to join.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Throws ActivityNotFoundException when no app accepts the url; nothing here catches it.
        context.startActivity(intent);
    }
}
