/*
 * Checks the editor tab's web page flow. It covers the load of page/editor from a server this test
 * starts and stops itself, the progress bar and refresh state driven by the web view client, and
 * back-key navigation. The test reaches the web view through the fragment's static webView field.
 */
package com.norrozo.shoppingguide.ui.fragment.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app766646.R;
import com.norrozo.shoppingguide.AppTestSupport;
import com.norrozo.shoppingguide.ui.activity.IndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.net.URL;
import java.util.Scanner;

import shopapi.ShopApiServer;

/**
 * The shadow web view records loads, reloads and history but runs no page: the test plays the
 * page callbacks and the history entries a real web view would make.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorSayTabTest {

    @Test
    public void loadsTheEditorPageRefreshesAndGoesBack() throws Exception {
        ShopApiServer server = AppTestSupport.startServer();
        final IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        activity.findViewById(R.id.tv_index_tab_editor).performClick();
        // Polls both conditions, because the field can be set before any URL has been loaded; the
        // limit is twice that of the other waits.
        assertTrue(AppTestSupport.waitUntil(new AppTestSupport.Condition() {
            public boolean holds() {
                return IndexEditorSayFragment.webView != null
                        && shadowOf(IndexEditorSayFragment.webView).getLastLoadedUrl() != null;
            }
        }, 20000));
        View root = activity.getSupportFragmentManager().findFragmentByTag("tab_editor").getView();
        WebView webView = IndexEditorSayFragment.webView;
        ShadowWebView shadow = shadowOf(webView);
        String editorPage = server.baseUrl() + "page/editor";
        assertEquals(editorPage, shadow.getLastLoadedUrl());
        // Reads the page over plain HTTP; the \A delimiter makes the whole stream one token, so
        // next() returns the full HTML, which must link to the goods_1003 page.
        String html = new Scanner(new URL(editorPage).openStream(), "UTF-8").useDelimiter("\\A").next();
        assertTrue(html.contains("<a href=\"" + server.baseUrl() + "page/goods_1003\">高腰阔腿裤</a>"));

        View progress = root.findViewById(R.id.progress_webview_editor_say);
        WebViewClient client = shadow.getWebViewClient();
        client.onPageStarted(webView, editorPage, null);
        assertEquals(View.VISIBLE, progress.getVisibility());
        client.onPageFinished(webView, editorPage);
        assertEquals(View.GONE, progress.getVisibility());

        SwipeToLoadLayout swipe = (SwipeToLoadLayout) root.findViewById(R.id.swipeToLoadLayout);
        // setRefreshing only shows the refresh state and does not call onRefresh, so the test
        // calls the fragment's onRefresh itself.
        swipe.setRefreshing(true);
        ((IndexEditorSayFragment) activity.getSupportFragmentManager().findFragmentByTag("tab_editor")).onRefresh();
        // The refresh must reload the web view once; the next onPageFinished must then end the
        // refresh state.
        assertEquals(1, shadow.getReloadInvocations());
        client.onPageFinished(webView, editorPage);
        assertFalse(swipe.isRefreshing());

        // following a link: the second page goes on the history after the first
        shadow.pushEntryToHistory(editorPage);
        webView.loadUrl(server.baseUrl() + "page/goods_1003");
        // History now holds the editor page and then the goods page, so one back step lands on the
        // editor page.
        shadow.pushEntryToHistory(server.baseUrl() + "page/goods_1003");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The back key goes to the web view, which steps back instead of leaving; true means the
        // key was consumed.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(editorPage, webView.getUrl());
        // Back on the first page there is nothing left to go back to, so the fragment's handler
        // reports the key as not consumed.
        assertFalse(IndexEditorSayFragment.onKeyEvent(KeyEvent.KEYCODE_BACK, back));
        server.stop();
    }
}
