/*
 * Personal page contract: load data, open items, clear cache, share, check for updates.
 */
package com.norrozo.shoppingguide.presenter.fpresenter.ipresenter;

/**
 * 我的 presenter
 */
public interface PersonalPresenter {

    void loadData();

    void openPersonalItem(int itemType);

    void clearCache();

    void share();

    void checkUpdate();

    void openTradeItem(int itemType);
}
