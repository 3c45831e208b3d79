/*
 * Today-news arrival page contract: current position, list setup, and data loading.
 */
package com.norrozo.shoppingguide.presenter.fpresenter.contract;

/**
 * 今日上新-上新页 presenter
 */
public interface IndexTodayNewsArrivalPresenter {

    void updateCurrentPosition(int position);

    void initList();

    void loadData();
}
