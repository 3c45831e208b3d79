/*
 * Drives a paged goods list. initList wires the adapter, footer and scroll handling, loadData
 * fetches page 1, and scrolling near the bottom fetches the next page until all total goods are
 * loaded. Subclasses supply the query through params() and may add headers or another footer. The
 * callbacks share page, total, loading and end: loading blocks overlapping requests and end stops
 * paging.
 */
package com.norrozo.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app766646.R;
import com.norrozo.shoppingguide.adapter.RecGoodsListAdapter;
import com.norrozo.shoppingguide.adapter.holder.FooterViewHolder;
import com.norrozo.shoppingguide.model.response.ResponseGoodsList;
import com.norrozo.shoppingguide.network.ApiServiceFactory;
import com.norrozo.shoppingguide.network.RequestParamsUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 商品列表的公共逻辑: goods/list 分页请求, 底部加载状态, 滑到底加载下一页, 悬浮计数与回到顶部, 加载/错误布局
 */
public abstract class GoodsListPresenter {
    /**
     * Sent as size only when params() leaves it out, so a subclass can set its own page size.
     */
    protected static final int PAGE_SIZE = 10;

    protected Activity activity;
    protected RecyclerView recyclerView;
    protected LinearLayoutManager layoutManager;
    protected RecGoodsListAdapter adapter;
    private RecyclerView.ViewHolder footer;
    private SwipeToLoadLayout swipeLayout;
    private RelativeLayout floatLayout;
    private LinearLayout floatNumLayout;
    private TextView currentText;
    private TextView totalText;
    private LinearLayout toTopLayout;
    private LinearLayout errorLayout;
    private LinearLayout loadingLayout;
    /**
     * The last page that arrived; set only on success, so a failed next page is requested again.
     */
    private int page;
    /**
     * Copied from the last page's response; feeds the end check and the float counter.
     */
    protected int total;
    /**
     * True from the start of a request until its answer or failure is handled.
     */
    private boolean loading;
    /**
     * True once the loaded goods reach total; no further page is requested until page 1 arrives
     * again.
     */
    private boolean end;

    /**
     * 请求参数: the route r and this list's filters (the page is added here)
     */
    protected abstract Map<String, String> params();

    /**
     * 列表头 (none by default)
     */
    protected void addHeaders(RecGoodsListAdapter adapter) {
    }

    /**
     * 列表尾: the loading / end / error footer
     */
    protected RecyclerView.ViewHolder createFooter() {
        // Reads the activity and recyclerView fields, so it may only run after initList has set
        // them.
        return new FooterViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_footer, recyclerView, false), activity);
    }

    /**
     * 建立列表: the adapter, the scroll listener (counter, next page) and the reload button.
     * The float widgets and the loading layout may be null.
     */
    protected void initList(Activity activity, RecyclerView recyclerView, LinearLayoutManager layoutManager,
                            SwipeToLoadLayout swipeLayout, RelativeLayout floatLayout, LinearLayout floatNumLayout,
                            TextView currentText, TextView totalText, LinearLayout toTopLayout,
                            LinearLayout errorLayout, Button reloadButton, LinearLayout loadingLayout) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.layoutManager = layoutManager;
        this.swipeLayout = swipeLayout;
        this.floatLayout = floatLayout;
        this.floatNumLayout = floatNumLayout;
        this.currentText = currentText;
        this.totalText = totalText;
        this.toTopLayout = toTopLayout;
        this.errorLayout = errorLayout;
        this.loadingLayout = loadingLayout;
        // Footer first: the adapter's constructor takes it, and createFooter needs the fields
        // assigned above.
        footer = createFooter();
        adapter = new RecGoodsListAdapter(activity, footer);
        // Headers go in before setAdapter, since addHeader does not notify the adapter.
        addHeaders(adapter);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // toTopLayout is not null-checked here, so it has to be given whenever
                // floatNumLayout is.
                if (floatNumLayout != null) {
                    boolean idle = newState == RecyclerView.SCROLL_STATE_IDLE;
                    // While the list moves the counter shows and the to-top button hides; once it
                    // stops they swap.
                    GoodsListPresenter.this.floatNumLayout.setVisibility(idle ? View.GONE : View.VISIBLE);
                    GoodsListPresenter.this.toTopLayout.setVisibility(idle ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Runs on every scroll step, so the counter and the float button follow the list.
                setCurrentPosition(GoodsListPresenter.this.layoutManager.findFirstVisibleItemPosition());
                // With 1 header, 10 goods and the footer the count is 12, so the next page is
                // requested once position 10, the last goods row, comes into view.
                if (!loading && !end && GoodsListPresenter.this.layoutManager.findLastVisibleItemPosition()
                        >= adapter.getItemCount() - 2) {
                    // Footer state 0 is set as the request starts; 1, 2 and 4 follow from onPage
                    // and onFail.
                    setFooterState(0);
                    requestPage(page + 1);
                }
            }
        });
        reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 70002 is not 70001, so loadData treats a reload as a first load and shows the
                // loading layout.
                loadData(70002);
            }
        });
    }

    /**
     * 悬浮按钮: shown past the fifth item, with the count of goods seen of all; the to-top button
     * scrolls this list back
     */
    public void setCurrentPosition(int position) {
        if (floatLayout == null || adapter == null) {
            return;
        }
        // Shown once the first visible position is 5 or more.
        floatLayout.setVisibility(position > 4 ? View.VISIBLE : View.GONE);
        // Headers are not goods: with 1 header and position 7 last visible, seen is 7 - 1 + 1 = 7.
        // When the footer shows, seen is one more than the goods count and the clamp below brings
        // it back down.
        int seen = layoutManager.findLastVisibleItemPosition() - adapter.getHeaderCount() + 1;
        currentText.setText(String.valueOf(Math.max(0, Math.min(seen, adapter.getData().size()))));
        totalText.setText(String.valueOf(total));
        // The listener is replaced on each call; stopScroll ends a running fling so it does not
        // carry on after the jump.
        toTopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.stopScroll();
                recyclerView.scrollToPosition(0);
                floatLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 加载第一页: 70001 a pull to refresh, any other code a first load (with the loading layout)
     */
    public void loadData(int code) {
        // An earlier error layout is hidden before retrying.
        errorLayout.setVisibility(View.GONE);
        // A pull to refresh keeps only the swipe indicator; any other code also shows the full
        // loading layout when there is one.
        if (code != 70001 && loadingLayout != null) {
            loadingLayout.setVisibility(View.VISIBLE);
        }
        requestPage(1);
    }

    /**
     * 请求一页 (goods/list) with the given params, answered on the main thread
     */
    protected Observable<ResponseGoodsList> goodsPage(Map<String, String> params, int pageNo) {
        Map<String, String> query = new HashMap<>();
        for (Map.Entry<String, String> param : params.entrySet()) {
            // ApiService sends these values with encoded = true, so Retrofit does not escape them
            // again; they are encoded here, before signing.
            query.put(param.getKey(), RequestParamsUtil.encode(param.getValue()));
        }
        // The page number always replaces any page from params().
        query.put("page", String.valueOf(pageNo));
        if (!query.containsKey("size")) {
            query.put("size", String.valueOf(PAGE_SIZE));
        }
        // A new ApiService is built for every page; the call runs on the io scheduler and the
        // answer arrives on the main thread, so onPage and onFail can touch views.
        return ApiServiceFactory.create(ApiServiceFactory.BASE_URL)
                .getGoodsList(RequestParamsUtil.sign(query, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private void requestPage(final int pageNo) {
        // Set before subscribing so scroll events during the request do not start another one.
        loading = true;
        goodsPage(params(), pageNo)
                .subscribe(new Action1<ResponseGoodsList>() {
                    @Override
                    public void call(ResponseGoodsList response) {
                        // A status other than 0 is handled like a network error.
                        if (response.getStatus() == 0) {
                            onPage(pageNo, response);
                        } else {
                            onFail(pageNo);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onFail(pageNo);
                    }
                });
    }

    /**
     * 一页到达: page 1 replaces the list, later pages add to it
     */
    protected void onPage(int pageNo, ResponseGoodsList response) {
        loading = false;
        // The page advances only here, so onScrolled asks for the page after the last one that
        // arrived.
        page = pageNo;
        total = response.getTotal();
        // Page 1 replaces the list, so a refresh or reload drops every page loaded before it.
        if (pageNo == 1) {
            adapter.setData(response.getData());
        } else {
            adapter.addData(response.getData());
        }
        // With total 25 and pages of 10: 10 and 20 leave end false with footer state 1; the third
        // page makes 30, which is at least 25, so end is true with footer state 2. An empty first
        // page with total 0 ends at once.
        end = adapter.getData().size() >= total;
        setFooterState(end ? 2 : 1);
        hideProgress();
    }

    private void onFail(int pageNo) {
        loading = false;
        hideProgress();
        // A failed first page shows the error layout and leaves the list as it was; a failed later
        // page only changes the footer, and since loading is cleared the next scroll near the
        // bottom tries the same page again.
        if (pageNo == 1) {
            errorLayout.setVisibility(View.VISIBLE);
        } else {
            setFooterState(4);
        }
    }

    private void hideProgress() {
        // swipeLayout is used without a null check, unlike the loading layout, so it must always
        // be given.
        swipeLayout.setRefreshing(false);
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
        }
    }

    private void setFooterState(int state) {
        // A footer from an overridden createFooter that is not a FooterViewHolder gets no state
        // changes.
        if (footer instanceof FooterViewHolder) {
            ((FooterViewHolder) footer).setFooterState(state, "");
        }
    }
}
