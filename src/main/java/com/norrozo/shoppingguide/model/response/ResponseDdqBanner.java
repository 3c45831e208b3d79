/*
 * Parsed envelope for the banner request: an int status and a list of DdqBannerBean, null when the
 * response has no data.
 */
package com.norrozo.shoppingguide.model.response;

import com.norrozo.shoppingguide.model.DdqBannerBean;

import java.util.List;

/**
 * 咚咚抢 banner (r=ddq/banner)
 */
public class ResponseDdqBanner {

    private int status;
    private List<DdqBannerBean> data;

    public int getStatus() {
        return status;
    }

    public List<DdqBannerBean> getData() {
        return data;
    }
}
