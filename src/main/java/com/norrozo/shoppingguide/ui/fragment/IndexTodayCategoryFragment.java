/*
 * Shows one category's goods as a two-column grid inside a pull-to-refresh layout, together with
 * an order bar, loading and error views, and float widgets taken from IndexTodayNewsFragment's
 * static getters. newInstance puts the category id into the arguments, inflateLayout reads it
 * back, and it is exposed through getCid and the page-stat name. initView sets up the grid, marks
 * the fragment prepared and calls lazyLoad, which builds the list and sends the first request on
 * the first visible entry. The getters implement IndexTodayCategoryView and give the presenter,
 * which receives this fragment, access to the widgets.
 */
package com.norrozo.shoppingguide.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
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
import com.norrozo.shoppingguide.presenter.fpresenter.IndexTodayCategoryPresenterImpl;
import com.norrozo.shoppingguide.presenter.fpresenter.contract.IndexTodayCategoryPresenter;
import com.norrozo.shoppingguide.ui.fragment.base.BaseFragment;
import com.norrozo.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.norrozo.shoppingguide.ui.fragment.view.IndexTodayCategoryView;
import com.norrozo.shoppingguide.ui.widget.BetterRecyclerView;
import com.norrozo.shoppingguide.ui.widget.GoodsListOrderByView;
import com.norrozo.shoppingguide.util.SpaceItemDecoration;
import com.xckj.stat.sdk.page.PageStat;

/**
 * 首页“今日更新”各分类Tab页面Fragment
 */
public class IndexTodayCategoryFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener,
        IndexTodayCategoryView {
    /**
     * Filled by the generated binder in onCreateView and set to null again in onDestroyView.
     */
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    /**
     * Created in initPresenter. Both lazyLoad and onRefresh dereference it, so initPresenter must
     * have run before either of them.
     */
    private IndexTodayCategoryPresenter presenter;
    /**
     * Created in initView with two spans. lazyLoad's revisit branch reads its first visible
     * position.
     */
    private GridLayoutManager layoutManager;

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.order_view_today_category)
    GoodsListOrderByView orderView;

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

    IndexTodayNewsFragment newsFragment = new IndexTodayNewsFragment();
    /**
     * Starts as an empty string and changes only when the argument is non-empty, so it is never
     * null. Example: with an empty argument the page-stat name becomes
     * "IndexTodayCategoryFragment_cid=".
     */
    private String cid = "";

    /**
     * cid is stored under the key "cid", which inflateLayout reads back. Both places must use the same
     * key.
     */
    public static IndexTodayCategoryFragment newInstance(String tag, String cid) {
        Bundle args = new Bundle();
        args.putString("cid", cid);
        IndexTodayCategoryFragment fragment = new IndexTodayCategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // This closes the page-stat session opened in onVisible, but only when wasVisible is set.
        if (wasVisible) {
            PageStat.onPageEnd();
        }
    }

    @Override
    protected void lazyLoad() {
        // Both flags must be set. initView sets isPrepared and then calls this directly, so a tab
        // that is already visible loads at that point.
        if (isVisible && isPrepared) {
            // The position is reset to 1 before either branch. On a revisit the else branch
            // overwrites it: if item 12 is the first one visible, the presenter gets 1 and then
            // 12.
            presenter.updateCurrentPosition(1);
            // A null adapter means this view has not been filled yet. The first visible entry
            // therefore builds the list and order bar and sends the first request, and later
            // entries only report the scroll position.
            if (recyclerGoodsList.getAdapter() == null) {
                presenter.initList();
                presenter.initOrderView();
                // The code 70002 is used for the first load here, and onRefresh passes 70001, so
                // the presenter can tell the two kinds of request apart.
                presenter.requestData(70002);//首次请求
            } else {
                presenter.updateCurrentPosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initView() {
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        // The arguments are 10003 and 8; the arrival fragment passes 10001 with the same 8.
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(
                10003,
                8));//item距离底部的间隔TAG
        // Here the refresh listener is attached before the first lazyLoad, whereas the arrival
        // fragment attaches it afterwards.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // This must come after layoutManager is assigned, because lazyLoad's else branch reads
        // it.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        presenter = new IndexTodayCategoryPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return this.recyclerGoodsList;
    }

    //返回cid
    @Override
    public String getCid() {
        return this.cid;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return this.mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return this.layoutManager;
    }

    //上新FragmentFloatBtnLayout控件
    @Override
    public RelativeLayout getFloatBtnLayout() {
        // This fragment does not own the float widgets. They come from static getters on
        // IndexTodayNewsFragment, so what the presenter changes through them appears in
        // IndexTodayNewsFragment's views.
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The base class creates the view first, and only then can the bound fields be looked up
        // in it. Until bind returns, every @Bind field is null.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }


    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    //排序
    @Override
    public GoodsListOrderByView getOrderView() {
        return orderView;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    //IndexTodayNewsFragment的“top_bar”
    @Override
    public View getTopBarView() {
        return IndexTodayNewsFragment.getTopBarView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without being attached to container. The cid argument is read
        // here, before the view is bound.
        rootView = inflater.inflate(R.layout.fragment_toady_category, container, false);
        String cidArgument = getArguments().getString("cid");
        // TextUtils.isEmpty treats both null and "" as empty, so either one keeps the default "".
        if (!TextUtils.isEmpty(cidArgument)) {
            cid = cidArgument;
        }
        Log.e("tabName------------>>>", "cid" + cid);
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh sends code 70001, while lazyLoad's first load sends 70002.
        presenter.requestData(70001);//下拉刷新请求
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The page name is the simple class name plus the cid. For cid "5" it is
        // "IndexTodayCategoryFragment_cid=5". The matching onPageEnd is in onInvisible.
        PageStat.onPageStart(getClass().getSimpleName() + "_cid=" + cid);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding runs after super.onDestroyView() and sets every bound field to null.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
