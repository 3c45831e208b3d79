/*
 * A two-column goods list for one category tag that implements NineNineListView for a
 * NineNineListPresenterImpl. It lends the presenter its recycler, layout manager, order view,
 * refresh layout, loading and error views, plus NineNieActivity's float controls. newInstance
 * packs the tag into arguments and inflateLayout reads it back. initView builds the grid and marks
 * the fragment prepared, and lazyLoad starts the first load only once the fragment is both visible
 * and prepared. Refresh goes through onRefresh. Visibility changes start and end StatAgent
 * fragment pages, and lifecycle steps are logged with the STAT_LOG_TAG prefix.
 */
package com.norrozo.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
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
import com.dataoke.shoppingguide.app766646.R;
import com.norrozo.shoppingguide.presenter.fpresenter.NineNineListPresenterImpl;
import com.norrozo.shoppingguide.presenter.fpresenter.contract.NineNineListPresenter;
import com.norrozo.shoppingguide.ui.activity.NineNieActivity;
import com.norrozo.shoppingguide.ui.fragment.base.BaseFragment;
import com.norrozo.shoppingguide.ui.fragment.contract.NineNineListView;
import com.norrozo.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.norrozo.shoppingguide.ui.widget.BetterRecyclerView;
import com.norrozo.shoppingguide.ui.widget.GoodsListOrderByView;
import com.norrozo.shoppingguide.util.SpaceItemDecoration;
import com.norrozo.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.core.StatAgent;

/**
 * @des 分类商品列表Fragment
 */
public class CommonCategoryListFragment extends BaseFragment implements OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, NineNineListView {

    /**
     * Bound to this class's simple name, so even a subclass reports this name as the stat page
     * prefix in onVisible. CategoryFragment instead uses getClass().
     */
    private static String TAG = CommonCategoryListFragment.class.getSimpleName();
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.order_view_nine_nine_list)
    GoodsListOrderByView orderView;
    /**
     * 商品列表
     */
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    // GridLayout
    private GridLayoutManager layoutManager;

    /**
     * Set by initPresenter. lazyLoad and onRefresh call it without a null check, so it must exist
     * before they run.
     */
    private NineNineListPresenter presenter;
    /**
     * Never null: it starts as "" and only a non-empty argument replaces it, so newInstance(null)
     * or newInstance("") leaves "".
     */
    private String categoryTag = "";

    /**
     * Stores the tag under "category_tag", the key inflateLayout reads, so renaming one requires
     * renaming the other.
     */
    public static CommonCategoryListFragment newInstance(String categoryTag) {
        Bundle bundle = new Bundle();
        bundle.putString("category_tag", categoryTag);
        CommonCategoryListFragment fragment = new CommonCategoryListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initPresenter() {
        presenter = new NineNineListPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public String getCategoryTag() {
        return categoryTag;
    }

    @Override
    public GoodsListOrderByView getOrderView() {
        return orderView;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * The float, counter and to-top views are fetched through NineNieActivity's static getters
     * rather than this fragment's layout. CategoryFragment uses the same getters, so both get the
     * views NineNieActivity provides.
     */
    @Override
    public RelativeLayout getFloatButtonLayout() {
        return NineNieActivity.getFloatButtonLayout();
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return NineNieActivity.getFloatNumLayout();
    }

    @Override
    public TextView getCurrentNumText() {
        return NineNieActivity.getCurrentNumText();
    }

    @Override
    public TextView getTotalNumText() {
        return NineNieActivity.getTotalNumText();
    }

    @Override
    public void onItemClick(int position) {
    }

    /**
     * 生命周期 开始
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds again what super bound; ButterKnife.unbind in onDestroyView() nulls the fields.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public LinearLayout getToTopLayout() {
        return NineNieActivity.getToTopLayout();
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_nine_nine_list, container, false);
        // 获取传递过来的参数
        // Must match the key written by newInstance. getArguments() must not be null here, and a
        // null or empty tag keeps "".
        String categoryTag = getArguments().getString("category_tag");
        if (!TextUtils.isEmpty(categoryTag)) {
            this.categoryTag = categoryTag;
        }
    }

    @Override
    protected void lazyLoad() {
        // isPrepared becomes true only in initView, which then calls lazyLoad itself. A visibility
        // event before that returns here without loading.
        if (isVisible && isPrepared) {
            LogUtil.log("STAT_LOG_TAG-->" + categoryTag);
            presenter.setCurrentPosition(1);
            // The first load resets the list with init and then loads with 70002. Later visits
            // only pass the current scroll position on, replacing the 1 above.
            if (recyclerGoodsList.getAdapter() == null) {
                // With no host activity the first load is skipped and the adapter stays null, so
                // the next visible lazyLoad tries again.
                if (activity != null) {
                    presenter.init();
                    presenter.loadData(70002);
                }
            } else {
                presenter.setCurrentPosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initView() {
        recyclerGoodsList.setHasFixedSize(true);
        // Grid
        layoutManager = new GridLayoutManager(getActivity(), 2);
        // Two columns per row. lazyLoad reads findFirstVisibleItemPosition from this manager.
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10006, 8));
        // Set before the lazyLoad call below, so that call loads at once if the fragment is
        // already visible.
        isPrepared = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        // Refresh passes 70001 instead of 70002 and does not call init first.
        presenter.loadData(70001);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // tabShowing is read here only for logging and does not affect reporting.
        LogUtil.log("STAT_LOG_TAG-isVisible->" + IndexNineNineFragment.tabShowing);
        LogUtil.log("STAT_LOG_TAG-onVisible->" + categoryTag);
        // Tag "12" reports "CommonCategoryListFragment_categoryTag=12".
        StatAgent.onFragmentStart(TAG + "_categoryTag=" + categoryTag);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Pairs with onVisible: onFragmentEnd is sent only when wasVisible is set, so a hide
        // without an earlier show reports nothing.
        if (wasVisible) {
            LogUtil.log("STAT_LOG_TAG-END-isVisible>" + IndexNineNineFragment.tabShowing);
            LogUtil.log("STAT_LOG_TAG-onInvisible->" + categoryTag);
            StatAgent.onFragmentEnd();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart, onResume and onPause only log. Stat reporting follows visibility, not these
        // callbacks.
        LogUtil.log("STAT_LOG_TAG-onStart->" + categoryTag);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field, so getters such as getRecyclerView and getOrderView return null
        // until onCreateView binds a new view.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("STAT_LOG_TAG-onResume->" + categoryTag);
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.log("STAT_LOG_TAG-onPause->" + categoryTag);
    }
}
