/*
 * Editor's-say page contract: back-key handling, setup, page loading and refresh, called by its
 * fragment.
 */
package com.norrozo.shoppingguide.presenter.fpresenter.contract;

import android.view.KeyEvent;

/**
 * 小编说 presenter
 */
public interface IndexEditorSayPresenter {

    /**
     * 返回键: true when the presenter consumed the key (the page went back)
     */
    boolean onKeyDown(int keyCode, KeyEvent event);

    void init();

    void loadPage();

    void refresh();
}
