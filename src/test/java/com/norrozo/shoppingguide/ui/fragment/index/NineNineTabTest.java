/*
 * Exercises the nine-nine tab and NineNieActivity against the test server, reading goods straight
 * from each list's RecGoodsListAdapter data. prices turns that data into numbers. waitForGoods
 * polls until a list holds an exact count, which is how each load, sort and page step is detected.
 * The category test starts from a failing address, so its categories only appear after the reload.
 */
package com.norrozo.shoppingguide.ui.fragment.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app766646.R;
import com.norrozo.shoppingguide.AppTestSupport;
import com.norrozo.shoppingguide.adapter.BaseFragmentAdapter;
import com.norrozo.shoppingguide.adapter.RecGoodsListAdapter;
import com.norrozo.shoppingguide.model.GoodsNormalBean;
import com.norrozo.shoppingguide.ui.activity.IndexActivity;
import com.norrozo.shoppingguide.ui.activity.NineNieActivity;
import com.norrozo.shoppingguide.ui.fragment.CommonCategoryListFragment;
import com.norrozo.shoppingguide.ui.fragment.NineNineListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The nine-nine tab (two price lists, order, paging) and the nine-nine category page.
 */
@RunWith(RobolectricTestRunner.class)
public class NineNineTabTest extends AppTestSupport {
    @Test
    public void tabsListGoodsByPriceOrderAndPageToTheEnd() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        activity.findViewById(R.id.tv_index_tab_nine).performClick();
        // Runs pending main-looper work so the tab's fragment transaction has run before the
        // fragment is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        final View nine = activity.getSupportFragmentManager().findFragmentByTag("tab_nine").getView();
        // The strip's first child holds the tab views, so its visible texts are exactly the two
        // tab titles.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) nine.findViewById(R.id.custom_smart_text_tab)).getChildAt(0);
        assertEquals("[9块9包邮, 19块9特惠]", AppTestSupport.visibleTexts(tabs).toString());
        BaseFragmentAdapter pages = (BaseFragmentAdapter) ((ViewPager) nine.findViewById(R.id.viewpager)).getAdapter();
        final RecyclerView first = ((NineNineListFragment) pages.getItem(0)).getRecyclerGoodsList();
        // The first page holds ten goods, none priced above 9.9.
        assertTrue(waitForGoods(first, 10));
        assertTrue(Collections.max(prices(first)) <= 9.9);

        ((ViewGroup) nine.findViewById(R.id.order_view_nine_nine_list)).getChildAt(3).performClick();
        // The click on child 3 of the order view must re-sort by price ascending; the list counts
        // as re-sorted only when all ten prices read in ascending order.
        assertTrue(AppTestSupport.waitUntil(new AppTestSupport.Condition() {
            public boolean holds() {
                List<Double> prices = prices(first);
                List<Double> sorted = new ArrayList<>(prices);
                Collections.sort(sorted);
                return prices.size() == 10 && prices.equals(sorted);
            }
        }, 10000));

        // Scrolling to the last item loads the next page, 10 plus 8 giving 18; a second scroll to
        // the end, with the looper idled, must show the all-loaded footer.
        first.scrollToPosition(first.getAdapter().getItemCount() - 1);
        assertTrue(waitForGoods(first, 18));
        first.scrollToPosition(first.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppTestSupport.visibleTexts(first).contains("— 已全部加载 —"));
        // The sort holds across both pages: index 0 is the cheapest at 3.9, and index 17, the last
        // of 18, is 9.9.
        assertEquals(3.9, prices(first).get(0), 0.001);
        assertEquals(9.9, prices(first).get(17), 0.001);

        tabs.getChildAt(1).performClick();
        RecyclerView second = ((NineNineListFragment) pages.getItem(1)).getRecyclerGoodsList();
        assertTrue(waitForGoods(second, 8));
        // The second tab covers the band above 9.9 up to 19.9.
        assertTrue(Collections.min(prices(second)) > 9.9 && Collections.max(prices(second)) <= 19.9);
    }

    @Test
    public void categoryPageShowsCategoriesAfterAReloadAndTheFirstCategorysGoods() {
        // Set before the activity is built, so the first category request fails and the error
        // layout shows.
        System.setProperty("shoppingguide.api", "http://127.0.0.1:1/");
        final NineNieActivity activity = Robolectric.buildActivity(NineNieActivity.class).setup().get();
        assertTrue(AppTestSupport.waitUntil(new AppTestSupport.Condition() {
            public boolean holds() {
                return activity.findViewById(R.id.linear_error_reload).isShown();
            }
        }, 10000));

        System.setProperty("shoppingguide.api", server.baseUrl());
        activity.findViewById(R.id.btn_error_reload).performClick();
        final ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        // The test takes a non-null pager adapter as the sign that the categories loaded after the
        // reload.
        assertTrue(AppTestSupport.waitUntil(new AppTestSupport.Condition() {
            public boolean holds() {
                return pager.getAdapter() != null;
            }
        }, 10000));
        assertEquals("[女装, 男装, 美妆, 食品, 居家]",
                AppTestSupport.visibleTexts(activity.findViewById(R.id.custom_tab_nine_nie)).toString());
        RecyclerView list = ((CommonCategoryListFragment) ((BaseFragmentAdapter) pager.getAdapter()).getItem(0)).getRecyclerView();
        assertTrue(waitForGoods(list, 4));
        List<String> titles = new ArrayList<>();
        for (GoodsNormalBean goods : ((RecGoodsListAdapter) list.getAdapter()).getData()) {
            titles.add(goods.getTitle());
        }
        // Titles must come in the server's order for the first category, 女装.
        assertEquals("[针织开衫, 高腰阔腿裤, 纯棉T恤, 牛仔外套]", titles.toString());
    }

    /**
     * The count must match exactly, so a list that overshoots never satisfies the wait and the
     * assertion fails once the 10000 limit runs out.
     */
    private static boolean waitForGoods(final RecyclerView list, final int count) {
        return AppTestSupport.waitUntil(new AppTestSupport.Condition() {
            public boolean holds() {
                return prices(list).size() == count;
            }
        }, 10000);
    }

    /**
     * An empty list while the adapter is unset lets the waits keep polling instead of throwing;
     * prices arrive as strings and are parsed, so a non-numeric price throws
     * NumberFormatException.
     */
    private static List<Double> prices(RecyclerView list) {
        List<Double> prices = new ArrayList<>();
        if (list.getAdapter() != null) {
            for (GoodsNormalBean goods : ((RecGoodsListAdapter) list.getAdapter()).getData()) {
                prices.add(Double.parseDouble(goods.getPrice()));
            }
        }
        return prices;
    }
}
