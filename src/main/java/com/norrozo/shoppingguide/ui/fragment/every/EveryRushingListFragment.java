/*
 * Shows one category's rush goods in a pull-to-refresh list, while a RushPresenter does the
 * fetching and holds the list state. inflateLayout inflates the layout and reads the category tag
 * from the arguments. onCreateView binds the views of the view returned by the base class,
 * initPresenter builds the presenter, and initView sets up the recycler, marks the fragment
 * prepared and asks lazyLoad for the first load. After that, visibility changes go through
 * lazyLoad and a pull on the swipe layout goes through onRefresh. The presenter reaches the views
 * and the category through the RushListView getters, and five of those getters return null.
 */
package com.norrozo.shoppingguide.ui.fragment.every;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app766646.R;
import com.norrozo.shoppingguide.presenter.fpresenter.RushPresenter;
import com.norrozo.shoppingguide.presenter.fpresenter.contract.RushPresenterContract;
import com.norrozo.shoppingguide.ui.fragment.base.BaseFragment;
import com.norrozo.shoppingguide.ui.fragment.view.RushListView;
import com.norrozo.shoppingguide.ui.widget.BetterRecyclerView;
import com.norrozo.shoppingguide.util.SpaceItemDecoration;
import com.norrozo.shoppingguide.util.log.LogUtil;

/**
 * 每日疯抢列表页内容页 Fragment
 */
public class EveryRushingListFragment extends BaseFragment implements
        com.aspsine.swipetoloadlayout.OnRefreshListener, com.bigkoo.convenientbanner.listener.OnItemClickListener, RushListView {

    private static String TAG = EveryRushingListFragment.class.getSimpleName();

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
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    /**
     * Stays "" unless inflateLayout finds a non-empty "category_tag" argument. The presenter reads
     * it through getCategory.
     */
    private String category = "";

    /**
     * Built in initView and attached to the recycler there, so it is null before that. The revisit
     * branch of lazyLoad and getLayoutManager both read it, so both depend on initView having run.
     */
    private LinearLayoutManager layoutManager;

    /**
     * Created in initPresenter with this fragment as its view. lazyLoad and onRefresh call it without a
     * null check, so initPresenter must run before either.
     */
    private RushPresenterContract presenter;

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        if (isFirstVisible) {
            return;
        }
    }

    @Override
    protected void lazyLoad() {
        // Does nothing until initView has set isPrepared, so a visibility change before the
        // views exist cannot reach the presenter or the recycler.
        if (isVisible && isPrepared) {
            LogUtil.log("STAT_LOG_TAG-->" + category);
            // Resets the presenter's position to 1 on every visible, prepared call. Once a list
            // exists, the branch below replaces it with the real scroll position. Example: a
            // revisit with item 6 at the top sends 1 first, then 6.
            presenter.setFirstVisiblePosition(1);
            // A recycler without an adapter is taken to mean nothing has been loaded yet. The
            // presenter gets this recycler through getRecyclerView.
            if (recyclerGoodsList.getAdapter() == null) {
                // Without a host activity the first load is skipped. It is retried on the next
                // lazyLoad call that still finds no adapter.
                if (activity != null) {
                    // initList runs before any request is made.
                    presenter.initList();
                    // first load
                    presenter.loadGoods(70002);
                }
            } else {
                // A revisit makes no request; it only passes on the index of the current first
                // visible item.
                presenter.setFirstVisiblePosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initView() {
        // Tells the recycler that its own size does not change with the adapter contents.
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10010, 8));
        // Set only after the layout manager is attached, because the non-first-load branch of
        // lazyLoad reads layoutManager.
        isPrepared = true;
        lazyLoad();
        // onRefresh calls the presenter without a check, and it can only be reached once this
        // listener is set.
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        // pull-to-refresh
        presenter.loadGoods(70001);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.log("STAT_LOG_TAG-onStart->" + category);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown. It nulls all bound fields through the generated
        // ViewBinder, so the getters return null from here until onCreateView binds a new view.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("STAT_LOG_TAG-onResume->" + category);
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.log("STAT_LOG_TAG-onPause->" + category);
    }

    // ---------------------- Other callbacks -----------------------
    @Override
    public void onItemClick(int status) {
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
        // Fills the @Bind fields from the view the base class built. Everything that reads those
        // fields, initView included, needs this to have happened first.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedState) {
        // attachToRoot is false, so the container only supplies layout parameters and adding the
        // view is left to the fragment machinery.
        rootView = inflater.inflate(R.layout.fragment_every_rush_goods_list,
                container, false);
        // 获取分类标志
        String categoryTag = getArguments().getString("category_tag");
        if (!TextUtils.isEmpty(categoryTag)) {
            category = categoryTag;
        }
    }

    @Override
    public void initPresenter() {
        // Passes this fragment as the RushListView that the presenter drives.
        this.presenter = new RushPresenter(this);
    }

    @Override
    public Activity getHostActivity() {
        // This is the BaseFragment activity field and may be null; lazyLoad skips the first load
        // in that case.
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public String getCategory() {
        return category;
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
     * This screen's layout has no top view, so the presenter receives null here. It also receives
     * null from getSecondaryEmptyLayout, getTitleView, getSubtitleView and getBottomLayout.
     */
    @Override
    public LinearLayout getTopLayout() {
        return null;
    }

    @Override
    public RelativeLayout getEmptyLayout() {
        return relativeEmptyBase;
    }

    @Override
    public RelativeLayout getSecondaryEmptyLayout() {
        return null;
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
    public TextView getTitleView() {
        return null;
    }

    @Override
    public TextView getSubtitleView() {
        return null;
    }

    @Override
    public LinearLayout getBottomLayout() {
        return null;
    }
}
