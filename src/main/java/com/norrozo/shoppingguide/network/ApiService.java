package com.norrozo.shoppingguide.network;

import com.norrozo.shoppingguide.model.response.ResponseAppPages;
import com.norrozo.shoppingguide.model.response.ResponseAppVersion;
import com.norrozo.shoppingguide.model.response.ResponseDdqBanner;
import com.norrozo.shoppingguide.model.response.ResponseDdqRounds;
import com.norrozo.shoppingguide.model.response.ResponseEveryRush;
import com.norrozo.shoppingguide.model.response.ResponseEveryRushIntentData;
import com.norrozo.shoppingguide.model.response.ResponseGoodsList;
import com.norrozo.shoppingguide.model.response.ResponseTodayBanner;
import com.norrozo.shoppingguide.model.response.ResponseTodayCategory;
import com.norrozo.shoppingguide.model.response.ResponseTodayExtras;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * 接口: every request is GET api with the route in the r parameter
 */
public interface ApiService {

    /**
     * 每日疯抢列表 (r=ddq/every, rob)
     */
    @GET("api")
    Observable<ResponseEveryRush> getRushList(@QueryMap(encoded = true) Map<String, String> params);

    /**
     * 每日疯抢商品详情 (r=ddq/miu, id)
     */
    @GET("api")
    Observable<ResponseEveryRushIntentData> getRushDetail(@QueryMap(encoded = true) Map<String, String> params);

    /**
     * 商品列表 (r=goods/list: cid, day, min_price, max_price, ddq, order, page, size)
     */
    @GET("api")
    Observable<ResponseGoodsList> getGoodsList(@QueryMap(encoded = true) Map<String, String> params);

    /**
     * 今日上新分类 (r=today/category)
     */
    @GET("api")
    Observable<ResponseTodayCategory> getTodayCategory(@QueryMap(encoded = true) Map<String, String> params);

    /**
     * 今日上新首页 logo / 热搜 / 悬浮广告 (r=today/extras)
     */
    @GET("api")
    Observable<ResponseTodayExtras> getTodayExtras(@QueryMap(encoded = true) Map<String, String> params);

    /**
     * 上新 banner (r=today/banner)
     */
    @GET("api")
    Observable<ResponseTodayBanner> getTodayBanner(@QueryMap(encoded = true) Map<String, String> params);

    /**
     * 小编说页面地址 (r=editor/page)
     */
    @GET("api")
    Observable<ResponseEveryRushIntentData> getEditorPage(@QueryMap(encoded = true) Map<String, String> params);

    /**
     * 最新版本 (r=app/version)
     */
    @GET("api")
    Observable<ResponseAppVersion> getAppVersion(@QueryMap(encoded = true) Map<String, String> params);

    /**
     * 我的/交易页面地址 (r=app/pages)
     */
    @GET("api")
    Observable<ResponseAppPages> getAppPages(@QueryMap(encoded = true) Map<String, String> params);

    /**
     * 咚咚抢场次 (r=ddq/rounds)
     */
    @GET("api")
    Observable<ResponseDdqRounds> getDdqRounds(@QueryMap(encoded = true) Map<String, String> params);

    /**
     * 咚咚抢 banner (r=ddq/banner)
     */
    @GET("api")
    Observable<ResponseDdqBanner> getDdqBanners(@QueryMap(encoded = true) Map<String, String> params);
}
