/*
 * Rush-buy round list contract: current position, setup, and loading by request type.
 */
package com.norrozo.shoppingguide.presenter.fpresenter.contract;

/**
 * 整点抢购商品列表 presenter
 */
public interface RushBuyListPresenter {

    void setCurrentPosition(int position);

    void init();

    void loadData(int requestType);
}
