/*
 * Gives code without a presenter reference a static route to the new-arrivals presenter currently
 * in use. setArrivalPresenter must run before loadYesterday, and the latest presenter set wins.
 */
package com.norrozo.shoppingguide.presenter.apresenter;

import com.norrozo.shoppingguide.presenter.fpresenter.IndexTodayNewsArrivalPresenterImpl;

/**
 * 列表页 presenter
 */
public class ListPresenter {

    /*** 当前的上新列表 (set by its initList) */
    private static IndexTodayNewsArrivalPresenterImpl arrivalPresenter;

    public static void setArrivalPresenter(IndexTodayNewsArrivalPresenterImpl presenter) {
        arrivalPresenter = presenter;
    }

    /**
     * 昨日推荐: appended to the new-arrivals list in use
     */
    public static void loadYesterday() {
        // Delegates to whichever presenter was stored last.
        arrivalPresenter.loadYesterday();
    }
}
