/*
 * One envelope type serves both the detail and editor-page requests, since each answers with a
 * single url inside data.
 */
package com.norrozo.shoppingguide.model.response;

/**
 * 页面地址: 每日疯抢商品详情 (r=ddq/miu), 小编说 (r=editor/page); status 0 = ok, data.url is the page to open
 */
public class ResponseEveryRushIntentData {

    private int status;
    private Data data;

    public int getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
