/*
 * Drives the today-news page. initData creates the pager adapter and the fixed 上新 page once.
 * loadData fetches the categories and rebuilds the page and title lists only when the names
 * change, and setupTabs pushes those lists into the pager and tab layout. titles and pages are
 * always rebuilt together by loadPageData, so tab i and page i match. The fetched categories also
 * go into a static list that category pages query for their header image, while loadExtras
 * separately fills the title logo, hot-search text and float ad.
 */
package com.norrozo.shoppingguide.presenter.fpresenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;

import com.dataoke.shoppingguide.app766646.R;
import com.norrozo.shoppingguide.adapter.BaseFragmentAdapter;
import com.norrozo.shoppingguide.model.TodayCategoryBean;
import com.norrozo.shoppingguide.model.TodayExtrasBean;
import com.norrozo.shoppingguide.model.response.ResponseTodayCategory;
import com.norrozo.shoppingguide.model.response.ResponseTodayExtras;
import com.norrozo.shoppingguide.network.ApiServiceFactory;
import com.norrozo.shoppingguide.network.RequestParamsUtil;
import com.norrozo.shoppingguide.ui.fragment.IndexTodayCategoryFragment;
import com.norrozo.shoppingguide.ui.fragment.IndexTodayNewsArrivalFragment;
import com.norrozo.shoppingguide.ui.fragment.base.BaseFragment;
import com.norrozo.shoppingguide.ui.fragment.view.TodayNewsView;
import com.norrozo.shoppingguide.ui.widget.tablayout.TabIndicator;
import com.norrozo.shoppingguide.util.page.PageOpener;
import com.norrozo.shoppingguide.util.picload.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 今日上新首页 presenter: the pager (上新 + one page per category from today/category) and its tabs,
 * the deploy grid, search, and the title logo / hot-search text / float ad from today/extras
 */
public class TodayNewsPresenter {

    /*** 已加载的分类 (the category pages read their header image here) */
    private static List<TodayCategoryBean> categories = new ArrayList<>();

    private TodayNewsView view;
    private BaseFragmentAdapter pagerAdapter;
    private BaseFragment arrivalPage;
    /**
     * The categories the current pages were built from. It is replaced only when the tab names
     * change.
     */
    private List<TodayCategoryBean> loaded = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private List<BaseFragment> pages = new ArrayList<>();
    /**
     * Guards loadData against overlapping requests; both callbacks clear it.
     */
    private boolean requesting;

    public TodayNewsPresenter(TodayNewsView view) {
        this.view = view;
    }

    /**
     * 分类列表的头图 (null for an unknown cid)
     */
    public static String getHeaderImage(String cid) {
        for (TodayCategoryBean category : categories) {
            // Returns the first match. The static list is shared by all presenters and holds
            // whatever the last successful loadData stored, empty before that.
            if (category.getCid().equals(cid)) {
                return category.getImage();
            }
        }
        return null;
    }

    /**
     * 只带路由 r 的签名参数
     */
    static Map<String, String> routeParams(String route, Context context) {
        Map<String, String> params = new HashMap<>();
        params.put("r", RequestParamsUtil.encode(route));
        // Only r is put in, encoded before the map is signed with the given context.
        return RequestParamsUtil.sign(params, context);
    }

    /**
     * pager 数据: the adapter over the fragment's child fragments, with the 上新 page first (once:
     * initPresenterData comes here again)
     */
    public void initData() {
        // A non-null pager adapter marks that setup has already run, so a second call changes
        // nothing.
        if (pagerAdapter == null) {
            pagerAdapter = new BaseFragmentAdapter(view.getBaseFragment().getChildFragmentManager(), view.getHostActivity());
            view.getViewPager().setAdapter(pagerAdapter);
            // The 上新 page is created once and reused as page 0 by every rebuild in loadPageData.
            arrivalPage = IndexTodayNewsArrivalFragment.newInstance("上新", view.getBaseFragment());
            // With nothing loaded yet, this gives titles [上新] and pages [arrivalPage]. The pager
            // sees them only after setupTabs.
            loadPageData();
        }
    }

    /**
     * 请求分类 (one request at a time; a second call while it runs sends none); on success the pages
     * and tabs follow them, on failure the error layout shows and its button loads again
     */
    public void loadData() {
        if (requesting) {
            return;
        }
        requesting = true;
        ApiServiceFactory.create(ApiServiceFactory.BASE_URL)
                .getTodayCategory(routeParams("today/category", view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseTodayCategory>() {
                    @Override
                    public void call(ResponseTodayCategory response) {
                        requesting = false;
                        if (response.getStatus() == 0) {
                            // The static list is replaced on every success, even when the names
                            // match, so header images follow the latest response.
                            categories = response.getData();
                            view.getErrorReloadLayout().setVisibility(View.GONE);
                            List<String> names = new ArrayList<>();
                            names.add("上新");
                            for (TodayCategoryBean category : categories) {
                                names.add(category.getName());
                            }
                            // A refresh with the same categories keeps the pages in place.
                            if (!names.equals(titles)) {
                                // For example, with titles [上新, A, B] and a response of A, C, the
                                // names differ, so new category fragments are made and the tabs
                                // reset. setupTabs needs initData to have created the pager
                                // adapter first.
                                loaded = categories;
                                loadPageData();
                                setupTabs();
                            }
                        } else {
                            // A non-zero status is shown the same way as a network error.
                            showError();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        requesting = false;
                        showError();
                    }
                });
    }

    private void showError() {
        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
        // The listener is set again on every error, with the same reload action each time.
        view.getErrorReloadLayout().findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    /**
     * 页面数据: 上新, then one category page per loaded category
     */
    public void loadPageData() {
        // New lists are made instead of clearing the old ones. The deploy grid's adapter keeps the
        // previous titles list, so it shows the new names only after loadDeployGrid runs again.
        titles = new ArrayList<>();
        pages = new ArrayList<>();
        titles.add("上新");
        pages.add(arrivalPage);
        for (TodayCategoryBean category : loaded) {
            titles.add(category.getName());
            // Each rebuild creates new category fragments, even for categories already shown.
            pages.add(IndexTodayCategoryFragment.newInstance(category.getName(), category.getCid()));
        }
    }

    /**
     * 分类弹窗: the tab names
     */
    public void loadDeployGrid() {
        // Shows the titles list as it stands now; later rebuilds do not reach this adapter.
        view.getDeployGrid().setAdapter(new ArrayAdapter<>(view.getHostActivity(),
                android.R.layout.simple_list_item_1, titles));
    }

    public void toSearch() {
        // Opens the search page under the API base URL.
        PageOpener.open(view.getHostActivity(), ApiServiceFactory.baseUrl() + "page/search", 30000);
    }

    /**
     * pager 与标签: one tab per page
     */
    public void setupTabs() {
        // The pager pairs titles and pages by index, so both must come from the same loadPageData
        // run.
        pagerAdapter.setData(titles, pages);
        List<TabIndicator> tabItems = new ArrayList<>();
        for (String title : titles) {
            TabIndicator item = new TabIndicator();
            item.setName(title);
            tabItems.add(item);
        }
        // One TabIndicator per title, in pager order, so tab i selects page i.
        view.getTabLayout().setViewPager(view.getViewPager(), tabItems);
    }

    /**
     * 标题 logo, 热搜文字, 悬浮广告 (shown when there is one; a click opens its link)
     */
    public void loadExtras() {
        ApiServiceFactory.create(ApiServiceFactory.BASE_URL)
                .getTodayExtras(routeParams("today/extras", view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseTodayExtras>() {
                    @Override
                    public void call(ResponseTodayExtras response) {
                        // Non-zero status and errors are ignored, so the title area keeps what it
                        // showed before.
                        if (response.getStatus() == 0) {
                            showExtras(response.getData());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    private void showExtras(final TodayExtrasBean extras) {
        // Images load with the application context rather than the activity itself.
        Context context = view.getHostActivity().getApplicationContext();
        ImageLoader.loadImage(context, extras.getLogo(), view.getTitleLogoImage());
        view.getHotSearchDescText().setText(extras.getHot_search());
        // The float view is only ever made visible here, never hidden. A later response without an
        // image leaves it as it was.
        if (!TextUtils.isEmpty(extras.getFloat_image())) {
            view.getDragFloatView().setVisibility(View.VISIBLE);
            ImageLoader.loadImage(context, extras.getFloat_image(), view.getFloatImage());
            view.getFloatImage().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The link comes from this same response, captured when the listener was set.
                    PageOpener.open(view.getHostActivity(), extras.getFloat_url(), 30000);
                }
            });
        }
    }
}
