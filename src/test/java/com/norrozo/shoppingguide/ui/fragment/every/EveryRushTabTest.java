/*
 * Drives the every-rush tab of IndexActivity end to end against a local ShopApiServer that is
 * started for each test. openTab opens the tab and waits until both child list pages hold 12
 * goods. As a side effect, list() stores the tab fragment and both page fragments in fields that
 * the tests and helpers rely on. The tests move the server's clock, swap the IO scheduler through
 * RxJavaHooks and advance the main looper, so countdowns, reloads and late answers are checked
 * without waiting real time.
 */
package com.norrozo.shoppingguide.ui.fragment.every;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app766646.R;
import com.norrozo.shoppingguide.AppTestSupport;
import com.norrozo.shoppingguide.adapter.RecEveryGoodsListAdapter;
import com.norrozo.shoppingguide.model.EveryRushGoodsBean;
import com.norrozo.shoppingguide.ui.activity.IndexActivity;
import com.norrozo.shoppingguide.util.time.TimeParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Scheduler;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import shopapi.ShopApiServer;

/**
 * The every-rush tab of IndexActivity against the stand-in server: both lists, their countdowns,
 * an ended round, the detail clicks, the top tabs, the banner and the to-top button.
 */
@RunWith(RobolectricTestRunner.class)
public class EveryRushTabTest {
    /**
     * Started per test rather than per class, so the clock moves made by one test do not reach the
     * next.
     */
    private ShopApiServer server;
    private ActivityController<IndexActivity> controller;
    private IndexActivity activity;
    private Fragment tab;
    /**
     * Set by list() when it finds the page; null until the wait in openTab has seen it.
     */
    private EveryRushingListFragmentTest rushingPage;
    private EveryRushReadyListFragmentTest readyPage;
    private RecyclerView rushing;
    private RecyclerView ready;

    @Before
    public void openTab() throws Exception {
        server = AppTestSupport.startServer();
        // setup() takes the activity through create, start and resume and makes its window
        // visible.
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        activity = controller.get();
        activity.findViewById(R.id.tv_index_tab_every).performClick();
        assertTrue(AppTestSupport.waitUntil(new AppTestSupport.Condition() {
            public boolean holds() {
                // The assignments inside the condition keep the latest list views, and both lists
                // must reach 12 rows.
                return count(rushing = list(EveryRushingListFragmentTest.class)) == 12
                        && count(ready = list(EveryRushReadyListFragmentTest.class)) == 12;
            }
        }, 20000));
    }

    @After
    public void stopServer() {
        // Undoes the scheduler and error hooks set by answersThatComeAfterTheUserLeftAreDropped
        // before the next test.
        RxJavaHooks.reset();
        server.stop();
    }

    @Test
    public void listsCountDownAndTheTabSwitches() {
        // rushing: the earliest round first, counting down to its end; upcoming: the next round's tag
        assertTrue(AppTestSupport.visibleTexts(row(rushing, 0)).containsAll(Arrays.asList("距福利结束还剩", "高腰阔腿裤")));
        // The round tag is read from the bound goods, so the check does not depend on the clock.
        String startTag = item(ready, 0).getRushRoundTag();
        assertTrue(AppTestSupport.visibleTexts(row(ready, 0)).containsAll(Arrays.asList(startTag + " 场", "距开始还有", "印花半身裙")));
        // Seconds before any time passes, read from the row's hour, minute and second texts.
        long rushLeft = shownSeconds(rushing, 0);
        long readyLeft = shownSeconds(ready, 0);
        // 3 s pass; an upcoming row bound anew counts on from the whole seconds its goods hold,
        // so the shown second may be one off, whatever the machine's speed
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        // A delta of 1 allows for the rounding noted above: a row showing 100 may then read 96, 97
        // or 98.
        assertEquals(rushLeft - 3, shownSeconds(rushing, 0), 1);
        assertEquals(readyLeft - 3, shownSeconds(ready, 0), 1);

        View page = tab.getView();
        ViewPager pager = (ViewPager) page.findViewById(R.id.vp_every_rushing);
        int selected = activity.getResources().getColor(R.color.color_tab_every_top_selected);
        // A click on the second top tab must move the pager to page 1 and colour that title.
        page.findViewById(R.id.linear_to_rush_base).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(selected, ((TextView) page.findViewById(R.id.tv_to_rush_title)).getCurrentTextColor());
        // Moving the pager directly must colour the first title, so both directions of the link
        // are covered.
        pager.setCurrentItem(0);
        assertEquals(selected, ((TextView) page.findViewById(R.id.tv_rushing_title)).getCurrentTextColor());
        final ImageView banner = (ImageView) page.findViewById(R.id.iv_every_rushing_banner);
        // The banner image arrives asynchronously, so the wait polls until a drawable is set.
        assertTrue(AppTestSupport.waitUntil(new AppTestSupport.Condition() {
            public boolean holds() {
                return banner.getDrawable() != null;
            }
        }, 10000));

        View toTop = rushingPage.getView().findViewById(R.id.linear_float_rush_to_top);
        // Scrolling past the first rows must show the to-top button; idle runs the scroll
        // callbacks.
        rushing.scrollToPosition(8);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, toTop.getVisibility());
        // A click returns the list to the top and hides the button again.
        toTop.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, toTop.getVisibility());
    }

    @Test
    public void anEndedRoundLeavesTheRushingList() {
        // the server's clock moves to 4 s before the first round's end, and a pull shows that
        EveryRushGoodsBean first = item(rushing, 0);
        // End time in seconds is the start time, parsed as a local date-time, plus the duration in
        // qiang_sort: e.g. 1000000 + 3600 gives 1003600.
        long end = TimeParser.parseDateTime(first.getStart_time()) + TimeParser.parseDuration(first.getQiang_sort());
        // The offset in ms that puts the server clock 4 s before that end: for an end of 1003600 s
        // and a local time of 1003000000 ms, 1003600000 - 1003000000 - 4000 gives 596000.
        server.advanceClock(end * 1000L - System.currentTimeMillis() - 4000L);
        // A pull makes the page fetch again, so its rows reflect the moved clock.
        rushingPage.onRefresh();
        assertTrue(AppTestSupport.waitUntil(new AppTestSupport.Condition() {
            public boolean holds() {
                // getCountTime holds the row's seconds left, and a value of at most 4 shows the
                // new clock has reached the list.
                return item(rushing, 0).getCountTime() <= 4;
            }
        }, 10000));
        // its countdown ends: the list reloads without the round
        server.advanceClock(5000L);
        // Runs the looper past the remaining seconds, so the countdown finishes and triggers the
        // reload.
        shadowOf(Looper.getMainLooper()).idleFor(item(rushing, 0).getCountTime() + 1, TimeUnit.SECONDS);
        assertTrue(AppTestSupport.waitUntil(new AppTestSupport.Condition() {
            public boolean holds() {
                // 8 rows remain once the ended round's goods leave the 12.
                return count(rushing) == 8;
            }
        }, 10000));
        assertEquals("雪纺连衣裙", item(rushing, 0).getName());
    }

    @Test
    public void aClickOpensTheGoodsPageAndAnUnknownIdOpensNothing() throws Exception {
        // The first rushing row's goods have id 1003, so the opened url is the server's page for
        // that id.
        assertEquals(server.baseUrl() + "page/goods_1003", clickAndWait(rushing, 0).getDataString());
        Intent intent = clickAndWait(ready, 1);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(server.baseUrl() + "page/goods_" + item(ready, 1).getId(), intent.getDataString());

        // Reflection writes the private id of the bound goods, giving the row an id the server has
        // no page for.
        Field id = EveryRushGoodsBean.class.getDeclaredField("id");
        id.setAccessible(true);
        id.set(item(ready, 0), "9999");
        // null means no activity was started within the 3 s wait.
        assertNull(clickAndWait(ready, 0));
    }

    @Test
    public void answersThatComeAfterTheUserLeftAreDropped() {
        // both lists ask again; the answers wait until the app is gone
        final List<Throwable> crashes = new ArrayList<>();
        // Collects the errors RxJava routes to its error hook, so the test can assert that none
        // arrived.
        RxJavaHooks.setOnError(new Action1<Throwable>() {
            public void call(Throwable error) {
                crashes.add(error);
            }
        });
        // A TestScheduler runs IO work only when triggered, so both requests are held until after
        // the activity is destroyed.
        final TestScheduler io = new TestScheduler();
        RxJavaHooks.setOnIOScheduler(new Func1<Scheduler, Scheduler>() {
            public Scheduler call(Scheduler scheduler) {
                return io;
            }
        });
        rushingPage.onRefresh();
        readyPage.onRefresh();
        controller.pause().stop().destroy();
        // Releases the held work, so any answer now reaches pages that are already destroyed.
        io.triggerActions();
        // Runs the main looper for 1 s so that the delivery callbacks get a chance to run.
        AppTestSupport.waitUntil(new AppTestSupport.Condition() {
            public boolean holds() {
                return false;
            }
        }, 1000);
        // An empty list means no error reached the hook.
        assertEquals(new ArrayList<Throwable>(), crashes);
    }

    @Test
    public void aPullAnsweredWithAnErrorStatusStopsRefreshing() throws IOException {
        // From here on the app's requests go to a server that answers every call with status 1.
        HttpServer failing = AppTestSupport.startFailingServer();
        final SwipeToLoadLayout[] swipes = {swipe(rushingPage), swipe(readyPage)};
        for (SwipeToLoadLayout swipe : swipes) {
            // The refreshing state is set by hand because onRefresh is called directly, not
            // through a pull gesture.
            swipe.setRefreshing(true);
        }
        rushingPage.onRefresh();
        readyPage.onRefresh();
        boolean stopped = AppTestSupport.waitUntil(new AppTestSupport.Condition() {
            public boolean holds() {
                return !swipes[0].isRefreshing() && !swipes[1].isRefreshing();
            }
        }, 5000);
        // Stopped before the assert, so a failure does not leave the port open.
        failing.stop(0);
        assertTrue(stopped);
    }

    @Test
    public void countdownsStopWhenTheUserLeaves() {
        // Seconds left before teardown; destroying the activity must freeze the value.
        long left = item(rushing, 0).getCountTime();
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertEquals(left, item(rushing, 0).getCountTime());
    }

    /**
     * Clicks a row and returns the activity it started, or null if none starts within 3 s.
     * getNextStartedActivity also removes the intent from the queue, so successive calls do not
     * see each other's intents.
     */
    private Intent clickAndWait(RecyclerView list, int position) {
        row(list, position).performClick();
        AppTestSupport.waitUntil(new AppTestSupport.Condition() {
            public boolean holds() {
                return shadowOf(activity).peekNextStartedActivity() != null;
            }
        }, 3000);
        return shadowOf(activity).getNextStartedActivity();
    }

    private RecyclerView list(Class<? extends Fragment> type) {
        // The every-rush fragment is looked up by the tag tab_every, and stays null until the tab
        // click has committed.
        tab = activity.getSupportFragmentManager().findFragmentByTag("tab_every");
        if (tab == null) {
            return null;
        }
        for (Fragment page : tab.getChildFragmentManager().getFragments()) {
            // Pages without a view yet are skipped, so the wait keeps polling.
            if (type.isInstance(page) && page.getView() != null) {
                if (page instanceof EveryRushingListFragmentTest) {
                    rushingPage = (EveryRushingListFragmentTest) page;
                } else {
                    readyPage = (EveryRushReadyListFragmentTest) page;
                }
                // swipe_target is the list inside the page's SwipeToLoadLayout.
                return (RecyclerView) page.getView().findViewById(R.id.swipe_target);
            }
        }
        return null;
    }

    private static SwipeToLoadLayout swipe(Fragment page) {
        return (SwipeToLoadLayout) page.getView().findViewById(R.id.swipeToLoadLayout);
    }

    private static int count(RecyclerView list) {
        // Gives 0 when the list or its adapter is not there yet, so the wait in openTab treats it
        // as not loaded.
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static EveryRushGoodsBean item(RecyclerView list, int position) {
        return ((RecEveryGoodsListAdapter) list.getAdapter()).getItem(position);
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, and this
        // then throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The countdown a row shows, in seconds (after a layout pass applies the pending tick). */
    private static long shownSeconds(RecyclerView list, int position) {
        // The layout pass applies the text change left pending by the last tick before the digits
        // are read.
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        View row = row(list, position);
        // e.g. 01:02:03 gives 3600 + 120 + 3 = 3723 seconds.
        return 3600 * number(row, R.id.item_countdown_view_tv_hour) + 60 * number(row, R.id.item_countdown_view_tv_minute)
                + number(row, R.id.item_countdown_view_tv_second);
    }

    private static long number(View row, int id) {
        // Text such as 05 parses to 5; text that is not a number throws.
        return Long.parseLong(((TextView) row.findViewById(id)).getText().toString());
    }
}
