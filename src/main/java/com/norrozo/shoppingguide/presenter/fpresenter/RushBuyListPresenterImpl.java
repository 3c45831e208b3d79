/*
 * Reuses the ddq round list presenter for a single rush-buy page. It takes the round from the
 * page's indicator. It then hands every list, float-button, error and loading view of its own view
 * to the base list setup.
 */
package com.norrozo.shoppingguide.presenter.fpresenter;

import com.norrozo.shoppingguide.presenter.fpresenter.contract.RushBuyListPresenter;
import com.norrozo.shoppingguide.ui.fragment.view.RushBuyListView;

/**
 * 整点抢购商品列表 presenter: the list of IndexDdqListPresenterImpl for RushBuyGoodsListFragment
 * (DdqActivity's rounds)
 */
public class RushBuyListPresenterImpl extends IndexDdqListPresenterImpl implements RushBuyListPresenter {

    private RushBuyListView view;

    public RushBuyListPresenterImpl(RushBuyListView view) {
        // The base constructor gets null. All views reach the base class later, through initList
        // in init.
        super(null);
        this.view = view;
    }

    @Override
    public void init() {
        // ddq is set first, from the round this page's indicator carries. Then the base list setup
        // receives every view from this view.
        ddq = view.getIndicator().getDdq();
        initList(view.getHostActivity(), view.getRecyclerGoodsList(), view.getLayoutManager(),
                view.getSwipeToLoadLayout(), view.getFloatButtonLayout(), view.getFloatNumLayout(),
                view.getCurrentNumText(), view.getTotalNumText(), view.getToTopLayout(),
                view.getErrorReloadLayout(), view.getErrorReloadButton(), view.getLoadingLayout());
    }
}
