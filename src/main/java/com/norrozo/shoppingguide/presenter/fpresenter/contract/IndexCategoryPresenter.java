/*
 * Category goods list contract: track the current position and load the list.
 */
package com.norrozo.shoppingguide.presenter.fpresenter.contract;

/**
 * 分类商品列表 presenter
 */
public interface IndexCategoryPresenter {

    void setCurrentPosition(int position);

    void loadList();
}
