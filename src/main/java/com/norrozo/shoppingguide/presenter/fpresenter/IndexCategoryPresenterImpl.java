package com.norrozo.shoppingguide.presenter.fpresenter;

import com.norrozo.shoppingguide.presenter.fpresenter.contract.IndexCategoryPresenter;
import com.norrozo.shoppingguide.ui.fragment.contract.IndexCategoryView;

/**
 * 分类商品列表 presenter
 */
public class IndexCategoryPresenterImpl implements IndexCategoryPresenter {

    private IndexCategoryView view;

    public IndexCategoryPresenterImpl(IndexCategoryView view) {
        this.view = view;
    }

    @Override
    public void setCurrentPosition(int position) {
    }

    @Override
    public void loadList() {
    }
}
