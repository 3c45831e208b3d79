/*
 * Stand-in for the ConvenientBanner library (com.bigkoo.convenientbanner, not served by any
 * registry): the banner's page click callback.
 */
package com.bigkoo.convenientbanner.listener;

/**
 * 点击某页时回调，position 为数据下标
 */
public interface OnItemClickListener {

    void onItemClick(int position);
}
