/*
 * Header holder that shows an optional guide image at the top of the category list. The
 * constructor binds toCategoryDesc through ButterKnife and keeps the application context.
 * bindImage then hides the image for a null or empty url, or shows it and loads the url.
 */
package com.norrozo.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app766646.R;
import com.norrozo.shoppingguide.util.picload.ImageLoader;

/**
 * 今日分类列表Recycler - Header1
 */
public class TodayCategoryListHeader1VH extends RecyclerView.ViewHolder {
    // 要加载的图片地址
    private String                       imageUrl;
    // 上下文参数
    private Activity                     activity;
    private Context                      context;
    // 顶部图片
    @Bind(R.id.image_category_list_header1)
    ImageView                            toCategoryDesc;

    public TodayCategoryListHeader1VH(View itemView,
                                      Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.context = this.activity.getApplicationContext();
    }

    /**
     * 加载图片引导图片
     *
     * @param imageUrl imageUrl
     */
    public void bindImage(String imageUrl) {
        this.imageUrl = imageUrl;
        // Null is tested first, so equals is never called on null. Both outcomes set visibility,
        // so a reused header reflects only the latest url.
        if (this.imageUrl == null || this.imageUrl
                .equals("")) {
            // 若Url为空则直接隐藏
            toCategoryDesc.setVisibility(View.GONE);
        } else {
            toCategoryDesc.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(context,
                    this.imageUrl, toCategoryDesc);
        }
    }
}
