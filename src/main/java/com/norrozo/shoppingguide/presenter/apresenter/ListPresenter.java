package com.norrozo.shoppingguide.presenter.apresenter;

/**
 * 列表页 presenter
 */
public class ListPresenter {

    /**
     * 昨日推荐
     */
    public static void loadYesterday() {
    }
}
