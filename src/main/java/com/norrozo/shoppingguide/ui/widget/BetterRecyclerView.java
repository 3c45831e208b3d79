/*
 * Lets a vertical list sit inside a horizontally swiping parent. It records where each touch
 * starts and, on later moves, compares the sideways and vertical distance from that point. A
 * mostly sideways drag is not intercepted; every other event uses normal RecyclerView
 * interception.
 */
package com.norrozo.shoppingguide.ui.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 纵向列表: a drag that is more sideways than up or down is left to the parent (e.g. a ViewPager)
 */
public class BetterRecyclerView extends RecyclerView {

    /**
     * The platform touch slop in pixels for this context. Smaller moves never count as sideways
     * drags.
     */
    private final int touchSlop;
    private float downX;
    private float downY;

    public BetterRecyclerView(Context context) {
        this(context, null);
    }

    public BetterRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = Math.abs(e.getX() - downX);
            float dy = Math.abs(e.getY() - downY);
            // Example with a slop of 8: a down at (100,100) then a move to (120,105) gives dx 20 >
            // 8 and 20 > 5, so the list lets go. A move to (105,130) falls through to the normal
            // handling.
            if (dx > touchSlop && dx > dy) {
                return false;
            }
        }
        return super.onInterceptTouchEvent(e);
    }
}
