/*
 * A serializable holder of a tab's label, which CustomTabLayout shows, plus ddq and status, which
 * have getters but no setters here.
 */
package com.norrozo.shoppingguide.ui.widget.tablayout;

import java.io.Serializable;

/**
 * 标签: the name a CustomTabLayout tab shows; for a 咚咚抢 round also its offset from the round in
 * progress (the ddq filter of its goods) and its status
 */
public class TabIndicator implements Serializable {

    /**
     * Used by CustomTabLayout.setViewPager as the tab text.
     */
    private String name;
    private int ddq;
    /*** 0 已开抢, 1 抢购中, 2 即将开场 */
    private int status;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDdq() {
        return ddq;
    }

    public int getStatus() {
        return status;
    }
}
