/*
 * Row holder for a linear RecyclerView list of GoodsNormalBean items. The constructor has
 * ButterKnife fill the @Bind fields from the row view, which runs
 * SnapUpGoodsListLinearVH$$ViewBinder, and keeps the application context for image loading. On
 * each bind, bindData writes the picture, title, coupon value, sales count and price into those
 * fields.
 */
package com.norrozo.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app766646.R;
import com.norrozo.shoppingguide.model.GoodsNormalBean;
import com.norrozo.shoppingguide.util.format.FormatUtils;
import com.norrozo.shoppingguide.util.picload.ImageLoader;

/**
 * 闪购列表Recycler-Linear的 ViewHolder
 */
public class SnapUpGoodsListLinearVH extends RecyclerView.ViewHolder {
    /**
     * Application context taken from the activity. It is used only for ImageLoader calls.
     */
    private Context               context;          // 上下文
    @Bind(R.id.item_snap_recycler_image_goods_pic)
    ImageView                     item_snap_recycler_image_goods_pic;       // 商品图片
    @Bind(R.id.item_snap_recycler_tv_goods_coupon)
    TextView                      item_snap_recycler_tv_goods_coupon;       // 优惠券面额
    @Bind(R.id.item_snap_recycler_linear_new_flag)
    LinearLayout                  item_snap_recycler_linear_new_flag;       // 标记
    @Bind(R.id.item_snap_recycler_tv_goods_name)
    TextView                      item_snap_recycler_tv_goods_name;         // 商品标题
    @Bind(R.id.item_snap_recycler_tv_goods_price)
    TextView                      item_snap_recycler_tv_goods_price;        // 商品价格
    @Bind(R.id.item_snap_recycler_tv_sale_num)
    TextView                      item_snap_recycler_tv_sale_num;           // 销量

    public SnapUpGoodsListLinearVH(View itemView, Activity activity) {
        super(itemView);
        // Must run before bindData, because the @Bind fields stay null until it does.
        ButterKnife.bind(this, itemView);
        this.context = activity.getApplicationContext();
    }

    /**
     * 加载数据
     *
     * @param bean     闪购商品Bean
     * @param position postion
     */
    public void bindData(final GoodsNormalBean bean,
                         int position) {
        ImageLoader.loadImage(context,bean.getImage(),
                item_snap_recycler_image_goods_pic); // 商品图片加载
        // 判断商品是否为天猫
        if (bean.getIs_tmall() == 0) {
            item_snap_recycler_tv_goods_name.setText("　　\t" + bean.getTitle());
            item_snap_recycler_linear_new_flag.setVisibility(View.VISIBLE);
        } else {
            item_snap_recycler_tv_goods_name.setText(bean.getTitle());
            item_snap_recycler_linear_new_flag.setVisibility(View.GONE);
        }
        // The coupon value and the price below both pass through FormatUtils.formatPrice before
        // display.
        item_snap_recycler_tv_goods_coupon.setText(FormatUtils.formatPrice(bean.getCoupon_value())); // 优惠券优惠金额
        // The sell count goes to setText exactly as returned, without formatting.
        item_snap_recycler_tv_sale_num.setText(bean.getSell_num()); // 销售量
        item_snap_recycler_tv_goods_price.setText(FormatUtils.formatPrice(bean.getPrice())); // 商品价格转换
    }
}
