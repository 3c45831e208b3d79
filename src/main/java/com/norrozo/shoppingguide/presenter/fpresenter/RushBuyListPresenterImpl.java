package com.norrozo.shoppingguide.presenter.fpresenter;

import com.norrozo.shoppingguide.presenter.fpresenter.contract.RushBuyListPresenter;
import com.norrozo.shoppingguide.ui.fragment.view.RushBuyListView;

/**
 * 整点抢购商品列表 presenter
 */
public class RushBuyListPresenterImpl implements RushBuyListPresenter {

    private RushBuyListView view;

    public RushBuyListPresenterImpl(RushBuyListView view) {
        this.view = view;
    }

    @Override
    public void setCurrentPosition(int position) {
    }

    @Override
    public void init() {
    }

    @Override
    public void loadData(int requestType) {
    }
}
