/*
 * Runs a 今日上新 category's goods list. addHeaders places an image header for the category and an
 * order-by header above the goods, and params asks goods/list for the view's cid in the order the
 * header's view reports, six per request. orderHeader is only set in addHeaders, so initOrderView
 * and params need the headers to have been added first. requestData and the order listener both go
 * through the inherited loadData.
 */
package com.norrozo.shoppingguide.presenter.fpresenter;

import android.view.LayoutInflater;

import com.dataoke.shoppingguide.app766646.R;
import com.norrozo.shoppingguide.adapter.RecGoodsListAdapter;
import com.norrozo.shoppingguide.adapter.holder.TodayCategoryListHeader1VH;
import com.norrozo.shoppingguide.adapter.holder.TodayCategoryListHeader2VH;
import com.norrozo.shoppingguide.presenter.fpresenter.contract.IndexTodayCategoryPresenter;
import com.norrozo.shoppingguide.ui.fragment.view.IndexTodayCategoryView;
import com.norrozo.shoppingguide.ui.widget.GoodsListOrderByView;

import java.util.HashMap;
import java.util.Map;

/**
 * 今日上新-分类页 presenter: the category's header image, the order-by header, the category's goods
 * in the order chosen, six (three rows) a page
 */
public class IndexTodayCategoryPresenterImpl extends GoodsListPresenter implements IndexTodayCategoryPresenter {

    private IndexTodayCategoryView view;
    /**
     * Kept so params can read the current order and initOrderView can attach its listener.
     */
    private TodayCategoryListHeader2VH orderHeader;

    public IndexTodayCategoryPresenterImpl(IndexTodayCategoryView view) {
        this.view = view;
    }

    @Override
    protected Map<String, String> params() {
        Map<String, String> params = new HashMap<>();
        params.put("r", "goods/list");
        params.put("cid", view.getCid());
        // The order is read from the header on every request, so a change applies to the next load
        // without being stored here.
        params.put("order", orderHeader.orderByView.getOrder());
        // Six goods per request, which the class comment counts as three rows.
        params.put("size", "6");
        return params;
    }

    @Override
    protected void addHeaders(RecGoodsListAdapter adapter) {
        TodayCategoryListHeader1VH imageHeader = new TodayCategoryListHeader1VH(LayoutInflater.from(activity)
                .inflate(R.layout.item_today_category_header1, recyclerView, false), activity);
        // The image is looked up by cid through TodayNewsPresenter, so the header matches the
        // category being shown.
        imageHeader.bindImage(TodayNewsPresenter.getHeaderImage(view.getCid()));
        adapter.addHeader(imageHeader);
        orderHeader = new TodayCategoryListHeader2VH(LayoutInflater.from(activity)
                .inflate(R.layout.item_today_category_header2, recyclerView, false), activity);
        adapter.addHeader(orderHeader);
    }

    @Override
    public void updateCurrentPosition(int position) {
        setCurrentPosition(position);
    }

    @Override
    public void initList() {
        initList(view.getHostActivity(), view.getRecyclerView(), view.getLayoutManager(), view.getSwipeToLoadLayout(),
                view.getFloatBtnLayout(), view.getFloatBtnNumLayout(), view.getCurrentNumText(), view.getTotalNumText(),
                view.getFloatToTopLayout(), view.getErrorReloadLayout(), view.getErrorReloadButton(),
                view.getLoadingLayout());
    }

    /**
     * 排序: the list header's order view reloads the list in the order chosen (the fragment's own
     * order view, which would repeat it above the list, stays hidden)
     */
    @Override
    public void initOrderView() {
        orderHeader.orderByView.setOnOrderChangeListener(new GoodsListOrderByView.OnOrderChangeListener() {
            @Override
            public void onOrderChange(String order) {
                // The order argument itself is unused, since params reads the same order view;
                // 70002 reloads the list as a first load.
                loadData(70002);
            }
        });
    }

    /**
     * 70002 the first load, 70001 a pull to refresh
     */
    @Override
    public void requestData(int requestType) {
        loadData(requestType);
    }
}
