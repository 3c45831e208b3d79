/*
 * Checks IndexActivity's bottom bar: the six tab labels in order, today's fragment in the content
 * frame at start, and that a click on the personal tab hides it, selects the tab and shows the
 * fragment tagged tab_personal.
 */
package com.norrozo.shoppingguide.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import com.dataoke.shoppingguide.app766646.R;
import com.norrozo.shoppingguide.AppTestSupport;
import com.norrozo.shoppingguide.ui.fragment.index.IndexPersonalFragment;
import com.norrozo.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Extending AppTestSupport starts one server for the class before any activity is built.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest extends AppTestSupport {
    @Test
    public void bottomBarHasSixTabsAndSwitchesTheShownFragment() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // visibleTexts returns the labels in child order, and they are compared through
        // List.toString so a failure shows the whole bar.
        List<String> bar = AppTestSupport.visibleTexts(activity.findViewById(R.id.linear_index_bottom_bar));
        assertEquals("[今日上新, 咚咚抢, 9块9, 每日疯抢, 小编说, 我的]", bar.toString());
        Fragment today = activity.getSupportFragmentManager().findFragmentById(R.id.frame_index_content);
        assertTrue(today instanceof IndexTodayNewsFragment);

        activity.findViewById(R.id.tv_index_tab_personal).performClick();
        // A condition that never holds just runs the main looper for 200 ms, giving the fragment
        // transaction time to commit.
        AppTestSupport.waitUntil(new AppTestSupport.Condition() {
            public boolean holds() {
                return false;
            }
        }, 200);
        // The same instance taken before the click, so this checks that it was hidden rather than
        // removed.
        assertTrue(today.isHidden());
        assertTrue(activity.findViewById(R.id.tv_index_tab_personal).isSelected());
        Fragment personal = activity.getSupportFragmentManager().findFragmentByTag("tab_personal");
        assertTrue(personal instanceof IndexPersonalFragment && personal.isVisible());
    }
}
