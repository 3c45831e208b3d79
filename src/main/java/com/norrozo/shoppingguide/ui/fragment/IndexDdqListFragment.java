/*
 * Shows a vertical list of goods for one index tab described by a TabIndicator, loaded lazily once
 * the fragment is visible and its views are ready, and reloaded on pull-to-refresh. The fragment
 * serves as the presenter's view: it creates IndexDdqListPresenterImpl and exposes the list,
 * layout manager, swipe layout, indicator and status panels through getters. Floating button and
 * counter views come from static accessors on IndexDdqFragment and are shared by every instance.
 * inflateLayout restores the indicator, then initView sets up the list, sets isPrepared and calls
 * lazyLoad. The first pass calls init and loadData(70004); later passes only report the first
 * visible position.
 */
package com.norrozo.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app766646.R;
import com.norrozo.shoppingguide.presenter.fpresenter.IndexDdqListPresenterImpl;
import com.norrozo.shoppingguide.presenter.fpresenter.ipresenter.IndexDdqListPresenter;
import com.norrozo.shoppingguide.ui.fragment.base.BaseFragment;
import com.norrozo.shoppingguide.ui.fragment.index.IndexDdqFragment;
import com.norrozo.shoppingguide.ui.fragment.iview.IndexDdqList;
import com.norrozo.shoppingguide.ui.widget.BetterRecyclerView;
import com.norrozo.shoppingguide.ui.widget.tablayout.TabIndicator;
import com.norrozo.shoppingguide.util.SpaceItemDecoration;
import com.norrozo.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.core.StatAgent;

public class IndexDdqListFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener, IndexDdqList {

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;

    private LinearLayoutManager layoutManager;
    private IndexDdqListPresenter presenter;

    /**
     * Replaced in inflateLayout by the indicator from the arguments; this default only covers use
     * before that.
     */
    private TabIndicator indicator = new TabIndicator();
    private int loadCount = 0;

    /**
     * 界面pause和resume状态
     */
    public static int pauseState = 0;//0:resume  1:pause

    /**
     * Stored as Serializable so the indicator survives fragment recreation; inflateLayout casts it
     * back.
     */
    public static IndexDdqListFragment newInstance(TabIndicator indicator) {
        final Bundle args = new Bundle();
        args.putSerializable("indicator", indicator);
        final IndexDdqListFragment fragment = new IndexDdqListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * After the base handling, ends the stat page only when isFirstVisible is still true.
     */
    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        if (isFirstVisible) {
            StatAgent.onFragmentEnd();
        }
    }

    @Override
    protected void lazyLoad() {
        LogUtil.log("isVisible-->" + isVisible);
        // Both flags must hold: visibility can arrive before the views exist, so initView
        // calls in again once they do.
        if (isVisible && isPrepared) {
            presenter.updatePosition(1);
            // A null adapter means nothing has loaded yet, so this branch runs init and the first
            // load with code 70004. Later visits only pass the top position, replacing the 1 set
            // just above.
            if (recyclerGoodsList.getAdapter() == null) {
                // Without a host activity nothing loads and the adapter stays null, so a later
                // lazyLoad retries the first load.
                if (activity != null) {
                    presenter.init();
                    presenter.loadData(70004);
                }
            } else {//不是第一次加载
                // With no items this passes RecyclerView.NO_POSITION (-1) to the presenter.
                presenter.updatePosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initView() {
        recyclerGoodsList.setHasFixedSize(true);
        // Stored so lazyLoad and the presenter, through getLayoutManager, share one vertical,
        // non-reversed manager.
        layoutManager = new LinearLayoutManager(activity, OrientationHelper.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        // Passes 0 as the second argument, where DdqGoodsListFragment passes 8.
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10010, 0));
        // Must be set before lazyLoad, or its guard would skip the first load.
        isPrepared = true;
        lazyLoad();
        // Pull-to-refresh reaches onRefresh, which reloads with code 70001.
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initPresenter() {
        // Must run before lazyLoad or onRefresh, because both call methods on presenter.
        presenter = new IndexDdqListPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public RelativeLayout getEmptyBaseLayout() {
        return relativeEmptyBase;
    }

    /**
     * This getter and the other IndexDdqFragment ones return static views, so every instance of
     * this fragment shares the same floating widgets.
     */
    @Override
    public RelativeLayout getFloatButtonLayout() {
        return IndexDdqFragment.getFloatButtonLayout();
    }

    @Override
    public BetterRecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * Returns the restored indicator, or the default instance if inflateLayout has not run yet.
     */
    @Override
    public TabIndicator getIndicator() {
        return indicator;
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return IndexDdqFragment.getFloatNumLayout();
    }

    @Override
    public TextView getCurrentNumText() {
        return IndexDdqFragment.getCurrentNumText();
    }

    @Override
    public TextView getTotalNumText() {
        return IndexDdqFragment.getTotalNumText();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds again what super bound; the fields are nulled again by ButterKnife.unbind in
        // onDestroyView().
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the container only provides layout parameters and the result
        // is kept in rootView.
        rootView = inflater.inflate(R.layout.fragment_ddq_goods_list, container, false);
        // getSerializable returns null when the key is missing, and then indicator.getName() in
        // onVisible throws. getArguments() itself is null unless newInstance built the
        // fragment.
        indicator = (TabIndicator) getArguments().getSerializable("indicator");
    }

    @Override
    public LinearLayout getToTopLayout() {
        return IndexDdqFragment.getToTopLayout();
    }


    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void onRefresh() {
        // Uses the same presenter entry point as the first load, but with code 70001 instead of
        // 70004.
        presenter.loadData(70001);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // If the indicator's getName() returns T, the page name becomes IndexDdqListFragment_T.
        StatAgent.onFragmentStart(getClass().getSimpleName() + "_" + indicator.getName());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown and nulls the eight bound fields until onCreateView binds
        // them again.
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // This static is separate from DdqGoodsListFragment.pauseState. It is shared by every
        // instance of this class, and the last onResume or onPause sets it.
        pauseState = 0;
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseState = 1;
    }
}
