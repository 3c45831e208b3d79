/*
 * Shows today's new goods under a banner header, with a footer button that appends yesterday's
 * goods to the same list. initList registers this presenter with ListPresenter and builds the
 * list; each loadData fires the parent's day-0 goods request alongside a today/banner request that
 * fills the header. Each arriving page shows the footer's yesterday button, and loadYesterday then
 * adds day 1's goods to the adapter, raises total and hides the button. That button is a static
 * field of XbtjFooterVH, so it is reached here without holding a footer instance.
 */
package com.norrozo.shoppingguide.presenter.fpresenter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.dataoke.shoppingguide.app766646.R;
import com.norrozo.shoppingguide.adapter.RecGoodsListAdapter;
import com.norrozo.shoppingguide.adapter.holder.XbtjFooterVH;
import com.norrozo.shoppingguide.adapter.holder.XbtjHeaderVH;
import com.norrozo.shoppingguide.model.response.ResponseGoodsList;
import com.norrozo.shoppingguide.model.response.ResponseTodayBanner;
import com.norrozo.shoppingguide.network.ApiServiceFactory;
import com.norrozo.shoppingguide.presenter.apresenter.ListPresenter;
import com.norrozo.shoppingguide.presenter.fpresenter.contract.IndexTodayNewsArrivalPresenter;
import com.norrozo.shoppingguide.ui.fragment.view.IndexTodayNewsArrivalView;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 今日上新-上新页 presenter: banner header (today/banner), today's goods in one page, and a footer
 * whose button appends yesterday's
 */
public class IndexTodayNewsArrivalPresenterImpl extends GoodsListPresenter implements IndexTodayNewsArrivalPresenter {

    private IndexTodayNewsArrivalView view;
    /**
     * Set in addHeaders and read by the banner callback, so the banner relies on the headers
     * having been added.
     */
    private XbtjHeaderVH header;

    public IndexTodayNewsArrivalPresenterImpl(IndexTodayNewsArrivalView view) {
        this.view = view;
    }

    /**
     * 第 day 天的上新, all in one page
     */
    private static Map<String, String> dayParams(String day) {
        // size 100 asks for up to 100 goods in a single page.
        Map<String, String> params = new HashMap<>();
        params.put("r", "goods/list");
        params.put("day", day);
        params.put("size", "100");
        return params;
    }

    @Override
    protected Map<String, String> params() {
        // Day 0 fills the list's own pages; day 1 is only requested by loadYesterday.
        return dayParams("0");
    }

    @Override
    protected void addHeaders(RecGoodsListAdapter adapter) {
        header = new XbtjHeaderVH(LayoutInflater.from(activity).inflate(R.layout.item_xbtj_header, recyclerView, false), activity);
        adapter.addHeader(header);
    }

    @Override
    protected RecyclerView.ViewHolder createFooter() {
        XbtjFooterVH footer = new XbtjFooterVH(LayoutInflater.from(activity).inflate(R.layout.item_xbtj_footer, recyclerView, false), activity);
        // The footer's click listener is bound here, before the footer is handed to the list.
        footer.bindClickListener();
        return footer;
    }

    @Override
    public void updateCurrentPosition(int position) {
        setCurrentPosition(position);
    }

    @Override
    public void initList() {
        // Registers this instance through ListPresenter's static setter before the list is built.
        ListPresenter.setArrivalPresenter(this);
        // The reload button is looked up inside the error layout by id, and no loading layout is
        // passed.
        initList(view.getHostActivity(), view.getRecyclerView(), view.getLayoutManager(), view.getSwipeToLoadLayout(),
                view.getFloatBtnLayout(), view.getFloatBtnNumLayout(), view.getCurrentNumText(), view.getTotalNumText(),
                view.getFloatToTopLayout(), view.getErrorReloadLayout(),
                (Button) view.getErrorReloadLayout().findViewById(R.id.btn_error_reload), null);
    }

    @Override
    public void loadData() {
        // The no-argument form always loads with 70002.
        loadData(70002);
    }

    /**
     * 今日上新 and the banner (a pull and the reload button come here too)
     */
    @Override
    public void loadData(int code) {
        // The goods and banner requests go out together on each call, so a pull or a reload also
        // refreshes the banner.
        super.loadData(code);
        ApiServiceFactory.create(ApiServiceFactory.BASE_URL)
                .getTodayBanner(TodayNewsPresenter.routeParams("today/banner", activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseTodayBanner>() {
                    @Override
                    public void call(ResponseTodayBanner response) {
                        if (response.getStatus() == 0) {
                            // A failure or a non-zero status leaves the banner unchanged.
                            header.bindImages(response.getData());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    /**
     * 今日列表到达: the footer's button offers yesterday's again
     */
    @Override
    protected void onPage(int pageNo, ResponseGoodsList response) {
        super.onPage(pageNo, response);
        // Shown on every page arrival, so after a refresh the button is available again.
        XbtjFooterVH.loadYesterdayButton.setVisibility(View.VISIBLE);
    }

    /**
     * 昨日上新: appended to the list; the footer's button goes once they are in
     */
    public void loadYesterday() {
        // Requests page 1 of day 1 through the parent's goodsPage and subscribes to the response
        // here.
        goodsPage(dayParams("1"), 1)
                .subscribe(new Action1<ResponseGoodsList>() {
                    @Override
                    public void call(ResponseGoodsList response) {
                        if (response.getStatus() == 0) {
                            adapter.addData(response.getData());
                            // total grows by yesterday's count, keeping the counter in step with
                            // the appended rows: for example, 40 today plus 25 yesterday gives 65.
                            total += response.getTotal();
                            // Hidden only on success, so after a failure the button stays and can
                            // be tapped again.
                            XbtjFooterVH.loadYesterdayButton.setVisibility(View.GONE);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }
}
