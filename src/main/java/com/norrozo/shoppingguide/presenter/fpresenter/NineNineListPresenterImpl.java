/*
 * Builds goods/list requests for the nine-nine tabs and for category pages, on top of
 * GoodsListPresenter's shared list paging. Each public constructor sets either listView or
 * categoryView; init reads the tag and the widgets from whichever is set and registers this object
 * as the order listener. onOrderChange stores the new order, scrolls to the top and reloads.
 * params then sends that order with a 9.9 price cap, widens it to 9.91 through 19.9 on the second
 * nine-nine tab, or adds the tag as cid when there is no listView.
 */
package com.norrozo.shoppingguide.presenter.fpresenter;

import com.dataoke.shoppingguide.app766646.R;
import com.norrozo.shoppingguide.presenter.fpresenter.contract.NineNineListPresenter;
import com.norrozo.shoppingguide.ui.fragment.view.NineNineListView;
import com.norrozo.shoppingguide.ui.widget.GoodsListOrderByView;

import java.util.HashMap;
import java.util.Map;

/**
 * 分类/9块9 商品列表 presenter: serves NineNineListFragment (view.NineNineListView) and
 * CommonCategoryListFragment (contract.NineNineListView); the order view reorders the list
 */
public class NineNineListPresenterImpl extends GoodsListPresenter
        implements NineNineListPresenter, GoodsListOrderByView.OnOrderChangeListener {

    private NineNineListView listView;
    /**
     * Set by the other public constructor, so each public constructor leaves exactly one of the
     * two view fields non-null; the protected constructor sets neither.
     */
    private com.norrozo.shoppingguide.ui.fragment.contract.NineNineListView categoryView;
    /*** 列表标记: a nine-nine tab's name, or a category page's cid */
    protected String tag;
    /**
     * Starts as "default", so the first request carries an order before any change is made.
     */
    private String order = "default";

    /*** for IndexCategoryPresenterImpl, which builds its list itself */
    protected NineNineListPresenterImpl() {
    }

    public NineNineListPresenterImpl(NineNineListView view) {
        this.listView = view;
    }

    public NineNineListPresenterImpl(com.norrozo.shoppingguide.ui.fragment.contract.NineNineListView view) {
        this.categoryView = view;
    }

    @Override
    public void init() {
        // Only listView decides the branch; categoryView is used whenever listView is null.
        if (listView != null) {
            tag = listView.getCategoryTag();
            initList(listView.getHostActivity(), listView.getRecyclerGoodsList(), listView.getLayoutManager(),
                    listView.getSwipeToLoadLayout(), listView.getFloatButtonLayout(), listView.getFloatNumLayout(),
                    listView.getCurrentNumText(), listView.getTotalNumText(), listView.getToTopLayout(),
                    listView.getErrorReloadLayout(), listView.getErrorReloadButton(), listView.getLoadingLayout());
            listView.getOrderView().setOnOrderChangeListener(this);
        } else {
            tag = categoryView.getCategoryTag();
            initList(categoryView.getHostActivity(), categoryView.getRecyclerView(), categoryView.getLayoutManager(),
                    categoryView.getSwipeToLoadLayout(), categoryView.getFloatButtonLayout(), categoryView.getFloatNumLayout(),
                    categoryView.getCurrentNumText(), categoryView.getTotalNumText(), categoryView.getToTopLayout(),
                    categoryView.getErrorLayout(), categoryView.getReloadButton(), categoryView.getLoadingLayout());
            categoryView.getOrderView().setOnOrderChangeListener(this);
        }
    }

    /**
     * 排序改变: back to the top and load the first page in the new order
     */
    @Override
    public void onOrderChange(String order) {
        // Stored before loading, so the params built for this load carry the new order.
        this.order = order;
        // Scrolls to the top first, so the new first page is not shown from a scrolled-down
        // position.
        recyclerView.scrollToPosition(0);
        loadData(70002);
    }

    /**
     * goods/list at 9.9 or less; the second nine-nine tab (19块9) above 9.9 up to 19.9; a category
     * page adds its cid
     */
    @Override
    protected Map<String, String> params() {
        Map<String, String> params = new HashMap<>();
        params.put("r", "goods/list");
        params.put("order", order);
        params.put("max_price", "9.9");
        // Without listView the tag is a cid: category pages, including
        // IndexCategoryPresenterImpl's, keep the 9.9 cap and gain the cid.
        if (listView == null) {
            params.put("cid", tag);
        } else if (tag.equals(activity.getResources().getStringArray(R.array.nine_nine_tab_name)[1])) {
            params.put("min_price", "9.91");
            params.put("max_price", "19.9");
        }
        return params;
    }
}
