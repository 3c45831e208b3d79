/*
 * Stand-in for the SwipeToLoadLayout library (com.aspsine.swipetoloadlayout, not served by any
 * registry): the pull-to-refresh callback.
 */
package com.aspsine.swipetoloadlayout;

/**
 * 下拉到位松手后回调
 */
public interface OnRefreshListener {

    void onRefresh();
}
