package com.norrozo.shoppingguide.ui.widget.tablayout;

import java.io.Serializable;

/**
 * 标签: the name a CustomTabLayout tab shows
 */
public class TabIndicator implements Serializable {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
