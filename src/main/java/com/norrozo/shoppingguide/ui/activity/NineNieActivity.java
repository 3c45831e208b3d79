/*
 * Loads the category list from the server and builds one tab plus one CommonCategoryListFragment
 * page per category. While the request runs the loading layout shows; a nonzero status or a failed
 * request shows the error layout instead, and its reload button sends the same request again. The
 * float button views are kept in static fields so the pages can reach them without a reference to
 * this activity. initData and initListener use fields that initView sets, so initView has to run
 * before them.
 */
package com.norrozo.shoppingguide.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app766646.R;
import com.norrozo.shoppingguide.adapter.BaseFragmentAdapter;
import com.norrozo.shoppingguide.model.TodayCategoryBean;
import com.norrozo.shoppingguide.model.response.ResponseTodayCategory;
import com.norrozo.shoppingguide.network.ApiServiceFactory;
import com.norrozo.shoppingguide.network.RequestParamsUtil;
import com.norrozo.shoppingguide.ui.activity.base.BaseActivity;
import com.norrozo.shoppingguide.ui.fragment.CommonCategoryListFragment;
import com.norrozo.shoppingguide.ui.widget.HackyViewPager;
import com.norrozo.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.norrozo.shoppingguide.ui.widget.tablayout.TabIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 9块9：分类 tab (r=today/category) + 每个分类一页商品列表 (CommonCategoryListFragment)。
 * The pages reach the shared float button through the static getters below.
 */
public class NineNieActivity extends BaseActivity {

    /**
     * Static and overwritten by every initView, so they always point at the views of the most
     * recently set up instance, and they keep those views after it is gone.
     */
    private static RelativeLayout floatButtonLayout;
    private static LinearLayout floatNumLayout;
    private static TextView currentNumText;
    private static TextView totalNumText;
    private static LinearLayout toTopLayout;

    private TextView titleText;
    private CustomTabLayout tabLayout;
    private HackyViewPager viewPager;
    private LinearLayout loadingLayout;
    private LinearLayout errorLayout;
    private Button reloadButton;

    /*** 浮动按钮 (relative_float_btn) */
    public static RelativeLayout getFloatButtonLayout() {
        // Null until initView has run on some instance; the other getters below behave the same
        // way.
        return floatButtonLayout;
    }

    /*** 浮动按钮的页数部分 (linear_float_btn_num) */
    public static LinearLayout getFloatNumLayout() {
        return floatNumLayout;
    }

    /*** 当前数 (tv_float_btn_num_current) */
    public static TextView getCurrentNumText() {
        return currentNumText;
    }

    /*** 总数 (tv_float_btn_num_total) */
    public static TextView getTotalNumText() {
        return totalNumText;
    }

    /*** 返回顶部 (linear_float_btn_to_top) */
    public static LinearLayout getToTopLayout() {
        return toTopLayout;
    }

    /**
     * Nothing has to happen before the layout is set.
     */
    @Override
    protected void initBeforeLayout() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nine_nie;
    }

    @Override
    public void initView() {
        // Every field read later in initData, initListener and loadCategories is assigned here, so
        // this has to run first.
        titleText = (TextView) findViewById(R.id.tv_nine_nie_title);
        tabLayout = (CustomTabLayout) findViewById(R.id.custom_tab_nine_nie);
        viewPager = (HackyViewPager) findViewById(R.id.viewpager);
        // Static fields: after this line the pages see this instance's float button rather than an
        // earlier one's.
        floatButtonLayout = (RelativeLayout) findViewById(R.id.relative_float_btn);
        floatNumLayout = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        currentNumText = (TextView) findViewById(R.id.tv_float_btn_num_current);
        totalNumText = (TextView) findViewById(R.id.tv_float_btn_num_total);
        toTopLayout = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);
        loadingLayout = (LinearLayout) findViewById(R.id.linear_loading);
        errorLayout = (LinearLayout) findViewById(R.id.linear_error_reload);
        reloadButton = (Button) findViewById(R.id.btn_error_reload);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleText.setText("9块9-分类");
        // The first load; after that a request only starts from the reload button.
        loadCategories();
    }

    @Override
    protected void initListener() {
        // The activity itself is the listener, and onClick does not check the view id, so any view
        // given this listener triggers a reload.
        reloadButton.setOnClickListener(this);
    }

    /*** 重新加载 (btn_error_reload) */
    @Override
    public void onClick(View v) {
        // A retry uses the same steps as the first load, including hiding the error layout again.
        loadCategories();
    }

    private void loadCategories() {
        // The error layout is hidden before the loading layout is shown, so a retry from the error
        // state shows only the loading view.
        errorLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        Map<String, String> params = new HashMap<>();
        // Only the route key is put in, already encoded. RequestParamsUtil.sign then turns the
        // whole map into the request parameters.
        params.put("r", RequestParamsUtil.encode("today/category"));
        // The call runs on an io thread, and its result is handled on the main thread because both
        // callbacks change views.
        ApiServiceFactory.create(ApiServiceFactory.BASE_URL)
                .getTodayCategory(RequestParamsUtil.sign(params, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseTodayCategory>() {
                    @Override
                    public void call(ResponseTodayCategory response) {
                        // The loading layout is hidden on both outcomes before the status is
                        // checked.
                        loadingLayout.setVisibility(View.GONE);
                        // Only status 0 counts as success. Any other status is shown with the same
                        // error layout as a network failure.
                        if (response.getStatus() == 0) {
                            showCategories(response.getData());
                        } else {
                            errorLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A thrown error, such as a failed request, ends in the same state as a
                        // nonzero status: loading hidden, error shown.
                        loadingLayout.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * 每个分类一个 tab 和一页 (the page's tag is the cid)
     */
    private void showCategories(List<TodayCategoryBean> categories) {
        // Three parallel lists in the server's order, so index i of names, pages and indicators
        // all describe the same category. For example, two categories give two tabs over two
        // pages.
        List<String> names = new ArrayList<>();
        List<CommonCategoryListFragment> pages = new ArrayList<>();
        List<TabIndicator> indicators = new ArrayList<>();
        for (TodayCategoryBean category : categories) {
            names.add(category.getName());
            // Each page is created from its category's cid, which decides which goods it lists.
            pages.add(CommonCategoryListFragment.newInstance(category.getCid()));
            TabIndicator indicator = new TabIndicator();
            indicator.setName(category.getName());
            indicators.add(indicator);
        }
        // A new adapter is built on every successful load, and it replaces any earlier one on the
        // pager. An empty category list leaves the pager and the tabs with nothing in them.
        BaseFragmentAdapter pagerAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), this);
        pagerAdapter.setData(names, pages);
        viewPager.setAdapter(pagerAdapter);
        // Called after the pager has its adapter, so the tabs line up with the pages just set.
        tabLayout.setViewPager(viewPager, indicators);
    }
}
