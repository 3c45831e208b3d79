package com.norrozo.shoppingguide.presenter.fpresenter;

import com.norrozo.shoppingguide.presenter.fpresenter.contract.RushPresenterContract;
import com.norrozo.shoppingguide.ui.fragment.view.RushListView;

/**
 * 每日疯抢商品列表 presenter
 */
public class RushPresenter implements RushPresenterContract {

    private RushListView view;

    public RushPresenter(RushListView view) {
        this.view = view;
    }

    @Override
    public void setFirstVisiblePosition(int position) {
    }

    @Override
    public void initList() {
    }

    @Override
    public void loadGoods(int requestType) {
    }
}
