/*
 * Today-news category page contract: current position, list setup, order view, and loading by
 * request type.
 */
package com.norrozo.shoppingguide.presenter.fpresenter.contract;

/**
 * 今日上新-分类页 presenter
 */
public interface IndexTodayCategoryPresenter {

    void updateCurrentPosition(int position);

    void initList();

    void initOrderView();

    void requestData(int requestType);
}
