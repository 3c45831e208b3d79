/*
 * Shows the new-arrival goods tab as a two-column grid inside a pull-to-refresh layout, with error
 * views and float widgets taken from IndexTodayNewsFragment's static getters. Unlike the category
 * tab it has no order bar, no loading layout and no category id, and its page-stat name uses a
 * fixed suffix. initView builds the grid, marks the fragment prepared and calls lazyLoad: the
 * first visible entry builds the list and loads data, and later entries report the scroll
 * position. A pull-to-refresh first calls IndexTodayNewsFragment.reloadData and then the
 * presenter's loadData. Several lifecycle hooks log isShowTop and isOtherBuyTimerStart.
 */
package com.norrozo.shoppingguide.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app766646.R;
import com.norrozo.shoppingguide.presenter.fpresenter.IndexTodayNewsArrivalPresenterImpl;
import com.norrozo.shoppingguide.presenter.fpresenter.contract.IndexTodayNewsArrivalPresenter;
import com.norrozo.shoppingguide.ui.fragment.base.BaseFragment;
import com.norrozo.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.norrozo.shoppingguide.ui.fragment.view.IndexTodayNewsArrivalView;
import com.norrozo.shoppingguide.util.SpaceItemDecoration;
import com.norrozo.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.page.PageStat;

public class IndexTodayNewsArrivalFragment extends BaseFragment implements
        ViewPager.OnPageChangeListener,
        AdapterView.OnItemClickListener,
        OnRefreshListener,
        IndexTodayNewsArrivalView {
    /**
     * Created in initPresenter. lazyLoad and onRefresh dereference it, so initPresenter must have
     * run before either of them.
     */
    private IndexTodayNewsArrivalPresenter presenter;
    @Bind(R.id.swipe_target)
    RecyclerView recyclerNewsArrival;
    /**
     * Created in initView with two spans. lazyLoad's revisit branch reads it.
     */
    private GridLayoutManager layoutManager;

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

    /**
     * Set to true on each visible, prepared lazyLoad and never set back to false in this class. It
     * is read only by the debug logs.
     */
    private boolean isOtherBuyTimerStart = false;
    /**
     * isShowTop is true after onVisible or a lazy load and false after onInvisible. It is read only by
     * the debug logs here.
     */
    private boolean isShowTop = false;
    private boolean isRequested = false;

    public static IndexTodayNewsArrivalFragment newInstance(String tag, BaseFragment fragment) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexTodayNewsArrivalFragment f = new IndexTodayNewsArrivalFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    protected void onInvisible() {
        // The log runs before isShowTop is cleared, so it shows the state from before the hide.
        LogUtil.debug("page_status--->onInvisible\nisShowTop--" + isShowTop + "\nisOtherBuyTimerStart--" + isOtherBuyTimerStart);
        super.onInvisible();
        isShowTop = false;
        // The page-stat session opened in onVisible is closed only when wasVisible is set.
        if (wasVisible) {
            PageStat.onPageEnd();
        }
    }

    @Override
    protected void lazyLoad() {
        // Both flags must be set. initView sets isPrepared and then calls this directly, so an
        // already visible tab loads at that point.
        if (isVisible && isPrepared) {
            // The position is reset to 1 before either branch. On a revisit with item 8 first
            // visible, the presenter gets 1 and then 8.
            presenter.updateCurrentPosition(1);
            // These flags are set on every visible, prepared entry, not only on the first one.
            isOtherBuyTimerStart = true;
            isRequested = true;
            isShowTop = true;
            // A null adapter means the list has not been built in this view yet, so only then are
            // initList and loadData called.
            if (recyclerNewsArrival.getAdapter() == null) {
                presenter.initList();
                presenter.loadData();
            } else {
                presenter.updateCurrentPosition(layoutManager.findFirstVisibleItemPosition());

            }
        }
    }

    @Override
    protected void initView() {
        recyclerNewsArrival.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerNewsArrival.setLayoutManager(layoutManager);
        // The arguments are 10001 and 8; the category fragment passes 10003 with the same 8.
        recyclerNewsArrival.addItemDecoration(new SpaceItemDecoration(
                10001, 8));//item距离底部的间隔TAG
        // This is set after layoutManager exists, because lazyLoad's else branch reads it. The
        // refresh listener is attached only after that first lazy load.
        isPrepared = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initPresenter() {
        // The presenter receives this fragment as its IndexTodayNewsArrivalView.
        presenter =
                new IndexTodayNewsArrivalPresenterImpl(
                        this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return this.recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return this.mSwipeToLoadLayout;
    }


    //IndexTodayNewsFragment的“浮动按钮”
    @Override
    public RelativeLayout getFloatBtnLayout() {
        // These widgets belong to IndexTodayNewsFragment and are reached through its static
        // getters, so this tab and the category tabs act on views held there.
        return IndexTodayNewsFragment.getFloatBtnLayout();
    }

    //IndexTodayNewsFragment的“t/num”控件
    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return IndexTodayNewsFragment.getFloatBtnNumLayout();
    }

    //IndexTodayNewsFragment的“t”控件
    @Override
    public TextView getCurrentNumText() {
        return IndexTodayNewsFragment.getCurrentNumText();
    }

    //IndexTodayNewsFragment的"num"控件
    @Override
    public TextView getTotalNumText() {
        return IndexTodayNewsFragment.getTotalNumText();
    }

    //IndexTodayNewsFragment的“返回顶部”控件
    @Override
    public LinearLayout getFloatToTopLayout() {
        return IndexTodayNewsFragment.getFloatToTopLayout();
    }

    //IndexTodayNewsFragment的“top_bar”
    @Override
    public View getTopBarView() {
        return IndexTodayNewsFragment.getTopBarView();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binding comes after the base class creates the view; the @Bind fields stay null until it
        // returns.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void initPresenterData() {
        // The view interface's call is forwarded to the static
        // IndexTodayNewsFragment.initPresenterData, not to this fragment's presenter.
        IndexTodayNewsFragment.initPresenterData();
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without being attached to container. Unlike the category tab,
        // this fragment reads no argument here.
        rootView = inflater.inflate(R.layout.fragment_today_news_arrival, container, false);
    }

    @Override
    public void onRefresh() {
        // IndexTodayNewsFragment's data is reloaded before this tab's presenter loads its own list
        // again.
        IndexTodayNewsFragment.reloadData();
        presenter.loadData();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The log runs before isShowTop is set. The first show after a hide therefore logs false.
        LogUtil.debug("page_status--->onVisible\nisShowTop--" + isShowTop + "\nisOtherBuyTimerStart--" + isOtherBuyTimerStart);
        isShowTop = true;
        // The suffix is the fixed "shangxin", so the page name is always
        // "IndexTodayNewsArrivalFragment_cid=shangxin".
        PageStat.onPageStart(getClass().getSimpleName() + "_cid=" + "shangxin");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding runs after super.onDestroyView() and sets every bound field to null.
        ButterKnife.unbind(this);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Log only; the state flags are not changed here or in onPause.
        LogUtil.debug("page_status--->onResume\nisShowTop--" + isShowTop + "\nisOtherBuyTimerStart--" + isOtherBuyTimerStart);
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.debug("page_status--->onPause\nisShowTop--" + isShowTop + "\nisOtherBuyTimerStart--" + isOtherBuyTimerStart);
    }
}
