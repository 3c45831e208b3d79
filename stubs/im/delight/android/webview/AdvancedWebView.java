/*
 * Stand-in for the AdvancedWebView library (im.delight.android.webview, not served by any
 * registry): a WebView whose onResume/onPause also resume/pause its timers. Only the members this
 * app calls.
 */
package im.delight.android.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 随页面显示/隐藏恢复/暂停的 WebView
 */
public class AdvancedWebView extends WebView {

    public AdvancedWebView(Context context) {
        super(context);
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeTimers();
    }

    @Override
    public void onPause() {
        pauseTimers();
        super.onPause();
    }
}
