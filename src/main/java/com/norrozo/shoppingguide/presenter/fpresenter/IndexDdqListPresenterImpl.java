package com.norrozo.shoppingguide.presenter.fpresenter;

import com.norrozo.shoppingguide.presenter.fpresenter.ipresenter.IndexDdqListPresenter;
import com.norrozo.shoppingguide.ui.fragment.iview.IndexDdqList;

/**
 * 咚咚抢场次商品列表 presenter
 */
public class IndexDdqListPresenterImpl implements IndexDdqListPresenter {

    private IndexDdqList view;

    public IndexDdqListPresenterImpl(IndexDdqList view) {
        this.view = view;
    }

    @Override
    public void updatePosition(int position) {
    }

    @Override
    public void init() {
    }

    @Override
    public void loadData(int requestType) {
    }
}
