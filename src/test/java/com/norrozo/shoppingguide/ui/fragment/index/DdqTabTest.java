/*
 * Drives the 咚咚抢 rounds through Robolectric activities against the test server, which is reached
 * through the shoppingguide.api property. The error test points that property at a failing address
 * to force failures. ddqTab opens the tab inside IndexActivity, and waitForText polls the visible
 * texts until a title appears. assertRoundsWithCurrentSelected checks the five time tabs and the
 * middle page. Both the tab and DdqActivity finish with backToTheFirstRound, which walks the pager
 * to the far end and back.
 */
package com.norrozo.shoppingguide.ui.fragment.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app766646.R;
import com.norrozo.shoppingguide.AppTestSupport;
import com.norrozo.shoppingguide.adapter.BaseFragmentAdapter;
import com.norrozo.shoppingguide.ui.activity.DdqActivity;
import com.norrozo.shoppingguide.ui.activity.IndexActivity;
import com.norrozo.shoppingguide.ui.fragment.IndexDdqListFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * 咚咚抢: the ddq tab of IndexActivity and DdqActivity against the stand-in server (rounds -2..2
 * around the one in progress; the goods of round 0 begin with 高腰阔腿裤, round 2 has none).
 */
@RunWith(RobolectricTestRunner.class)
public class DdqTabTest extends AppTestSupport {
    /**
     * Runs after each test, even one that fails, so a test that switched to the failing address
     * does not leave it set for the next test; the error test also calls it directly to recover
     * partway through.
     */
    @After
    public void pointAtServer() {
        System.setProperty("shoppingguide.api", server.baseUrl());
    }

    private static IndexDdqFragment ddqTab() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        activity.findViewById(R.id.tv_index_tab_ddq).performClick();
        // Fragment commits are asynchronous; running the pending transactions here makes the tab
        // fragment exist before it is looked up by its tag, which would otherwise give null.
        activity.getSupportFragmentManager().executePendingTransactions();
        return (IndexDdqFragment) activity.getSupportFragmentManager().findFragmentByTag("tab_rush_hour");
    }

    private static void waitForText(final View root, final String text) {
        assertTrue(text, AppTestSupport.waitUntil(new AppTestSupport.Condition() {
            public boolean holds() {
                // Matches against the list's string form, so the text may be any substring of one
                // entry; the text is also the failure message, naming what never appeared.
                return AppTestSupport.visibleTexts(root).toString().contains(text);
            }
        }, 10000));
    }

    private static void assertRoundsWithCurrentSelected(View root, int tabsId) {
        List<String> names = AppTestSupport.visibleTexts(root.findViewById(tabsId));
        // Five rounds, two on either side of the current one; each tab must read as a whole hour,
        // such as 10:00.
        assertEquals(5, names.size());
        for (String name : names) {
            assertTrue(name, name.matches("\\d\\d:00"));
        }
        // Page 2 is the middle of five, so the round in progress must be the one selected when the
        // rounds first show.
        assertEquals(2, ((ViewPager) root.findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void ddqTabShowsTheRoundsWithTheCurrentOneItsGoodsAndAnEmptyRound() {
        IndexDdqFragment ddq = ddqTab();
        View root = ddq.getView();
        waitForText(root, "高腰阔腿裤");
        assertRoundsWithCurrentSelected(root, R.id.custom_smart_text_tab_rush_hour);
        // The static tab list must hold the same five rounds as the visible strip.
        assertEquals(5, IndexDdqFragment.tabItems.size());
        ViewPager pager = ddq.getViewPager();
        View current = ((BaseFragmentAdapter) pager.getAdapter()).getItem(2).getView();
        List<String> texts = AppTestSupport.visibleTexts(current);
        // Page 2 must show only its own goods: neither the first round's 雪纺连衣裙 nor the empty-round
        // text.
        assertFalse(texts.contains("雪纺连衣裙"));
        assertFalse(texts.contains("暂无商品"));

        // findText returns the TextView itself; climbing until the parent is the swipe_target list
        // gives the whole row, whose click is what opens the goods page. A missing title would
        // give null and fail here with a NullPointerException.
        View row = findText(current, "高腰阔腿裤");
        while (row.getParent() != current.findViewById(R.id.swipe_target)) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent page = shadowOf(ddq.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString().endsWith("page/goods_1003"));

        pager.setCurrentItem(4);
        final IndexDdqListFragment last = (IndexDdqListFragment) ((BaseFragmentAdapter) pager.getAdapter()).getItem(4);
        // Waits for both an adapter and the loading layout going away, so 暂无商品 is read only after
        // the last round's load has answered.
        assertTrue(AppTestSupport.waitUntil(new AppTestSupport.Condition() {
            public boolean holds() {
                return last.getRecyclerGoodsList().getAdapter() != null
                        && last.getLoadingLayout().getVisibility() == View.GONE;
            }
        }, 10000));
        assertTrue(AppTestSupport.visibleTexts(last.getView()).contains("暂无商品"));
        backToTheFirstRound(pager);
    }

    /** The first round's page, let go while the last one shows, shows its goods again. */
    private static void backToTheFirstRound(ViewPager pager) {
        showRound(pager, 0, "雪纺连衣裙");
        // With only the neighbour of the current page kept, standing on page 4 keeps pages 3 and
        // 4, so page 0 must be rebuilt and load again in the next step.
        showRound(pager, 4, "暂无商品");
        showRound(pager, 0, "雪纺连衣裙");
    }

    /** Selects the round with its scroll ended (pages beyond the next are let go), waits for the text. */
    private static void showRound(ViewPager pager, int round, String text) {
        // false skips the smooth scroll, so the page switch and the release of far pages happen at
        // once rather than after an animation the test would have to wait out.
        pager.setCurrentItem(round, false);
        waitForText(pager, text);
    }

    @Test
    public void anErrorShowsTheErrorLayoutAndReloadRecovers() {
        // Set before the activity is built, so the tab's first request already goes to a local
        // port where the connection fails, and the error layout with 重新加载 appears.
        System.setProperty("shoppingguide.api", "http://127.0.0.1:1/");
        IndexDdqFragment ddq = ddqTab();
        waitForText(ddq.getView(), "重新加载");
        // The address must be restored before the reload click; otherwise the retry fails the same
        // way.
        pointAtServer();
        ddq.getErrorReloadButton().performClick();
        waitForText(ddq.getView(), "高腰阔腿裤");

        ViewPager pager = ddq.getViewPager();
        final IndexDdqListFragment list = (IndexDdqListFragment) ((BaseFragmentAdapter) pager.getAdapter()).getItem(2);
        System.setProperty("shoppingguide.api", "http://127.0.0.1:1/");
        // Breaks the address again and plays the pull-to-refresh callback directly, to test the
        // list fragment's own error and reload path, separate from the tab's.
        list.onRefresh();
        waitForText(list.getView(), "重新加载");
        pointAtServer();
        list.getErrorReloadButton().performClick();
        // The loading layout going away marks the end of the reload; only then are the error
        // layout and the goods checked.
        assertTrue(AppTestSupport.waitUntil(new AppTestSupport.Condition() {
            public boolean holds() {
                return list.getLoadingLayout().getVisibility() == View.GONE;
            }
        }, 10000));
        assertEquals(View.GONE, list.getErrorReloadLayout().getVisibility());
        assertTrue(AppTestSupport.visibleTexts(list.getView()).contains("高腰阔腿裤"));
    }

    @Test
    public void ddqActivityShowsTheRoundsAndTheGoodsOfTheCurrentOne() {
        // DdqActivity holds the rounds itself, so the window's decor view is the root for the text
        // searches.
        View root = Robolectric.buildActivity(DdqActivity.class).setup().get().getWindow().getDecorView();
        waitForText(root, "高腰阔腿裤");
        assertRoundsWithCurrentSelected(root, R.id.custom_tab_ddq);
        backToTheFirstRound((ViewPager) root.findViewById(R.id.viewpager));
    }

    /**
     * Depth-first search in child order for a TextView whose text equals the given text exactly;
     * returns the first match, or null when there is none.
     */
    private static View findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = findText(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
