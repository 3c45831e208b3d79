/*
 * Shows a server-supplied page in a web view, with a progress bar and pull to refresh. init has to
 * run first: it enables scripts, DOM storage and the wide viewport, and attaches clients that show
 * the bar when a page starts, update it as the page progresses and, when the page finishes, hide
 * it and end the refresh. loadPage asks the server for the URL and loads it; a bad status or a
 * network error ends the loading state and shows a toast. refresh reloads the current page, or
 * falls back to loadPage when nothing has loaded yet.
 */
package com.norrozo.shoppingguide.presenter.fpresenter;

import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.norrozo.shoppingguide.model.response.ResponseEveryRushIntentData;
import com.norrozo.shoppingguide.network.ApiServiceFactory;
import com.norrozo.shoppingguide.network.RequestParamsUtil;
import com.norrozo.shoppingguide.presenter.fpresenter.contract.IndexEditorSayPresenter;
import com.norrozo.shoppingguide.ui.fragment.contract.IndexEditorSayView;

import java.util.HashMap;
import java.util.Map;

import im.delight.android.webview.AdvancedWebView;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 小编说 presenter: the editor page (its URL from the server) in the web view; page loads drive
 * the progress bar and end the pull to refresh
 */
public class IndexEditorSayPresenterImpl implements IndexEditorSayPresenter {

    private IndexEditorSayView view;

    public IndexEditorSayPresenterImpl(IndexEditorSayView view) {
        this.view = view;
    }

    /**
     * 返回键: back in the web view's history when it can
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        AdvancedWebView webView = view.getWebView();
        // Returning true consumes the back key so the host does not also act on it; false hands
        // the key back when there is no history to go back through.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void init() {
        WebSettings settings = view.getWebView().getSettings();
        // Scripts and DOM storage are switched on so script-driven pages can run; the wide
        // viewport together with overview mode fits a wide page to the screen width.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // links open in the web view itself, so back can return to the editor page
        view.getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                view.getProgressBar().setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                // Page finish is the success path that hides the progress bar and stops the
                // refresh spinner.
                loadEnded();
            }
        });
        view.getWebView().setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                view.getProgressBar().setProgress(newProgress);
            }
        });
    }

    @Override
    public void loadPage() {
        // Shown before the URL request, because onPageStarted only fires once the web view itself
        // starts loading.
        view.getProgressBar().setVisibility(View.VISIBLE);
        Map<String, String> params = new HashMap<>();
        params.put("r", RequestParamsUtil.encode("editor/page"));
        ApiServiceFactory.create(ApiServiceFactory.BASE_URL)
                .getEditorPage(RequestParamsUtil.sign(params, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseEveryRushIntentData>() {
                    @Override
                    public void call(ResponseEveryRushIntentData response) {
                        if (response.getStatus() == 0) {
                            // From here the web view's clients set in init take over, and
                            // onPageFinished ends the loading state.
                            view.getWebView().loadUrl(response.getData().getUrl());
                        } else {
                            // A non-zero status is treated like a network error.
                            loadFailed();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        loadFailed();
                    }
                });
    }

    /**
     * 下拉刷新: reloads the page, or asks for its URL again when none was loaded
     */
    @Override
    public void refresh() {
        // getUrl is still null when no URL has ever been loaded, for example after the first URL
        // request failed, so the URL is fetched again instead of reloading.
        if (view.getWebView().getUrl() == null) {
            loadPage();
        } else {
            view.getWebView().reload();
        }
    }

    /**
     * The end state shared by success and failure, so neither the bar nor the spinner is left
     * running.
     */
    private void loadEnded() {
        view.getProgressBar().setVisibility(View.GONE);
        view.getSwipeLayout().setRefreshing(false);
    }

    private void loadFailed() {
        loadEnded();
        // The toast tells the user to pull down to retry, which reaches refresh.
        Toast.makeText(view.getHostActivity(), "加载失败，请下拉重试", Toast.LENGTH_SHORT).show();
    }
}
