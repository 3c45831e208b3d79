package com.norrozo.shoppingguide.presenter.fpresenter;

import com.norrozo.shoppingguide.presenter.fpresenter.ipresenter.IDdqGoodsListPresenter;
import com.norrozo.shoppingguide.ui.fragment.iview.IDdqGoodsList;

/**
 * 咚咚抢商品列表 presenter
 */
public class DdqGoodsListPresenter implements IDdqGoodsListPresenter {

    private IDdqGoodsList view;

    public DdqGoodsListPresenter(IDdqGoodsList view) {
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
