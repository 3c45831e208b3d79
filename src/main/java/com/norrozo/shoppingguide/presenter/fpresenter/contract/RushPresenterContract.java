/*
 * Every-rush list contract: first visible position, list setup, and loading by request type.
 */
package com.norrozo.shoppingguide.presenter.fpresenter.contract;

/**
 * 每日疯抢商品列表 presenter
 */
public interface RushPresenterContract {

    void setFirstVisiblePosition(int position);

    void initList();

    void loadGoods(int requestType);
}
