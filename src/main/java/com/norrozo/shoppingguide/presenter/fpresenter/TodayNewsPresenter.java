package com.norrozo.shoppingguide.presenter.fpresenter;

import com.norrozo.shoppingguide.ui.fragment.view.TodayNewsView;

/**
 * 今日上新首页 presenter
 */
public class TodayNewsPresenter {

    private TodayNewsView view;

    public TodayNewsPresenter(TodayNewsView view) {
        this.view = view;
    }

    public void initData() {
    }

    public void loadData() {
    }

    public void loadPageData() {
    }

    public void loadDeployGrid() {
    }

    public void toSearch() {
    }

    public void setupTabs() {
    }

    public void loadExtras() {
    }
}
