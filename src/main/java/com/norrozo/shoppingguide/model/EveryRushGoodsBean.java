/*
 * Holds one rush-sale goods item from the ddq/every list plus three fields the app fills in later.
 * Every API field is read-only here; only rushRoundTag, countTime and countTag have setters.
 * Prices, sale counts and qiang_sort arrive as strings, so any arithmetic on them needs parsing
 * first.
 */
package com.norrozo.shoppingguide.model;

/**
 * 每日疯抢商品
 * start_time is "yyyy-MM-dd HH:mm:ss", server_time is in seconds, qiang_sort is the rush length in
 * seconds. rushRoundTag, countTime (seconds) and countTag are set by the app, not by the API.
 */
public class EveryRushGoodsBean {

    private String id;
    private String name;
    private String pic_url;
    private String activity_type;
    private String yijuhua;
    private String hd_leixing;
    private String substract;
    private String sale_price;
    private String item_sold_num;
    private String start_time;
    /**
     * A long, so it stays 0 when the response omits it.
     */
    private long server_time;
    private String qiang_sort;

    /**
     * Per-item state kept between list refreshes by the code that drives the countdowns.
     */
    private String rushRoundTag;
    /**
     * Read by RecEveryRushingGoodsListAdapter on every countdown tick to redraw the row's digits;
     * 0 until set.
     */
    private long countTime;
    /**
     * An int tag with no meaning fixed in this class; 0 until set.
     */
    private int countTag;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getActivity_type() {
        return activity_type;
    }

    public String getYijuhua() {
        return yijuhua;
    }

    public String getHd_leixing() {
        return hd_leixing;
    }

    public String getSubstract() {
        return substract;
    }

    public String getSale_price() {
        return sale_price;
    }

    public String getItem_sold_num() {
        return item_sold_num;
    }

    public String getStart_time() {
        return start_time;
    }

    public long getServer_time() {
        return server_time;
    }

    public String getQiang_sort() {
        return qiang_sort;
    }

    public String getRushRoundTag() {
        return rushRoundTag;
    }

    public void setRushRoundTag(String rushRoundTag) {
        this.rushRoundTag = rushRoundTag;
    }

    public long getCountTime() {
        return countTime;
    }

    public void setCountTime(long countTime) {
        this.countTime = countTime;
    }

    public int getCountTag() {
        return countTag;
    }

    public void setCountTag(int countTag) {
        this.countTag = countTag;
    }
}
