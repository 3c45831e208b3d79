/*
 * Header holder that hosts a ConvenientBanner of image urls for the Xbtj list. The constructor
 * finds the banner and stores it in a static field, which makes the latest header's banner
 * reachable elsewhere. bindImages then sets looping and the indicator from the url count, and
 * hands the urls to the banner with a factory of XbtjBannerHolder pages.
 */
package com.norrozo.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.dataoke.shoppingguide.app766646.R;

import java.util.List;

/**
 * Xbtj列表Header
 */
public class XbtjHeaderVH extends RecyclerView.ViewHolder {
    /**
     * Static, so constructing another header replaces it with that header's banner.
     */
    public static ConvenientBanner banner;     // Banner | ConvenientBanner
    private List<String>          imageUrls;       // Banner图片地址
    private Activity              activity;             // Activity
    private Context               context;             // Context

    public XbtjHeaderVH(final View view,final Activity activity) {
        super(view);
        ButterKnife.bind(this, view);
        banner = (ConvenientBanner) view.findViewById(R.id.banner_header_xbtj);
        this.activity = activity;
        this.context = this.activity.getApplicationContext();
    }

    /**
     * 加载Banner数据
     *
     * @param imageUrls Banner数据集合
     */
    public void bindImages(List<String> imageUrls) {
        this.imageUrls = imageUrls;
        // The list must not be null. An empty list leaves the banner untouched, keeping whatever
        // pages and settings it had before.
        if (this.imageUrls.size() > 0) {
            // 配置banner参数
            if (this.imageUrls.size() > 1) {
                banner.setCanLoop(true); // 可以循环播放
                banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setPageIndicator(new int[]{
                        R.drawable.shape_oval_radius_ad_normal,
                        R.drawable
                             .shape_oval_radius_ad_selected}); // 指示器
                          // 水平居中显示，并设置未选中 和
                          // 选中的图片
            } else {
                banner.setCanLoop(false); // 不循环播放
            }
            // 给出ConvenientBanner数据-创建Banner列表视图
            banner.setPages(new CBViewHolderCreator() {
                @Override
                public Object createHolder() {
                    XbtjBannerHolder holder = new XbtjBannerHolder();
                    // 添加点击事件监听
                    holder.setListener(new XbtjBannerHolder.ItemClickListener() {
                        @Override
                        public void onItemClick(View view,
                                                int position) {
                            // 不处理点击
                        }
                    });
                    return holder;
                }
            }, this.imageUrls);
        }
    }
}
