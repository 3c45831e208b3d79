/*
 * Parsed envelope for the rounds request; each round is parsed straight into the TabIndicator
 * widget model, so the list can feed a tab layout directly.
 */
package com.norrozo.shoppingguide.model.response;

import com.norrozo.shoppingguide.ui.widget.tablayout.TabIndicator;

import java.util.List;

/**
 * 咚咚抢场次 (r=ddq/rounds): one TabIndicator per round, in time order
 */
public class ResponseDdqRounds {

    private int status;
    private List<TabIndicator> data;

    public int getStatus() {
        return status;
    }

    public List<TabIndicator> getData() {
        return data;
    }
}
