/*
 * Loads the signed ddq/every goods list for the view's category, keeps only goods whose round
 * still has time left, and shows them under a header row in a RecyclerView. Every shown bean gets
 * its own countdown, which rewrites its remaining seconds and refreshes the rows; when one ends,
 * the list reloads like a pull to refresh. loadGoods cancels and drops all running countdowns
 * before each request, so timers never outlive the list they drive. initList has to run before the
 * first response arrives, since showGoods and the timers use the adapter it creates.
 */
package com.norrozo.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dataoke.shoppingguide.app766646.R;
import com.norrozo.shoppingguide.adapter.RecEveryRushingGoodsListAdapter;
import com.norrozo.shoppingguide.adapter.holder.EveryRushListHeaderVH;
import com.norrozo.shoppingguide.model.DdqBannerBean;
import com.norrozo.shoppingguide.model.EveryRushGoodsBean;
import com.norrozo.shoppingguide.model.response.ResponseEveryRush;
import com.norrozo.shoppingguide.model.response.ResponseEveryRushIntentData;
import com.norrozo.shoppingguide.network.ApiServiceFactory;
import com.norrozo.shoppingguide.network.RequestParamsUtil;
import com.norrozo.shoppingguide.presenter.fpresenter.contract.RushPresenterContract;
import com.norrozo.shoppingguide.ui.fragment.view.RushListView;
import com.norrozo.shoppingguide.util.CountDownHelper;
import com.norrozo.shoppingguide.util.page.PageOpener;
import com.norrozo.shoppingguide.util.time.TimeParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 每日疯抢商品列表 presenter (EveryRushingListFragment): the goods of ddq/every (rob = the view's
 * category) whose round has time left, under the banner header, with the rows of the rushing list
 * (RecEveryRushingGoodsListAdapter); each row counts down to its round's end, and an ended round
 * reloads the list
 */
public class RushPresenter implements RushPresenterContract {

    private RushListView view;
    private RecEveryRushingGoodsListAdapter adapter;
    /**
     * Holds one timer per shown bean. showGoods fills it and every loadGoods empties it.
     */
    private List<CountDownHelper> countDownTimers = new ArrayList<>();

    public RushPresenter(RushListView view) {
        this.view = view;
    }

    /**
     * 回到顶部: the view's top layout, where it has one, shows past the fifth row and scrolls back
     */
    @Override
    public void setFirstVisiblePosition(int position) {
        LinearLayout toTop = view.getTopLayout();
        if (toTop != null) {
            // Adapter position 0 is the header, so position 5 is the fifth goods row. An empty
            // list gives -1, which hides the button.
            toTop.setVisibility(position > 4 ? View.VISIBLE : View.GONE);
            toTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // stopScroll comes first, so a running fling does not carry the list away from
                    // the top again.
                    view.getRecyclerView().stopScroll();
                    view.getRecyclerView().scrollToPosition(0);
                }
            });
        }
    }

    @Override
    public void initList() {
        adapter = new HeaderAdapter(view.getHostActivity());
        adapter.setOnItemClickListener(new RecEveryRushingGoodsListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // position counts the header; HeaderAdapter.getItem shifts it back to the data
                // index before the id is read.
                openGoodsDetail(adapter.getItem(position).getId());
            }
        });
        view.getRecyclerView().setAdapter(adapter);
        view.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Each scroll event rechecks the first visible row to show or hide the top button.
                setFirstVisiblePosition(view.getLayoutManager().findFirstVisibleItemPosition());
            }
        });
        view.getReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any code other than 70001 shows the loading layout while the list reloads.
                loadGoods(70002);
            }
        });
    }

    /**
     * 加载: 70001 a pull to refresh, other codes show the loading layout
     */
    @Override
    public void loadGoods(int requestType) {
        // Old timers are cancelled first. showGoods starts new ones for freshly parsed beans, and
        // old ones would keep ticking and trigger extra reloads from onFinish.
        for (CountDownHelper countDown : countDownTimers) {
            countDown.cancel();
        }
        countDownTimers.clear();
        view.getErrorLayout().setVisibility(View.GONE);
        if (requestType != 70001) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        Map<String, String> map = new HashMap<>();
        map.put("r", RequestParamsUtil.encode("ddq/every"));
        map.put("rob", RequestParamsUtil.encode(view.getCategory()));
        ApiServiceFactory.create(ApiServiceFactory.BASE_URL)
                .getRushList(RequestParamsUtil.sign(map, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseEveryRush>() {
                    @Override
                    public void call(ResponseEveryRush response) {
                        // A non-zero status is handled like a network failure: null makes
                        // showGoods show the error layout.
                        showGoods(response.getStatus() == 0 ? response.getData() : null);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showGoods(null);
                    }
                });
    }

    /**
     * goods null: the request failed (error layout); else the ones with time left, each with its timer
     */
    private void showGoods(List<EveryRushGoodsBean> goods) {
        // Both the refresh spinner and the loading layout close on every outcome, success or
        // error.
        view.getSwipeLayout().setRefreshing(false);
        view.getLoadingLayout().setVisibility(View.GONE);
        if (goods == null) {
            view.getErrorLayout().setVisibility(View.VISIBLE);
            return;
        }
        List<EveryRushGoodsBean> activeGoods = new ArrayList<>();
        for (EveryRushGoodsBean bean : goods) {
            String start = bean.getStart_time();
            // The round tag is the five characters before the last three. For a start ending in
            // 10:00:00, indices length-8 to length-3 give 10:00. A string shorter than 8
            // characters would throw here.
            bean.setRushRoundTag(start.substring(start.length() - 8, start.length() - 3));
            bean.setCountTag(10000002);
            // Seconds left = start + round length − server time; these are seconds, since
            // startCountdown multiplies by 1000. For example, start 1000, length 3600 and server
            // 4000 give 600. Zero or below means the round has ended, so the bean is dropped and
            // gets no timer.
            bean.setCountTime(TimeParser.parseDateTime(start) + TimeParser.parseDuration(bean.getQiang_sort())
                    - bean.getServer_time());
            if (bean.getCountTime() > 0) {
                activeGoods.add(bean);
                countDownTimers.add(startCountdown(bean));
            }
        }
        // The empty layout shows when no round has time left, even though the request itself
        // succeeded.
        view.getEmptyLayout().setVisibility(activeGoods.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.setData(activeGoods);
    }

    private CountDownHelper startCountdown(final EveryRushGoodsBean bean) {
        // Converts the seconds left to milliseconds, so 600 becomes 600000.
        CountDownHelper countDown = new CountDownHelper(bean.getCountTime() * 1000L, 10) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Writes whole seconds back into the bean, so the rows redrawn by
                // refreshCountdowns read the current value.
                bean.setCountTime(millisUntilFinished / 1000);
                adapter.refreshCountdowns();
            }

            @Override
            public void onFinish() {
                adapter.finishCountdowns();
                // Reloads without the loading layout. loadGoods also cancels this timer and every
                // other one.
                loadGoods(70001);
            }
        };
        countDown.start();
        return countDown;
    }

    /**
     * Asks ddq/miu for the goods' page link and opens it only on status 0. Failures are only
     * printed, so the tap then does nothing visible.
     */
    private void openGoodsDetail(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("r", RequestParamsUtil.encode("ddq/miu"));
        map.put("id", RequestParamsUtil.encode(id));
        ApiServiceFactory.create(ApiServiceFactory.BASE_URL)
                .getRushDetail(RequestParamsUtil.sign(map, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseEveryRushIntentData>() {
                    @Override
                    public void call(ResponseEveryRushIntentData response) {
                        if (response.getStatus() == 0) {
                            PageOpener.open(view.getHostActivity(), response.getData().getUrl(), 30000);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * The banner header (EveryRushListHeaderVH; no banner list is served for this page, so it shows
     * its no-data state) at position 0, then the rushing rows
     */
    private static class HeaderAdapter extends RecEveryRushingGoodsListAdapter {

        HeaderAdapter(Context context) {
            // The adapter starts with an empty list; showGoods fills it through setData.
            super(context, new ArrayList<EveryRushGoodsBean>());
        }

        @Override
        public int getItemCount() {
            // One extra row for the header, so even an empty goods list still shows it.
            return super.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // Type 1 is the header at position 0; type 0 is every goods row.
            return position == 0 ? 1 : 0;
        }

        @Override
        public EveryRushGoodsBean getItem(int position) {
            // Shifts adapter positions down by one: adapter position 3 is goods index 2. Position
            // 0 would map to index -1 and is never a goods row.
            return super.getItem(position - 1);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == 1) {
                // The header needs the host Activity, so context must be one here, or the cast
                // fails.
                return new EveryRushListHeaderVH(LayoutInflater.from(context)
                        .inflate(R.layout.item_every_rush_list_header, parent, false), (Activity) context);
            }
            return super.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
            // Goods rows go to the superclass with the unshifted adapter position. The header
            // binds only on a full bind, so payload-only updates leave its banner state alone.
            if (position > 0) {
                super.onBindViewHolder(holder, position, payloads);
            } else if (payloads.isEmpty()) {
                ((EveryRushListHeaderVH) holder).bindBanners(new ArrayList<DdqBannerBean>());
            }
        }
    }
}
