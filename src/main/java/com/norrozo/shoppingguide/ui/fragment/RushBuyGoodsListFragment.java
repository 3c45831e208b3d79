/*
 * Shows one rush-buy tab's goods in a vertical list that loads lazily and refreshes on pull. The
 * tab arrives as a TabIndicator argument and is read back in inflateLayout. Its name labels the
 * page-statistics session started in onVisible and ended in onInvisible. initView sets up the
 * list, marks the page prepared and tries lazyLoad, which loads only when the page is also
 * visible. The presenter gets this fragment as its view and reaches the bound widgets, the layout
 * manager, the tab and the float-button views held by DdqActivity through the getters.
 */
package com.norrozo.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.norrozo.shoppingguide.presenter.fpresenter.RushBuyListPresenterImpl;
import com.norrozo.shoppingguide.presenter.fpresenter.contract.RushBuyListPresenter;
import com.norrozo.shoppingguide.ui.activity.DdqActivity;
import com.norrozo.shoppingguide.ui.fragment.base.BaseFragment;
import com.norrozo.shoppingguide.ui.fragment.view.RushBuyListView;
import com.norrozo.shoppingguide.ui.widget.BetterRecyclerView;
import com.norrozo.shoppingguide.ui.widget.tablayout.TabIndicator;
import com.norrozo.shoppingguide.util.SpaceItemDecoration;
import com.norrozo.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * 抢购商品列表
 */

public class RushBuyGoodsListFragment extends BaseFragment implements OnRefreshListener, com.bigkoo.convenientbanner.listener.OnItemClickListener, RushBuyListView {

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

    /**
     * Created in initView. lazyLoad reads its first visible position on return visits.
     */
    private LinearLayoutManager layoutManager;

    /**
     * Used by lazyLoad and onRefresh without a null check, so initPresenter must run before
     * initView calls lazyLoad.
     */
    private RushBuyListPresenter presenter;

    /**
     * The default is replaced in inflateLayout by the "indicator" argument. A page must therefore
     * come from newInstance, since onVisible calls indicator.getName().
     */
    private TabIndicator indicator = new TabIndicator();
    private int pageIndex = 0;

    /**
     * Static, so one value is shared by every instance: the last onPause or onResume of any
     * rush-buy page sets it.
     */
    public static int resumeState = 0; // 0 无中断 1 中断

    /**
     * The tab info is stored under "indicator", the same key inflateLayout reads back.
     */
    public static RushBuyGoodsListFragment newInstance(TabIndicator indicator) {
        RushBuyGoodsListFragment fragment = new RushBuyGoodsListFragment();
        Bundle args = new Bundle();
        args.putSerializable("indicator", indicator);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BetterRecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public TabIndicator getIndicator() {
        return indicator;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyBaseLayout() {
        return relativeEmptyBase;
    }

    /**
     * The float-button views come from static getters on DdqActivity, so every rush-buy page
     * shares them.
     */
    @Override
    public RelativeLayout getFloatButtonLayout() {
        return DdqActivity.getFloatButtonLayout();
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return DdqActivity.getFloatNumLayout();
    }

    @Override
    public TextView getCurrentNumText() {
        return DdqActivity.getCurrentNumText();
    }

    @Override
    public TextView getTotalNumText() {
        return DdqActivity.getTotalNumText();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after super points the fields into the root view just built; onDestroyView
        // unbinds them.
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
    public LinearLayout getToTopLayout() {
        return DdqActivity.getToTopLayout();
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
    public void initPresenter() {
        presenter = new RushBuyListPresenterImpl(this);
    }


    @Override
    protected void onInvisible() {
        super.onInvisible();
        // The page end is reported only after the page was shown, which keeps it paired with
        // onPageStart in onVisible.
        if (wasVisible) {
            StatAgent.onPageEnd();
        }
    }

    @Override
    protected void initView() {
        recyclerGoodsList.setHasFixedSize(true);
        // The list is vertical and not reversed.
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10010, 0));
        // isPrepared must be set before the call below, since lazyLoad checks it; the refresh
        // listener is attached only after this first attempt.
        isPrepared = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void inflateLayout(LayoutInflater inflater,
                                  ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ddq_goods_list, container, false);
        // The stored Serializable is cast back to TabIndicator, and this replaces the field's
        // default.
        indicator = (TabIndicator) getArguments().getSerializable("indicator");
    }

    // Loads only once the view is prepared and the page is visible
    @Override
    protected void lazyLoad() {
        // Logged on every call, including calls that end up loading nothing.
        LogUtil.log("isVisible-->" + isVisible);
        if (isVisible && isPrepared) {
            // Position 1 is kept only on a first load. If item 9 is at the top when the page
            // returns, the position becomes 9 and nothing is reloaded.
            presenter.setCurrentPosition(1);
            if (recyclerGoodsList.getAdapter() == null) {
                // If activity is still null, no load starts and the adapter stays null, so a later
                // lazyLoad can try again.
                if (activity != null) {
                    presenter.init();
                    presenter.loadData(70004);
                }
            } else {
                presenter.setCurrentPosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh uses a different load code from the initial load in lazyLoad.
        presenter.loadData(70001);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // For a tab named "A", the page name is "RushBuyGoodsListFragment_A".
        StatAgent.onPageStart(getClass().getSimpleName() + "_" +
                indicator.getName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view fields are null after this, so the getters must not be used until the next
        // bind.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set back to 0 when any rush-buy page resumes.
        resumeState = 0;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Set to 1 when any rush-buy page pauses.
        resumeState = 1;
    }
}
