/*
 * Stand-in for the ConvenientBanner library (com.bigkoo.convenientbanner, not served by any
 * registry): a paging banner over the support ViewPager, with a row of indicator dots. Only the
 * members this app calls.
 */
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.List;

/**
 * 翻页 Banner：每页由 creator 建一个 Holder；可循环翻页；底部一排圆点指示当前页
 */
public class ConvenientBanner<T> extends RelativeLayout {

    /**
     * 指示器的位置
     */
    public enum PageIndicatorAlign {
        ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    /**
     * When looping, the pager shows this many rounds of the pages and starts in the middle.
     */
    private static final int LOOP_ROUNDS = 1000;

    private final ViewPager viewPager;
    private final LinearLayout indicatorRow;

    private int pageCount;
    private boolean canLoop;
    private int[] indicatorRes;
    private OnItemClickListener onItemClickListener;

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });

        indicatorRow = new LinearLayout(context);
        indicatorRow.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams rowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rowParams.addRule(ALIGN_PARENT_BOTTOM);
        rowParams.addRule(CENTER_HORIZONTAL);
        rowParams.setMargins(dp(10), dp(10), dp(10), dp(10));
        addView(indicatorRow, rowParams);
    }

    /**
     * 是否循环翻页，在下一次 setPages 时生效
     */
    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    /**
     * 指示器圆点：{未选中, 选中} 两个 drawable
     */
    public ConvenientBanner<T> setPageIndicator(int[] res) {
        this.indicatorRes = res;
        buildDots();
        return this;
    }

    /**
     * 指示器在底部的位置
     */
    public ConvenientBanner<T> setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams params = (LayoutParams) indicatorRow.getLayoutParams();
        params.addRule(ALIGN_PARENT_LEFT, align == PageIndicatorAlign.ALIGN_PARENT_LEFT ? TRUE : 0);
        params.addRule(ALIGN_PARENT_RIGHT, align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? TRUE : 0);
        params.addRule(CENTER_HORIZONTAL, align == PageIndicatorAlign.CENTER_HORIZONTAL ? TRUE : 0);
        indicatorRow.setLayoutParams(params);
        return this;
    }

    /**
     * 设置数据，每页由 creator 建一个新的 Holder，从第一页开始显示
     */
    public void setPages(CBViewHolderCreator<? extends Holder<T>> creator, List<T> datas) {
        pageCount = datas.size();
        viewPager.setAdapter(new BannerAdapter(creator, datas, canLoop));
        viewPager.setCurrentItem(canLoop ? datas.size() * (LOOP_ROUNDS / 2) : 0, false);
        buildDots();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private void buildDots() {
        indicatorRow.removeAllViews();
        if (indicatorRes == null) {
            return;
        }
        for (int i = 0; i < pageCount; i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(dp(4), 0, dp(4), 0);
            indicatorRow.addView(dot);
        }
        selectDot(viewPager.getCurrentItem());
    }

    /**
     * Marks the dot of the page at pager position {@code position} as selected.
     */
    private void selectDot(int position) {
        int count = indicatorRow.getChildCount();
        for (int i = 0; i < count; i++) {
            ImageView dot = (ImageView) indicatorRow.getChildAt(i);
            dot.setImageResource(i == position % count ? indicatorRes[1] : indicatorRes[0]);
        }
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Keeps its own pages and loop flag, so its count only changes with a new adapter.
     */
    private class BannerAdapter extends PagerAdapter {
        private final CBViewHolderCreator<? extends Holder<T>> creator;
        private final List<T> pages;
        private final boolean loop;

        BannerAdapter(CBViewHolderCreator<? extends Holder<T>> creator, List<T> pages, boolean loop) {
            this.creator = creator;
            this.pages = pages;
            this.loop = loop;
        }

        @Override
        public int getCount() {
            return loop ? pages.size() * LOOP_ROUNDS : pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final int dataPosition = position % pages.size();
            Holder<T> holder = creator.createHolder();
            View view = holder.createView(getContext());
            holder.UpdateUI(getContext(), dataPosition, pages.get(dataPosition));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(dataPosition);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
