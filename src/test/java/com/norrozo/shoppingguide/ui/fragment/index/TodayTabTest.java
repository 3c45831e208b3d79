/*
 * Checks the today tab in IndexActivity: category tabs loaded from the server, the new-arrivals
 * list with yesterday's goods appended, the category picker with price sorting and paging, and
 * recovery from a server that answers with errors. Each test gets its own server from @Before, and
 * @After stops it. start builds the activity only after that. list reaches a page's RecyclerView
 * through the static IndexTodayNewsFragment.viewPager, and the titles helpers read the adapter's
 * data, polling for an exact count.
 */
package com.norrozo.shoppingguide.ui.fragment.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app766646.R;
import com.norrozo.shoppingguide.AppTestSupport;
import com.norrozo.shoppingguide.adapter.BaseFragmentAdapter;
import com.norrozo.shoppingguide.adapter.RecGoodsListAdapter;
import com.norrozo.shoppingguide.adapter.holder.XbtjFooterVH;
import com.norrozo.shoppingguide.model.GoodsNormalBean;
import com.norrozo.shoppingguide.ui.activity.IndexActivity;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import shopapi.ShopApiServer;

@RunWith(RobolectricTestRunner.class)
public class TodayTabTest {
    private ShopApiServer server;
    private IndexActivity activity;

    @Before
    public void startServer() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void start() {
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
    }

    private List<String> tabs() {
        return AppTestSupport.visibleTexts(activity.findViewById(R.id.custom_smart_text_tab));
    }

    private RecyclerView list(int page) {
        BaseFragmentAdapter pages = (BaseFragmentAdapter) IndexTodayNewsFragment.viewPager.getAdapter();
        // The page fragment's view must already exist; a page that was never created gives a
        // NullPointerException here.
        return (RecyclerView) pages.getItem(page).getView().findViewById(R.id.swipe_target);
    }

    /** The goods titles of a page's list. */
    private List<String> titles(int page) {
        List<String> titles = new ArrayList<>();
        // No adapter yet means no titles, so polling callers see an empty list instead of a
        // NullPointerException.
        if (list(page).getAdapter() != null) {
            for (GoodsNormalBean goods : ((RecGoodsListAdapter) list(page).getAdapter()).getData()) {
                titles.add(goods.getTitle());
            }
        }
        return titles;
    }

    /** The goods titles of a page's list, once it has count of them. */
    private List<String> titles(final int page, final int count) {
        // The wait's result is ignored: on timeout the current titles are still returned, so the
        // caller's assertEquals shows what the list actually held.
        AppTestSupport.waitUntil(new AppTestSupport.Condition() {
            public boolean holds() {
                return titles(page).size() == count;
            }
        }, 10000);
        return titles(page);
    }

    private void waitForTabs() {
        AppTestSupport.waitUntil(new AppTestSupport.Condition() {
            public boolean holds() {
                // Six tabs: 上新 plus the five categories from the server.
                return tabs().size() == 6;
            }
        }, 10000);
    }

    @Test
    public void showsCategoryTabsExtrasAndNewArrivalsAndAppendsYesterdays() {
        start();
        waitForTabs();
        assertEquals("[上新, 女装, 男装, 美妆, 食品, 居家]", tabs().toString());
        // The first page of new arrivals holds 30 goods.
        List<String> today = titles(0, 30);
        assertEquals("雪纺连衣裙", today.get(0));
        assertEquals("大家都在搜: 连衣裙",
                ((TextView) activity.findViewById(R.id.tv_title_today_hot_search_desc)).getText().toString());
        assertTrue(activity.findViewById(R.id.drag_float_view_index_ad).isShown());

        // The footer's yesterday button is reached through a static field of XbtjFooterVH.
        XbtjFooterVH.loadYesterdayButton.performClick();
        List<String> withYesterday = titles(0, 40);
        // Yesterday's 10 goods are appended after today's 30, leaving the first 30 unchanged: 30 +
        // 10 = 40, with 碎花衬衫 first at index 30.
        assertEquals(today, withYesterday.subList(0, 30));
        assertEquals("碎花衬衫", withYesterday.get(30));
        assertEquals(View.GONE, XbtjFooterVH.loadYesterdayButton.getVisibility());
    }

    @Test
    public void deployGridPickShowsTheCategorySortedByPriceAndScrollingLoadsPage2() {
        start();
        waitForTabs();
        activity.findViewById(R.id.linear_today_deploy).performClick();
        GridView grid = (GridView) activity.findViewById(R.id.grid_today_deploy_pop);
        // The picker lists the same six entries as the tab strip.
        assertEquals(6, grid.getAdapter().getCount());
        // Position 1 is the first category after 上新, so the pager must move to page 1.
        grid.performItemClick(null, 1, 1);
        assertEquals(1, IndexTodayNewsFragment.viewPager.getCurrentItem());
        assertEquals("[雪纺连衣裙, 针织开衫, 高腰阔腿裤, 印花半身裙, 纯棉T恤, 牛仔外套]", titles(1, 6).toString());

        ViewGroup orderView = (ViewGroup) list(1).findViewById(R.id.item_order_view_today_category);
        // Child 3 re-sorts by price; the wait below ends once 针织开衫 leads, and its result is
        // ignored because the next assertion checks the full order.
        orderView.getChildAt(3).performClick();
        AppTestSupport.waitUntil(new AppTestSupport.Condition() {
            public boolean holds() {
                return titles(1).get(0).equals("针织开衫");
            }
        }, 10000);
        assertEquals("[针织开衫, 高腰阔腿裤, 牛仔外套, 纯棉T恤, 运动卫衣, 雪纺连衣裙]", titles(1, 6).toString());

        // Scrolling far past the six rows loads page 2, whose goods follow the six; index 6 is
        // 印花半身裙, giving 8 in all.
        list(1).scrollBy(0, 5000);
        assertEquals("印花半身裙", titles(1, 8).get(6));
        // A second scroll past the end finds no more pages, so the footer must read all loaded.
        list(1).scrollBy(0, 5000);
        assertTrue(AppTestSupport.waitUntil(new AppTestSupport.Condition() {
            public boolean holds() {
                return AppTestSupport.visibleTexts(list(1)).contains("— 已全部加载 —");
            }
        }, 5000));
    }

    @Test
    public void anErrorAnswerShowsTheErrorLayoutAndReloadRecovers() throws IOException {
        // Started before the activity is built, so it is ready before the first request goes out.
        HttpServer failing = AppTestSupport.startFailingServer();
        start();
        final View error = ((IndexTodayNewsFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("tab_today")).getErrorReloadLayout();
        AppTestSupport.waitUntil(new AppTestSupport.Condition() {
            public boolean holds() {
                return error.isShown();
            }
        }, 10000);
        // With the categories failing, only the fixed 上新 tab remains.
        assertEquals("[上新]", tabs().toString());
        failing.stop(0);

        // The property must point back to the working server before the reload click, so the retry
        // reaches it.
        System.setProperty("shoppingguide.api", server.baseUrl());
        error.findViewById(R.id.btn_error_reload).performClick();
        waitForTabs();
        assertEquals(View.GONE, error.getVisibility());
    }
}
