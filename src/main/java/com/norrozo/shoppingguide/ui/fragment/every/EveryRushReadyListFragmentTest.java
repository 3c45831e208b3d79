/*
 * Shows the goods of one rush round as a list with a live countdown on each item. initView sets up
 * the list and loads at once, and pull-to-refresh loads again. A load cancels the old countdowns,
 * fetches the list off the main thread, tags the first item of each start time with its HH:mm and
 * starts one countdown per item. Each countdown writes the seconds left back into its item by list
 * index. Tapping an item fetches its detail link and opens it. onDestroyView cancels the
 * countdowns and drops pending list requests.
 */
package com.norrozo.shoppingguide.ui.fragment.every;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app766646.R;
import com.norrozo.shoppingguide.adapter.RecEveryRushReadyListAdapterTest;
import com.norrozo.shoppingguide.network.ApiServiceFactory;
import com.norrozo.shoppingguide.network.RequestParamsUtil;
import com.norrozo.shoppingguide.model.EveryRushGoodsBean;
import com.norrozo.shoppingguide.model.response.ResponseEveryRush;
import com.norrozo.shoppingguide.model.response.ResponseEveryRushIntentData;
import com.norrozo.shoppingguide.ui.fragment.base.BaseFragment;
import com.norrozo.shoppingguide.ui.widget.BetterRecyclerView;
import com.norrozo.shoppingguide.util.CountDownHelper;
import com.norrozo.shoppingguide.util.SpaceItemDecoration;
import com.norrozo.shoppingguide.util.common.LogUtil;
import com.norrozo.shoppingguide.util.page.PageOpener;
import com.norrozo.shoppingguide.util.time.TimeParser;

import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页列表-抢购主页面-待提醒
 * 每日抢购列表
 */

public class EveryRushReadyListFragmentTest extends BaseFragment implements OnRefreshListener, OnItemClickListener {

    /**
     * Bound to the swipe_target id, which is the scrolling child of mSwipeToLoadLayout.
     */
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @Bind(R.id.linear_float_rush_to_top)
    LinearLayout linear_float_rush_to_top;

    /**
     * Sent as the "rob" parameter of the list request; it keeps "" unless the "typeString"
     * argument is non-empty.
     */
    private String type = "";
    private String banner = "";
    /**
     * Holds the raw list from the last successful response.
     */
    private List<EveryRushGoodsBean> goods = new ArrayList<>();
    /**
     * Holds the list the adapter shows; countdown ticks index into it, so its positions must match
     * the timers that were started for it.
     */
    private List<EveryRushGoodsBean> goodsList = new ArrayList<>();
    /**
     * Holds one timer per goodsList position; it is cancelled before each reload and when the view
     * is destroyed.
     */
    List<CountDownHelper> countDownTimers = new ArrayList<>();
    /**
     * Holds the list requests so onDestroyView can drop them before their callbacks touch unbound
     * views.
     */
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    private LinearLayoutManager layoutManager;

    private RecEveryRushReadyListAdapterTest adapter;

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (wasVisible) {
        }
    }

    /**
     * On every scroll it reads the first visible position from layoutManager, so initView must set
     * layoutManager before this listener is added.
     */
    class ScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int firstVisibleIndex = layoutManager.findFirstVisibleItemPosition();
            updateFloatButton(firstVisibleIndex);
        }
    }

    /**
     * Cancels the running countdowns, then requests the list signed with the route and type. The
     * response arrives on the main thread. The refresh indicator stops on success and on error,
     * but only a status of 0 replaces goods and redraws.
     */
    private void loadRushList() {

        // Stop the countdowns of the previous load before reloading
        if (countDownTimers.size() > 0) {
            for (CountDownHelper countDown : countDownTimers) {
                countDown.cancel();
            }
            // Replaced rather than cleared, so the new countdowns start in an empty list.
            countDownTimers = new ArrayList<>();
        }

        Map<String, String> map = new HashMap<>();
        map.put("r", RequestParamsUtil.encode("ddq/every"));
        map.put("rob", RequestParamsUtil.encode("" + type));
        subscriptions.add(ApiServiceFactory.create("http://mapi.shopguide.example/")
                .getRushList(RequestParamsUtil.sign(map, context))
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<ResponseEveryRush>() {
                    @Override
                    public void call(ResponseEveryRush rush) {

                        // Stopped before the status check, so a non-zero status does not leave the
                        // indicator spinning.
                        mSwipeToLoadLayout.setRefreshing(false);
                        if (rush != null && rush.getStatus() == 0) {
                            goods = rush.getData();
                            showGoods(goods);
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        mSwipeToLoadLayout.setRefreshing(false);
                    }
                }));

    }

    /**
     * Takes the item's count time as seconds. For example, 90 becomes a 90000 ms countdown with a
     * tick interval of 10. Each tick stores the whole seconds left, for example 89995 ms becomes
     * 89, in the goodsList item at itemIndex and asks the adapter to redraw the countdowns.
     */
    private CountDownHelper startCountdown(EveryRushGoodsBean bean, final int itemIndex) {
        long countDownTime = bean.getCountTime() * 1000L;
        CountDownHelper countDown = new CountDownHelper(countDownTime, 10) {
            @Override
            public void onFinish() {
                adapter.finishCountdowns();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                goodsList.get(itemIndex).setCountTime(millisUntilFinished / 1000);
                adapter.refreshCountdowns();
            }
        };
        countDown.start();
        return countDown;
    }

    /**
     * Walks the list in order and sets a round tag only where the start time differs from the
     * previous item's. Equal start times must therefore be adjacent to share one tag. Each item's
     * count time is set, the list goes to the adapter, and one countdown is started per position.
     */
    private void showGoods(List<EveryRushGoodsBean> list) {

        List<EveryRushGoodsBean> newList = new ArrayList<>();

        String tempStartTime = "";
        for (EveryRushGoodsBean bean : list) {

            // Only the first item of each round gets the round tag (HH:mm)
            if (!bean.getStart_time().equals(tempStartTime)) {

                tempStartTime = bean.getStart_time();

                // Takes the five characters before the last three. For a start time ending in
                // "10:00:00" this gives "10:00". The string must have at least 8 characters.
                bean.setRushRoundTag(bean.getStart_time().substring(bean.getStart_time().length() - 8, bean.getStart_time().length() - 3));

            }

            // The parsed start minus the server time. startCountdown multiplies the result by
            // 1000, so both values are taken as seconds.
            long countTime = TimeParser.parseDateTime(bean.getStart_time()) - bean.getServer_time();

            LogUtil.log("every_rush-test-Start_time-->" + bean.getStart_time());
            LogUtil.log("every_rush-test-countTime-->" + countTime);
            bean.setCountTime(countTime);
            bean.setCountTag(10000003);
            newList.add(bean);
        }

        goodsList = newList;
        adapter.setData(goodsList);
        // The tap looks up the item by adapter position and loads its detail by id.
        adapter.setOnItemClickListener(new RecEveryRushReadyListAdapterTest.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                loadRushDetail(adapter.getItem(position).getId());
            }
        });
        // The position passed in is the index each tick writes back to.
        for (int position = 0; position < goodsList.size(); position++) {
            countDownTimers.add(startCountdown(goodsList.get(position), position));
        }
    }

    /**
     * Stores the tag under "typeString", which inflateLayout reads back into type.
     */
    public static EveryRushReadyListFragmentTest newInstance(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("typeString", tag);
        EveryRushReadyListFragmentTest fragment = new EveryRushReadyListFragmentTest();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The float button is shown once the first visible position is past 4, for example from
     * position 5 on, and hidden otherwise. Its click listener is set again on every scroll.
     */
    private void updateFloatButton(int firstVisibleIndex) {
        linear_float_rush_to_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stopping first keeps an ongoing fling from carrying the list away after the jump
                // to the top.
                recyclerGoodsList.stopScroll();
                recyclerGoodsList.scrollToPosition(0);
            }
        });
        if (firstVisibleIndex > 4) {
            linear_float_rush_to_top.setVisibility(View.VISIBLE);
        } else {
            linear_float_rush_to_top.setVisibility(View.GONE);
        }
    }


    /**
     * Requests the "ddq/miu" route for the given id. When the status is 0, it opens the returned
     * url through PageOpener with the activity.
     */
    private void loadRushDetail(String id) {

        Map<String, String> map = new HashMap<>();
        map.put("r", RequestParamsUtil.encode("ddq/miu"));
        map.put("id", RequestParamsUtil.encode("" + id));

        LogUtil.log("setData--load-id->" + id);

        ApiServiceFactory.create("http://mapi.shopguide.example/")
                .getRushDetail(RequestParamsUtil.sign(map, getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<ResponseEveryRushIntentData>() {
                    @Override
                    public void call(ResponseEveryRushIntentData data) {
                        if (data != null && data.getStatus() == 0) {
                            String url = data.getData().getUrl();
                            PageOpener.open(getActivity(), url, 30000);
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });

    }

    @Override
    protected void lazyLoad() {
        if (!isVisible || !isPrepared) {
            return;
        }
    }

    /**
     * The layout manager is set before the adapter, which first gets the empty goodsList.
     * isPrepared is set before lazyLoad, and the refresh listener before the first load. The first
     * load runs here, not in lazyLoad.
     */
    @Override
    protected void initView() {

        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager
                .VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10010, 8));
        adapter = new RecEveryRushReadyListAdapterTest(getActivity(), goodsList);
        recyclerGoodsList.setAdapter(adapter);
        recyclerGoodsList.addOnScrollListener(new ScrollListener());

        isPrepared = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
        loadRushList();

    }

    @Override
    public void onVisible() {
        super.onVisible();
    }

    @Override
    public void initPresenter() {

    }

    /**
     * The annotated fields are null until ButterKnife.bind returns on the view from
     * super.onCreateView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * getArguments() must not be null, so the fragment has to be made through newInstance. An
     * empty or missing tag leaves type as "".
     */
    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_every_rushing_goods_list, container, false);
        String tag = getArguments().getString("typeString");
        banner = getArguments().getString("banner");
        if (!TextUtils.isEmpty(tag)) {
            type = tag;
        }
    }

    /**
     * Reloading also cancels and restarts every countdown.
     */
    @Override
    public void onRefresh() {
        loadRushList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // initView loads and counts down again when the view is made anew
        for (CountDownHelper countDown : countDownTimers) {
            countDown.cancel();
        }
        // clear() unsubscribes the pending requests but leaves the composite usable for a later
        // view.
        subscriptions.clear();
        ButterKnife.unbind(this);
    }

}
