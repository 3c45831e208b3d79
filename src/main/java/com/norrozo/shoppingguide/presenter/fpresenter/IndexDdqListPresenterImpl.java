/*
 * Shows one 咚咚抢 round's goods. init reads the round offset from the view's indicator and builds
 * the list, addHeaders places a banner header and an empty-state holder above the goods, and
 * params asks goods/list for that offset. Every loadData call fires the parent's goods request
 * and, beside it, a separate signed ddq/banner request whose success rebinds the banner header.
 * The header field is shared between addHeaders and the banner callback, so that callback relies
 * on addHeaders having run first.
 */
package com.norrozo.shoppingguide.presenter.fpresenter;

import android.view.LayoutInflater;

import com.dataoke.shoppingguide.app766646.R;
import com.norrozo.shoppingguide.adapter.RecGoodsListAdapter;
import com.norrozo.shoppingguide.adapter.holder.DdqListHeaderVH;
import com.norrozo.shoppingguide.adapter.holder.EmptyViewHolder;
import com.norrozo.shoppingguide.model.response.ResponseDdqBanner;
import com.norrozo.shoppingguide.network.ApiServiceFactory;
import com.norrozo.shoppingguide.network.RequestParamsUtil;
import com.norrozo.shoppingguide.presenter.fpresenter.ipresenter.IndexDdqListPresenter;
import com.norrozo.shoppingguide.ui.fragment.iview.IndexDdqList;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 咚咚抢场次商品列表 presenter: the banner header (ddq/banner), the round's goods (goods/list with
 * ddq = the round's offset) and the empty state when it has none. DdqGoodsListPresenter and
 * RushBuyListPresenterImpl extend it with their own views.
 */
public class IndexDdqListPresenterImpl extends GoodsListPresenter implements IndexDdqListPresenter {

    private IndexDdqList view;
    /*** 场次: the offset from the round in progress */
    protected int ddq;
    /**
     * Set in addHeaders and read by the banner callback; it is null until the headers have been
     * added.
     */
    private DdqListHeaderVH header;

    public IndexDdqListPresenterImpl(IndexDdqList view) {
        this.view = view;
    }

    @Override
    public void updatePosition(int position) {
        setCurrentPosition(position);
    }

    @Override
    public void init() {
        // Read before initList, so the offset is in place for any goods request that params
        // builds.
        ddq = view.getIndicator().getDdq();
        initList(view.getHostActivity(), view.getRecyclerGoodsList(), view.getLayoutManager(), view.getSwipeLayout(),
                view.getFloatButtonLayout(), view.getFloatNumLayout(), view.getCurrentNumText(),
                view.getTotalNumText(), view.getToTopLayout(), view.getErrorReloadLayout(),
                view.getErrorReloadButton(), view.getLoadingLayout());
    }

    @Override
    protected Map<String, String> params() {
        Map<String, String> params = new HashMap<>();
        params.put("r", "goods/list");
        // The offset is sent as text; for example, ddq 2 goes out as "2".
        params.put("ddq", String.valueOf(ddq));
        return params;
    }

    @Override
    protected void addHeaders(RecGoodsListAdapter adapter) {
        // Both holders are inflated against recyclerView with attachToRoot false, so they get its
        // layout params while the adapter decides where they are placed.
        LayoutInflater inflater = LayoutInflater.from(activity);
        header = new DdqListHeaderVH(inflater.inflate(R.layout.item_ddq_list_header, recyclerView, false), activity);
        adapter.addHeader(header);
        adapter.addHeader(new EmptyViewHolder(inflater.inflate(R.layout.item_empty, recyclerView, false), activity));
    }

    /**
     * 首次加载 (70004), 下拉刷新 (70001), 重新加载: the first page and the banners
     */
    @Override
    public void loadData(int code) {
        // The parent's goods request and the banner request below run side by side, and neither
        // waits for the other.
        super.loadData(code);
        Map<String, String> params = new HashMap<>();
        // The route is passed through RequestParamsUtil.encode and the whole map through sign, as
        // every server request in these presenters is.
        params.put("r", RequestParamsUtil.encode("ddq/banner"));
        ApiServiceFactory.create(ApiServiceFactory.BASE_URL)
                .getDdqBanners(RequestParamsUtil.sign(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseDdqBanner>() {
                    @Override
                    public void call(ResponseDdqBanner response) {
                        // A non-zero status leaves the banner as it was, the same as a network
                        // failure.
                        if (response.getStatus() == 0) {
                            header.bindBanners(response.getData());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The banner keeps what it showed; the goods request shows the error layout.
                    }
                });
    }
}
