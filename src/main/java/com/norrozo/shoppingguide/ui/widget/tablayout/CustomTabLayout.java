/*
 * Builds a horizontally scrolling row of text tabs and keeps it in step with a ViewPager in both
 * directions. A tap on a tab sets the pager's current item, and the pager's page-selected callback
 * restyles the tabs and scrolls the chosen one toward the centre. setViewPager moves the single
 * listener from any earlier pager to the new one and rebuilds the tabs, so calling it again
 * replaces the tabs rather than adding to them.
 */
package com.norrozo.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 可滚动标签栏: one text tab per TabIndicator; a tab click turns the pager, and the pager's page
 * is shown as the selected tab (scrolled into view)
 */
public class CustomTabLayout extends HorizontalScrollView {

    private static final int COLOR_SELECTED = 0xFFFF4A4A;
    private static final int COLOR_NORMAL = 0xFF333333;

    private LinearLayout tabsLayout;
    private ViewPager viewPager;
    /**
     * One listener instance is kept so that setViewPager can remove it from the old pager; a new
     * instance each time would leave the old pager still driving these tabs.
     */
    private ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }
    };

    public CustomTabLayout(Context context) {
        this(context, null);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill viewport stretches the tab row to at least this view's width, so a few weight-1
        // tabs share the full width.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabsLayout = new LinearLayout(context);
        addView(tabsLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 绑定 ViewPager, one tab per indicator (text = getName())
     */
    public void setViewPager(ViewPager pager, List<TabIndicator> indicators) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        viewPager.addOnPageChangeListener(pageListener);
        tabsLayout.removeAllViews();
        // 12 dp of side padding in pixels, e.g. 36 px at density 3.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < indicators.size(); i++) {
            // Copied to a final local so each click listener keeps its own index.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(indicators.get(i).getName());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            // Weight 1 only matters while the tabs are narrower than the view; a wider row scrolls
            // instead.
            tabsLayout.addView(tab, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        // Styles the tab for the page already showing, since no page-selected callback fires for
        // it.
        selectTab(viewPager.getCurrentItem());
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabsLayout.getChildCount(); i++) {
            TextView tab = (TextView) tabsLayout.getChildAt(i);
            tab.setTextColor(i == position ? COLOR_SELECTED : COLOR_NORMAL);
            tab.setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
        }
        // getChildAt gives null for a position with no tab; the loop above has then left every tab
        // normal, and no scroll is posted.
        final View selected = tabsLayout.getChildAt(position);
        if (selected != null) {
            // Posted so the scroll runs after layout, when the tab's left edge and width are
            // known.
            post(new Runnable() {
                @Override
                public void run() {
                    // Scroll x that centres the tab: in a 1080 px view, a tab at left 900 that is
                    // 200 wide gives 900 - (1080 - 200) / 2 = 460.
                    smoothScrollTo(selected.getLeft() - (getWidth() - selected.getWidth()) / 2, 0);
                }
            });
        }
    }
}
