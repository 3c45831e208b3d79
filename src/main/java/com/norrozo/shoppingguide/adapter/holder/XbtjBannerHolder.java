/*
 * Banner page holder whose items are plain image url strings. createView inflates item_banner_xbtj
 * and keeps its img_banner_xbtj image. UpdateUI loads the url into it and forwards taps, with the
 * bound position, to the listener given to setListener. XbtjHeaderVH creates one of these per page
 * and installs a listener on it.
 */
package com.norrozo.shoppingguide.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.dataoke.shoppingguide.app766646.R;
import com.norrozo.shoppingguide.util.picload.ImageLoader;

public class XbtjBannerHolder implements Holder<String> {
    //声明控件
    private View                       itemView;             //ItemView
    private ImageView imageView; //图片
    /**
     * XbtjHeaderVH sets this on every holder it creates, before handing the holder to the banner.
     */
    private ItemClickListener          listener;  //Item点击接口监听对象

    @Override
    public View createView(Context context) {
        //加载布局
        itemView = LayoutInflater.from(context).inflate(R.layout.item_banner_xbtj,
                                                                             null);
        imageView =
                (ImageView) itemView.findViewById(R.id.img_banner_xbtj);
        return itemView;
    }

    @Override
    public void UpdateUI(Context context,
                  final int position,
                  String imageUrl) {
        //数据绑定
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the tapped view and the position bound last.
                listener.onItemClick(view, position);
            }
        });
        //显示图片
        ImageLoader.loadImage(context, imageUrl, imageView);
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
