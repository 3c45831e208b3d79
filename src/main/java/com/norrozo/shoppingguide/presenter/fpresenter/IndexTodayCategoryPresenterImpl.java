package com.norrozo.shoppingguide.presenter.fpresenter;

import com.norrozo.shoppingguide.presenter.fpresenter.contract.IndexTodayCategoryPresenter;
import com.norrozo.shoppingguide.ui.fragment.view.IndexTodayCategoryView;

/**
 * 今日上新-分类页 presenter
 */
public class IndexTodayCategoryPresenterImpl implements IndexTodayCategoryPresenter {

    private IndexTodayCategoryView view;

    public IndexTodayCategoryPresenterImpl(IndexTodayCategoryView view) {
        this.view = view;
    }

    @Override
    public void updateCurrentPosition(int position) {
    }

    @Override
    public void initList() {
    }

    @Override
    public void initOrderView() {
    }

    @Override
    public void requestData(int requestType) {
    }
}
