/*
 * Stand-in for the SwipeToLoadLayout library (com.aspsine.swipetoloadlayout, not served by any
 * registry): a pull-to-refresh layout around its one child (the app's swipe_target). Pulling the
 * child down while it is at its top shows a text header above it; released far enough, it starts
 * refreshing and calls OnRefreshListener.onRefresh(). Only the members this app calls.
 */
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 下拉刷新布局：目标控件在顶部时下拉，头部文字随之露出，拉过头部高度松手即刷新
 */
public class SwipeToLoadLayout extends ViewGroup {

    private static final String TEXT_PULL = "下拉刷新";
    private static final String TEXT_RELEASE = "释放刷新";
    private static final String TEXT_REFRESHING = "正在刷新...";

    private final int touchSlop;
    private final int headerHeight;

    private View target;
    private TextView header;
    private OnRefreshListener onRefreshListener;
    private boolean refreshing;
    private boolean dragging;
    private float downX;
    private float downY;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = (int) (50 * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The child from the layout file is the target; the header is added after it.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Takes the first child as the target and builds its own text header, unlike the library,
        // which finds its children by the swipe_target and swipe_refresh_header ids and also
        // supports a load-more footer that this stub lacks.
        target = getChildAt(0);
        header = new TextView(getContext());
        header.setGravity(Gravity.CENTER);
        header.setVisibility(INVISIBLE);
        addView(header);
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    /**
     * 显示或收起刷新状态（不回调 onRefresh）
     */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        header.setText(TEXT_REFRESHING);
        // The offset jumps at once in this stub, whereas the library scrolls the header into and
        // out of place with an animation.
        setOffset(refreshing ? headerHeight : 0);
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        target.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        header.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(headerHeight, MeasureSpec.EXACTLY));
    }

    /**
     * The header sits just above the top edge; both are moved down together by setOffset.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        target.layout(left, top, left + target.getMeasuredWidth(), top + target.getMeasuredHeight());
        header.layout(left, top - headerHeight, left + header.getMeasuredWidth(), top);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                dragging = startsPull(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    dragging = startsPull(ev);
                }
                if (dragging) {
                    // 阻尼：头部移动距离为手指的一半
                    float offset = Math.max(0, (ev.getY() - downY - touchSlop) / 2);
                    header.setText(offset >= headerHeight ? TEXT_RELEASE : TEXT_PULL);
                    setOffset(offset);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (target.getTranslationY() >= headerHeight) {
                        setRefreshing(true);
                        if (onRefreshListener != null) {
                            onRefreshListener.onRefresh();
                        }
                    } else {
                        setOffset(0);
                    }
                }
                break;
        }
        return true;
    }

    /**
     * A downward move past the touch slop, more vertical than horizontal, while not refreshing
     * and the target cannot scroll further up.
     */
    private boolean startsPull(MotionEvent ev) {
        float dy = ev.getY() - downY;
        return !refreshing && dy > touchSlop && dy > Math.abs(ev.getX() - downX)
                && !target.canScrollVertically(-1);
    }

    private void setOffset(float offset) {
        target.setTranslationY(offset);
        header.setTranslationY(offset);
        header.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
    }
}
