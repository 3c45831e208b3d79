/*
 * Runs one round's goods list: reads the round tag and every list widget from the IDdqGoodsList
 * view, then hands them to the inherited initList.
 */
package com.norrozo.shoppingguide.presenter.fpresenter;

import com.norrozo.shoppingguide.presenter.fpresenter.ipresenter.IDdqGoodsListPresenter;
import com.norrozo.shoppingguide.ui.fragment.iview.IDdqGoodsList;

/**
 * 咚咚抢商品列表 presenter: the list of IndexDdqListPresenterImpl for DdqGoodsListFragment, whose
 * type tag is the round's offset
 */
public class DdqGoodsListPresenter extends IndexDdqListPresenterImpl implements IDdqGoodsListPresenter {

    private IDdqGoodsList view;

    public DdqGoodsListPresenter(IDdqGoodsList view) {
        // The parent gets null; this class keeps its own IDdqGoodsList and draws every widget from
        // it.
        super(null);
        this.view = view;
    }

    @Override
    public void init() {
        // ddq is set before initList wires up the list and before any page is requested.
        ddq = view.getTypeTag();
        initList(view.getHostActivity(), view.getRecyclerGoodsList(), view.getLayoutManager(), view.getSwipeLayout(),
                view.getFloatButtonLayout(), view.getFloatNumLayout(), view.getCurrentNumText(),
                view.getTotalNumText(), view.getToTopLayout(), view.getErrorReloadLayout(),
                view.getErrorReloadButton(), view.getLoadingLayout());
    }
}
