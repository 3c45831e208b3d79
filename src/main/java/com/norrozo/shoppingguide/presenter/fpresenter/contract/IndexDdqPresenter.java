/*
 * Contract for the ddq home page, whose single call loads its data.
 */
package com.norrozo.shoppingguide.presenter.fpresenter.contract;

/**
 * 咚咚抢首页 presenter
 */
public interface IndexDdqPresenter {

    void loadData();
}
