/*
 * A two-column goods grid for one category tag that acts as the IndexCategoryView of an
 * IndexCategoryPresenterImpl. The fragment lends the presenter its recycler, layout manager,
 * refresh layout and error views, and passes on NineNieActivity's float controls. inflateLayout
 * reads the tag from arguments. initView builds the grid and marks the fragment prepared. lazyLoad
 * asks the presenter to load only when the fragment is both visible and prepared. Pull to refresh
 * reloads through onRefresh, and visibility changes start and end StatAgent fragment pages.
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
import com.norrozo.shoppingguide.presenter.fpresenter.IndexCategoryPresenterImpl;
import com.norrozo.shoppingguide.presenter.fpresenter.contract.IndexCategoryPresenter;
import com.norrozo.shoppingguide.ui.activity.NineNieActivity;
import com.norrozo.shoppingguide.ui.fragment.base.BaseFragment;
import com.norrozo.shoppingguide.ui.fragment.contract.IndexCategoryView;
import com.norrozo.shoppingguide.ui.widget.BetterRecyclerView;
import com.norrozo.shoppingguide.util.SpaceItemDecoration;
import com.xckj.stat.sdk.core.StatAgent;

/**
 * @des 分类
 */

public class CategoryFragment extends BaseFragment implements OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, IndexCategoryView {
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
     * 商品列表
     */
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    /**
     * Created in initView and null before it. lazyLoad only reads it in the branch where the
     * recycler already has an adapter.
     */
    private GridLayoutManager layoutManager;
    private IndexCategoryPresenter presenter;
    /**
     * Never null: it starts as "" and inflateLayout only replaces it with a non-empty argument.
     */
    private String categoryTag = "";

    @Override
    public void initPresenter() {
        presenter = new IndexCategoryPresenterImpl(this);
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
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * The float, counter and to-top views come from static getters on NineNieActivity, not from
     * this fragment's layout.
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
    public LinearLayout getToTopLayout() {
        return NineNieActivity.getToTopLayout();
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
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_category, container, false);
        // 获取传递过来的参数
        // Reads the key "categoryTag". getArguments() must not be null here, so arguments have to
        // be set before the view is inflated.
        String categoryTag = getArguments().getString("categoryTag");
        if (!TextUtils.isEmpty(categoryTag)) {
            this.categoryTag = categoryTag;
        }
    }

    @Override
    protected void lazyLoad() {
        // isPrepared is set only in initView, which then calls lazyLoad itself. A visibility event
        // before that returns here without loading.
        if (isVisible && isPrepared) {
            // Position 1 is the starting value. On a return visit it is replaced below by the
            // first visible item, so the presenter sees where the grid is scrolled.
            presenter.setCurrentPosition(1);
            // No adapter means nothing has been shown yet, so a full load starts. Without a host
            // activity the load is skipped, and the next visible lazyLoad tries again.
            if (recyclerGoodsList.getAdapter() == null) {
                if (activity != null) {
                    presenter.loadList();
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
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10006, 8));
        // 初始化完成
        isPrepared = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        // Pull to refresh reuses the same loadList call as the first load.
        presenter.loadList();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Ends the stat page only when wasVisible is set, so a hide without an earlier show sends
        // no onFragmentEnd.
        if (wasVisible) {
            StatAgent.onFragmentEnd();
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Tag "3" reports "CategoryFragment_categoryTag=3". With no tag, the name ends in "=".
        StatAgent.onFragmentStart(getClass().getSimpleName() + "_categoryTag=" + categoryTag);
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
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind every bound field is null, so the view getters return null until
        // onCreateView binds a new view.
        ButterKnife.unbind(this);
    }
}
