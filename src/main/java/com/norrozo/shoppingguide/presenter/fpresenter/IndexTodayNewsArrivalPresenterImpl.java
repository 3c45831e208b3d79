package com.norrozo.shoppingguide.presenter.fpresenter;

import com.norrozo.shoppingguide.presenter.fpresenter.contract.IndexTodayNewsArrivalPresenter;
import com.norrozo.shoppingguide.ui.fragment.view.IndexTodayNewsArrivalView;

/**
 * 今日上新-上新页 presenter
 */
public class IndexTodayNewsArrivalPresenterImpl implements IndexTodayNewsArrivalPresenter {

    private IndexTodayNewsArrivalView view;

    public IndexTodayNewsArrivalPresenterImpl(IndexTodayNewsArrivalView view) {
        this.view = view;
    }

    @Override
    public void updateCurrentPosition(int position) {
    }

    @Override
    public void initList() {
    }

    @Override
    public void loadData() {
    }
}
