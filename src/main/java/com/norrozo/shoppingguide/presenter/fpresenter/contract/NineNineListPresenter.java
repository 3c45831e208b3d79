/*
 * Category and 9块9 list contract: current position, setup, and loading by request type.
 */
package com.norrozo.shoppingguide.presenter.fpresenter.contract;

/**
 * 分类/9块9 商品列表 presenter
 */
public interface NineNineListPresenter {

    void setCurrentPosition(int position);

    void init();

    void loadData(int requestType);
}
