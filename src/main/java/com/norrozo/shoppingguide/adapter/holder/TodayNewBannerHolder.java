/*
 * Builds banner pages for TodayNewBannerBean items through ConvenientBanner's Holder contract. The
 * banner inflates a page once with createView, then calls UpdateUI to load the bean's image url.
 * UpdateUI also attaches a click handler that forwards taps, with the bound position, to the
 * listener given to setListener.
 */
package com.norrozo.shoppingguide.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.dataoke.shoppingguide.app766646.R;
import com.norrozo.shoppingguide.model.TodayNewBannerBean;
import com.norrozo.shoppingguide.util.picload.ImageLoader;

/**
 * Page holder for TodayNewBannerBean items, built from item_banner_new. imageView exists only
 * after createView has run.
 */
public class TodayNewBannerHolder
    implements Holder<TodayNewBannerBean> {
    //声明控件
    private View                      itemView;             //ItemView
    private ImageView imageView; //图片
    /**
     * Called directly from onClick, so it must be set before any tap.
     */
    private ItemClickListener         listener;  //Item点击接口监听对象

    @Override
    public View createView(Context context) {
        //加载布局
        itemView =
                 LayoutInflater.from(context).inflate(R.layout.item_banner_new, null);
        imageView =
                (ImageView) itemView.findViewById(R.id.img_new_banner);
        return itemView;
    }

    @Override
    public void UpdateUI(Context context,
                  final int position,
                  TodayNewBannerBean data) {
        //数据绑定
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the value captured by the most recent UpdateUI, since each call
                // replaces the image's click listener.
                listener.onItemClick(view, position);
            }
        });
        //显示图片
        ImageLoader.loadImage(context, data.getImage(), imageView);
    }

    //设置点击接口点击事件
    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    //Item点击接口
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
