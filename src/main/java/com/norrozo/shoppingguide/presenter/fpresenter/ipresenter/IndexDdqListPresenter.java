/*
 * Ddq round goods list contract: position updates, setup, and loading by request type.
 */
package com.norrozo.shoppingguide.presenter.fpresenter.ipresenter;

/**
 * 咚咚抢场次商品列表 presenter
 */
public interface IndexDdqListPresenter {

    void updatePosition(int position);

    void init();

    void loadData(int requestType);
}
