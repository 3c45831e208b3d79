package com.norrozo.shoppingguide.presenter.fpresenter;

import com.norrozo.shoppingguide.presenter.fpresenter.contract.NineNineListPresenter;
import com.norrozo.shoppingguide.ui.fragment.view.NineNineListView;

/**
 * 分类/9块9 商品列表 presenter: serves NineNineListFragment (view.NineNineListView) and
 * CommonCategoryListFragment (contract.NineNineListView)
 */
public class NineNineListPresenterImpl implements NineNineListPresenter {

    private NineNineListView listView;
    private com.norrozo.shoppingguide.ui.fragment.contract.NineNineListView categoryView;

    public NineNineListPresenterImpl(NineNineListView view) {
        this.listView = view;
    }

    public NineNineListPresenterImpl(com.norrozo.shoppingguide.ui.fragment.contract.NineNineListView view) {
        this.categoryView = view;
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
