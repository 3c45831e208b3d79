/*
 * Loads the rush goods list from the web service and shows the goods whose rush window is still
 * open, each with a live countdown. initView builds the recycler, the adapter over activeGoods and
 * the scroll listener, then calls loadGoods; a pull on the swipe layout calls loadGoods too.
 * loadGoods cancels the running countdowns and requests the list on an IO thread. The answer
 * arrives on the main thread and goes to bindGoods, which keeps the goods with time left, hands
 * them to the adapter and starts one CountDownHelper per kept item. Each tick writes the remaining
 * seconds back into activeGoods, each finish reloads the list, and onDestroyView cancels the
 * countdowns and clears pending list requests.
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

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app766646.R;
import com.norrozo.shoppingguide.adapter.RecEveryRushingListAdapterTest;
import com.norrozo.shoppingguide.model.EveryRushGoodsBean;
import com.norrozo.shoppingguide.model.response.ResponseEveryRush;
import com.norrozo.shoppingguide.model.response.ResponseEveryRushIntentData;
import com.norrozo.shoppingguide.network.ApiServiceFactory;
import com.norrozo.shoppingguide.network.RequestParamsUtil;
import com.norrozo.shoppingguide.ui.fragment.base.BaseFragment;
import com.norrozo.shoppingguide.ui.widget.BetterRecyclerView;
import com.norrozo.shoppingguide.util.CountDownHelper;
import com.norrozo.shoppingguide.util.SpaceItemDecoration;
import com.norrozo.shoppingguide.util.log.LogUtil;
import com.norrozo.shoppingguide.util.page.PageOpener;
import com.norrozo.shoppingguide.util.time.TimeParser;

import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 每日疯抢列表页内容页 Fragment
 */
public class EveryRushingListFragmentTest extends BaseFragment implements
        com.aspsine.swipetoloadlayout.OnRefreshListener, com.bigkoo.convenientbanner.listener.OnItemClickListener {

    /**
     * The back-to-top block; updateFloatButton shows it once the index of the first visible item
     * passes 4.
     */
    @Bind(R.id.linear_float_rush_to_top)
    LinearLayout linear_float_rush_to_top;
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    /**
     * Set from the "typeString" argument in inflateLayout; it stays "" when that argument is
     * missing or empty.
     */
    private String type = "";

    private LinearLayoutManager layoutManager;

    private RecEveryRushingListAdapterTest adapter;

    /**
     * The latest data list from a successful response, before goods with no time left are dropped.
     */
    private List<EveryRushGoodsBean> rushGoods = new ArrayList<>();
    /**
     * The goods with time left, in adapter order. Each countdown's position indexes this list.
     * bindGoods replaces the reference rather than editing the list, so the adapter only sees a
     * new list through setData.
     */
    private List<EveryRushGoodsBean> activeGoods = new ArrayList<>();

    /**
     * One countdown per entry of activeGoods, matched index for index. loadGoods cancels them
     * before each request, and onDestroyView cancels them as well.
     */
    List<CountDownHelper> countDownTimers = new ArrayList<>();
    /**
     * Holds the list requests so onDestroyView can drop them. clear() is used because it leaves
     * the composite usable for the next view, whereas unsubscribe() would make it unsubscribe
     * anything added later at once.
     */
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        if (isFirstVisible) {
            return;
        }
    }

    @Override
    protected void lazyLoad() {
        if (isVisible && !isPrepared) {
        }
    }

    private void loadGoods() {
        // Old timers are stopped before the request goes out, so none can tick against activeGoods
        // while bindGoods replaces it. A fresh list is then made and the cancelled timers are left
        // behind.
        if (countDownTimers.size() > 0) {
            for (CountDownHelper countDownTimer : countDownTimers) {
                countDownTimer.cancel();
            }
            countDownTimers = new ArrayList<>();
        }
        Map<String, String> params = new HashMap<>();
        // Each value is encoded on its own, and the whole map is then signed with the activity.
        params.put("r", RequestParamsUtil.encode("ddq/every"));
        params.put("rob", RequestParamsUtil.encode("1"));
        // The request runs on an IO thread and its results come back on the main thread, where the
        // callbacks may touch views.
        subscriptions.add(ApiServiceFactory.create("http://api.shop.example/")
                .getRushList(RequestParamsUtil.sign(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1() {
                    public void onSuccess(ResponseEveryRush responseEveryRush) {
                        // Every answer stops the refresh indicator; only a non-null response with
                        // status 0 rebinds the goods.
                        mSwipeToLoadLayout.setRefreshing(false);
                        if (null != responseEveryRush) {
                            if (0 == responseEveryRush.getStatus()) {
                                rushGoods = responseEveryRush.getData();
                                bindGoods(rushGoods);
                            }
                        }
                    }

                    @Override
                    public void call(Object o) {
                        onSuccess((ResponseEveryRush) o);
                    }
                }, new rx.functions.Action1() {
                    // A failed request only prints the error and stops the refresh indicator; the
                    // shown list stays as it was.
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        mSwipeToLoadLayout.setRefreshing(false);
                    }

                    @Override
                    public void call(Object o) {
                        onError((Throwable) o);
                    }
                }));

    }

    private CountDownHelper createCountDown(final EveryRushGoodsBean goodsEntity, final int position) {
        // countTime is read as seconds here: a value of 90 gives a 90,000 ms countdown, and onTick
        // writes the value back in seconds.
        long millisInFuture = goodsEntity.getCountTime() * 1000L;
        CountDownHelper countDown = new CountDownHelper(millisInFuture, 10) {
            @Override
            public void onFinish() {
                // The reload cancels all remaining timers before it asks for a fresh list.
                adapter.finishCountdowns();
                // The round has ended: reload, so that it leaves the list
                loadGoods();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // position is fixed when the timer starts, which only holds while activeGoods is
                // unchanged; loadGoods cancels every timer before bindGoods can replace the list.
                // Example: 4,500 ms left stores 4.
                activeGoods.get(position).setCountTime(millisUntilFinished / 1000);
                adapter.refreshCountdowns();
            }
        };
        countDown.start();
        return countDown;
    }

    private void bindGoods(List<EveryRushGoodsBean> goods) {
        List<EveryRushGoodsBean> newActiveGoods = new ArrayList<>();
        for (EveryRushGoodsBean goodBean : goods) {

            // Takes the characters from 8 to 3 before the end of the start time. If the string
            // ends in hh:mm:ss, this is its hh:mm part: "10:00:00" gives "10:00". A start time
            // shorter than 8 characters throws here.
            goodBean.setRushRoundTag(goodBean.getStart_time().substring(goodBean.getStart_time().length() - 8,
                        goodBean.getStart_time().length() - 3));

            long startTimeLong = TimeParser.parseDateTime(goodBean.getStart_time());
            LogUtil.log("every_rush-test-Start_time-->" + goodBean.getStart_time());
            long rushingTimeLong = TimeParser.parseDuration(goodBean.getQiang_sort());
            LogUtil.log("every_rush--rushingTimeLong-->" + rushingTimeLong);
            goodBean.setCountTag(10000002);

            // The rush window ends at its start plus the duration parsed from qiang_sort.
            long endTime = startTimeLong + rushingTimeLong;
            LogUtil.log("every_rush--endTime-->" + endTime);
            // Measured against the server time given in the response, not the device clock.
            // Example: an end of 1000 with a server time of 940 keeps the item with 60; an end of
            // 1000 with a server time of 1000 drops it.
            long countTime = endTime - goodBean.getServer_time();
            LogUtil.log("every_rush-test-countTime-->" + countTime);
            if (countTime > 0) {
                goodBean.setCountTime(countTime);
                newActiveGoods.add(goodBean);
            }
        }
        activeGoods = newActiveGoods;
        // With no goods left, the parent EveryRushingFragment is switched to page 1. In that case
        // the adapter is not given the empty list and no timer is started.
        if (activeGoods.size() > 0) {
            adapter.setData(activeGoods);
        } else {
            EveryRushingFragment.selectPage(1);
        }
        // Set again on every bind. A click looks up the item at the clicked position and asks for
        // its detail link.
        adapter.setOnItemClickListener(new RecEveryRushingListAdapterTest.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 开放到详情页
                openGoodsDetail(adapter.getItem(position).getId());
            }
        });

        // Started after setData, and the index i ties timer i to entry i of activeGoods.
        for (int i = 0; i < activeGoods.size(); i++) {
            countDownTimers.add(createCountDown(activeGoods.get(i), i));
        }

    }

    /**
     * inflateLayout dereferences getArguments(), so a fragment created any other way needs an
     * arguments bundle set on it first.
     */
    public static EveryRushingListFragmentTest newInstance(String type) {
        Bundle args = new Bundle();
        // The key must match the "typeString" read in inflateLayout.
        args.putString("typeString", type);
        EveryRushingListFragmentTest fragmentRush = new EveryRushingListFragmentTest();
        fragmentRush.setArguments(args);
        return fragmentRush;
    }

    /**
     * Checks the index of the first visible item after every scroll step and updates the
     * back-to-top block.
     */
    class ScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            super.onScrolled(rv, dx, dy);
            int firstVisible = layoutManager.findFirstVisibleItemPosition();
            updateFloatButton(firstVisible);
        }
    }

    private void updateFloatButton(int firstVisible) {
        // The click listener is attached again on each scroll. A click stops any fling before
        // jumping to the top, so the old scroll does not carry on past the jump.
        linear_float_rush_to_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerGoodsList.stopScroll();
                recyclerGoodsList.scrollToPosition(0);
            }
        });
        // An index of 5 or more shows the block; an index from 0 to 4 hides it.
        if (firstVisible > 4) {
            linear_float_rush_to_top.setVisibility(View.VISIBLE);
        } else {
            linear_float_rush_to_top.setVisibility(View.GONE);
        }
    }

    private void openGoodsDetail(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("r", RequestParamsUtil.encode("ddq/miu"));
        params.put("id", RequestParamsUtil.encode(id + ""));
        LogUtil.log("setData--load-id->" + id);
        // Asks for the detail link of the goods. On status 0 the URL is opened with PageOpener;
        // failures are only printed.
        ApiServiceFactory
                .create("http://api.shop.example/")
                .getRushDetail(RequestParamsUtil.sign(params, getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1() {
                    public void onSuccess(ResponseEveryRushIntentData responseRushIntent) {
                        if (null != responseRushIntent) {
                            if (0 == responseRushIntent.getStatus()) {
                                PageOpener.open(getActivity(), responseRushIntent.getData().getUrl(), 30000);
                            }
                        }
                    }

                    @Override
                    public void call(Object o) {
                        onSuccess((ResponseEveryRushIntentData) o);
                    }
                }, new rx.functions.Action1() {
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                    }

                    @Override
                    public void call(Object o) {
                        onError((Throwable) o);
                    }
                });

    }

    @Override
    protected void initView() {
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10010, 8));
        // The adapter starts on the still empty activeGoods list; loaded goods reach it later
        // through setData in bindGoods.
        adapter = new RecEveryRushingListAdapterTest(getActivity(), activeGoods);
        recyclerGoodsList.setAdapter(adapter);
        // Drives the back-to-top block through updateFloatButton.
        recyclerGoodsList.addOnScrollListener(new ScrollListener());

        isPrepared = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // Fetches on every view creation, whatever isVisible is.
        loadGoods();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // initView loads and counts down again when the view is made anew
        for (CountDownHelper countDownTimer : countDownTimers) {
            // Stops the per-item timers before the views go away, since their ticks and finishes
            // call into the adapter and reload the list.
            countDownTimer.cancel();
        }
        // Unsubscribes pending list requests, so no answer can reach the unbound swipe layout.
        subscriptions.clear();
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // A pull cancels the current timers and fetches the whole list again.
        loadGoods();
    }

    @Override
    public void onItemClick(int status) {
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        View view = super.onCreateView(inflater, container, savedState);
        // Fills the three @Bind fields that initView reads.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedState) {
        rootView = inflater.inflate(R.layout.fragment_every_rushing_goods_list,
                container, false);
        // 获取分类标志
        String typeString = getArguments().getString("typeString");
        if (!TextUtils.isEmpty(typeString)) {
            type = typeString;
        }
    }
}
