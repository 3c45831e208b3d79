package com.norrozo.shoppingguide.network;

import com.norrozo.shoppingguide.model.response.ResponseDdqBanner;
import com.norrozo.shoppingguide.model.response.ResponseDdqRounds;
import com.norrozo.shoppingguide.model.response.ResponseEveryRush;
import com.norrozo.shoppingguide.model.response.ResponseEveryRushIntentData;
import com.norrozo.shoppingguide.model.response.ResponseGoodsList;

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
