/*
 * Shows one category of goods in a two-column grid that loads lazily and refreshes on pull.
 * onCreateView lets the base class build the view and then binds the fields. initView sets up the
 * grid, marks the page prepared and tries lazyLoad, which loads only when the page is also
 * visible. The presenter gets this fragment as its view, and the getters hand it the bound
 * widgets, the layout manager, the category tag and the float-button views held by
 * IndexNineNineFragment. Becoming visible starts a page-statistics session named after the tag,
 * and becoming invisible after being shown ends it.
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
import com.norrozo.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.norrozo.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.norrozo.shoppingguide.ui.fragment.view.NineNineListView;
import com.norrozo.shoppingguide.ui.widget.BetterRecyclerView;
import com.norrozo.shoppingguide.ui.widget.GoodsListOrderByView;
import com.norrozo.shoppingguide.util.SpaceItemDecoration;
import com.norrozo.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * 9.9 商品列表
 */

public class NineNineListFragment extends BaseChildFragment
        implements OnRefreshListener, com.bigkoo.convenientbanner.listener.OnItemClickListener, NineNineListView {

    /**
     * The simple class name is the prefix of the statistics page name built in onVisible.
     */
    private static String TAG = NineNineListFragment.class
            .getSimpleName();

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
    @Bind(R.id.order_view_nine_nine_list)
    GoodsListOrderByView orderView;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    /**
     * Created in initView; lazyLoad reads its first visible position when the page is shown again.
     */
    private GridLayoutManager layoutManager;

    /**
     * lazyLoad and onRefresh call the presenter without a null check, so initPresenter has to run
     * before initView reaches lazyLoad.
     */
    private NineNineListPresenter presenter;

    /**
     * Stays "" when the argument is missing or empty, and is used in the statistics page name, the
     * logs and getCategoryTag.
     */
    private String categoryTag = "";

    public static void noOp() {
    }

    /**
     * Create pages only through this method. inflateLayout reads the tag back under the same
     * "category_tag" key, so the two keys must match.
     */
    public static NineNineListFragment newInstance(String tag) {
        NineNineListFragment nineGoodsListFrg = new NineNineListFragment();
        Bundle args = new Bundle();
        args.putString("category_tag", tag);
        nineGoodsListFrg.setArguments(args);
        return nineGoodsListFrg;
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
     * The float-button views come from static getters on IndexNineNineFragment. Every list
     * page under that host shares them, and this fragment does not own them.
     */
    @Override
    public RelativeLayout getFloatButtonLayout() {
        return IndexNineNineFragment.getFloatButtonLayout();
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return IndexNineNineFragment.getFloatNumLayout();
    }

    @Override
    public TextView getCurrentNumText() {
        return IndexNineNineFragment.getCurrentNumText();
    }

    @Override
    public TextView getTotalNumText() {
        return IndexNineNineFragment.getTotalNumText();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after super means the fields point into the root view that was just built.
        // onDestroyView undoes this.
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
        return IndexNineNineFragment.getToTopLayout();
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
        presenter = new NineNineListPresenterImpl(this);
    }


    @Override
    public void onVisible() {
        super.onVisible();
        LogUtil.log("STAT_LOG_TAG-isVisible->" + IndexNineNineFragment.tabShowing);
        LogUtil.log("STAT_LOG_TAG-onVisible->" + categoryTag);
        // For the tag "food", the page name is "NineNineListFragment_categoryTag=food".
        StatAgent.onPageStart(TAG + "_categoryTag=" + categoryTag);
    }

    @Override
    protected void initView() {
        recyclerGoodsList.setHasFixedSize(true);
        // Two spans, so goods are laid out two per row.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(
                10006, 8));
        // isPrepared must be set before the call below, since lazyLoad does nothing until it is
        // true; the refresh listener is attached only after this first load attempt.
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
        rootView = inflater.inflate(R.layout.fragment_nine_nine_list, container, false);
        // TextUtils.isEmpty is true for both null and "", so either case keeps the default "".
        String category = getArguments().getString("category_tag");
        if (!TextUtils.isEmpty(category))
            categoryTag = category;
    }

    // Loads only once the view is prepared and the page is visible
    @Override
    protected void lazyLoad() {
        if (isVisible && isPrepared) {
            LogUtil.log("STAT_LOG_TAG-->" + categoryTag);
            // Position 1 is kept only on a first load. When an adapter already exists, the else
            // branch replaces it.
            presenter.setCurrentPosition(1);
            // With no adapter yet, this is the first visible showing, so the presenter is set up
            // and loads. If activity is still null, nothing loads and a later lazyLoad call can
            // try again.
            if (recyclerGoodsList.getAdapter() == null) {
                if (activity != null) {
                    presenter.init();
                    presenter.loadData(70002);
                }
            } else {
                // On a return visit, no data is reloaded; if item 14 is at the top of the grid,
                // the presenter's position becomes 14 instead of 1.
                presenter.setCurrentPosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads with a different code from the first load in lazyLoad.
        presenter.loadData(70001);
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.log("STAT_LOG_TAG-onStart->" + categoryTag);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the view fields are null, so the getters must not be used until the view is
        // bound again.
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

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Ending the page only after it was shown keeps each onPageEnd paired with the onPageStart
        // from onVisible.
        if (wasVisible) {
            LogUtil.log("STAT_LOG_TAG-END-" + "isVisible>" + IndexNineNineFragment.tabShowing);
            LogUtil.log("STAT_LOG_TAG-onInvisible->" + categoryTag);
            StatAgent.onPageEnd();
        }
    }
}
