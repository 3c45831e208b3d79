/*
 * Ddq goods list contract: position updates, setup, and loading by request type.
 */
package com.norrozo.shoppingguide.presenter.fpresenter.ipresenter;

/**
 * 咚咚抢商品列表 presenter
 */
public interface IDdqGoodsListPresenter {

    void updatePosition(int position);

    void init();

    void loadData(int requestType);
}
