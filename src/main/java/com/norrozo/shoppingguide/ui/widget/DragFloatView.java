/*
 * A container the user can drag inside its parent, which settles on the left or right edge when
 * released. Interception starts only once a move passes the touch slop, so a tap still reaches
 * clickable children. If the tap reaches this view instead, it is reported through performClick.
 * down resets each gesture, movedPastSlop latches dragging, moveBy keeps the view inside the
 * parent, and snapToSide animates it to an edge.
 */
package com.norrozo.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 可拖动的悬浮视图: follows the finger once it moves past the touch slop and snaps to the nearer
 * side on release; a tap stays a click (on a clickable child, or on this view)
 */
public class DragFloatView extends FrameLayout {

    private final int touchSlop;
    /**
     * Raw screen coordinates, so they stay stable while the view itself moves under the finger.
     */
    private float downRawX;
    private float downRawY;
    /**
     * The point of the previous handled move, so each move shifts the view only by the distance
     * since then.
     */
    private float lastRawX;
    private float lastRawY;
    /**
     * Set once a move passes the slop, and kept until the next ACTION_DOWN.
     */
    private boolean dragging;

    public DragFloatView(Context context) {
        this(context, null);
    }

    public DragFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                down(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                // Returning true once dragging takes the rest of the gesture from the child, so
                // later moves arrive at onTouchEvent.
                return movedPastSlop(ev);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                down(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                // On the first move past the slop, lastRaw still equals the down point, so the
                // view catches up the whole distance moved so far in one step.
                if (dragging || movedPastSlop(ev)) {
                    moveBy(ev.getRawX() - lastRawX, ev.getRawY() - lastRawY);
                    lastRawX = ev.getRawX();
                    lastRawY = ev.getRawY();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    snapToSide();
                } else {
                    // A gesture that never passed the slop counts as a click on this view.
                    performClick();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled drag still settles on an edge, but a cancelled tap is not reported
                // as a click.
                if (dragging) {
                    snapToSide();
                }
                break;
        }
        // Always true, so this view keeps getting the gesture after ACTION_DOWN even when no child
        // took it.
        return true;
    }

    private void down(MotionEvent ev) {
        downRawX = lastRawX = ev.getRawX();
        downRawY = lastRawY = ev.getRawY();
        dragging = false;
    }

    private boolean movedPastSlop(MotionEvent ev) {
        if (Math.abs(ev.getRawX() - downRawX) > touchSlop || Math.abs(ev.getRawY() - downRawY) > touchSlop) {
            dragging = true;
            // Stops the parent, for example a scrolling container, from taking the gesture back
            // for the rest of the drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }

    private void moveBy(float dx, float dy) {
        View parent = (View) getParent();
        // Clamps the view to the parent. Example: parent 1080 wide, view 200 wide, so x stays
        // within 0..880; x 850 with dx 60 gives min(910, 880) = 880. A parent narrower than the
        // view pins x at 0.
        setX(Math.max(0, Math.min(getX() + dx, parent.getWidth() - getWidth())));
        setY(Math.max(0, Math.min(getY() + dy, parent.getHeight() - getHeight())));
    }

    private void snapToSide() {
        int parentWidth = ((View) getParent()).getWidth();
        // Compares the view's centre with the parent's middle. Example: parent 1080, view 200 at x
        // 300 has centre 400 < 540 and goes to 0. At x 500 the centre is 600, so it goes to 880.
        // Only x is animated; y stays.
        float x = getX() + getWidth() / 2f < parentWidth / 2f ? 0 : parentWidth - getWidth();
        animate().x(x).setDuration(200).start();
    }
}
