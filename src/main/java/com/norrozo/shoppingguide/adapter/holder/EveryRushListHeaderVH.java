/*
 * Shows the header banner and resizes it to fit its data. A non-empty list sets the height to 140
 * dp, turns on looping and centred dots when there is more than one bean, and installs
 * DdqBannerHolder pages. An empty list shrinks the banner to 1 dp at full width. Page taps are
 * handled by a listener with an empty body, so tapping does nothing.
 */
package com.norrozo.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dataoke.shoppingguide.app766646.R;
import com.norrozo.shoppingguide.model.DdqBannerBean;
import com.norrozo.shoppingguide.util.base.ScreenUtil;

import java.util.List;

/**
 * 列表头部 Banner
 * ViewHolder
 */
public class EveryRushListHeaderVH extends RecyclerView.ViewHolder {

    public ConvenientBanner banner;
    /**
     * Holds the list from the latest bindBanners call.
     */
    private List<DdqBannerBean> bannerBeans;

    private Activity activity;
    private Context context;

    /**
     * activity must not be null, since its application context is fetched here.
     */
    public EveryRushListHeaderVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        banner = (ConvenientBanner) itemView.findViewById(R.id.item_header_banner_every_rush);

        this.activity = activity;
        this.context = activity.getApplicationContext();
    }

    /**
     * banners must not be null because size() is called on it.
     */
    public void bindBanners(List<DdqBannerBean> banners) {
        this.bannerBeans = banners;
        //若有 Banner 数据则加载
        if (bannerBeans.size() > 0) {
            //数据到来，恢复布局中的高度
            LinearLayout.LayoutParams shownParams = (LinearLayout.LayoutParams) banner.getLayoutParams();
            // Set on every non-empty bind. The cast above needs the banner's parent to be a
            // LinearLayout.
            shownParams.height = ScreenUtil.dpToPx(context, 140.0);
            banner.setLayoutParams(shownParams);
            //设置是否可以轮播
            if (bannerBeans.size() > 1) {
                banner.setCanLoop(true);
                //设置指示器的方向
                banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                        //设置指示器圆点
                        .setPageIndicator(new int[]{R.drawable.shape_oval_radius_ad_normal, R.drawable.shape_oval_radius_ad_selected});
            } else {
                // A single bean gets no looping and no indicator call.
                banner.setCanLoop(false);
            }
            banner.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
                @Override
                public Object createHolder() {
                    return newHolder();
                }

                public DdqBannerHolder newHolder() {
                    DdqBannerHolder holder = new DdqBannerHolder();
                    // The empty onItemClick means tapping a banner page has no effect.
                    holder.setListener(new DdqBannerHolder.ItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                        }
                    });
                    return holder;
                }
            }, bannerBeans);
        } else {
            //无数据，高度设置为最小值
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) banner.getLayoutParams(); //取 Banner 当前的布局参数
            // With no data, the banner collapses to 1 dp high. The cast requires a LinearLayout
            // parent. A later bind with data sets the layout's 140 dp back.
            linearParams.height = ScreenUtil.dpToPx(context, 1.0);

            // The width is forced to full width. The non-empty path never changes the width, so it
            // stays that way afterwards.
            linearParams.width = LinearLayout.LayoutParams.MATCH_PARENT;

            banner.setLayoutParams(linearParams); //应用设置好的布局参数
        }
    }
}
