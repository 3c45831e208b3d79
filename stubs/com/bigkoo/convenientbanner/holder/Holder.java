/*
 * Stand-in for the ConvenientBanner library (com.bigkoo.convenientbanner, not served by any
 * registry): the page holder interface, as the app's banner holders implement it.
 */
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * 一页 Banner：先 createView 建出视图，再 UpdateUI 绑定该页的数据
 */
public interface Holder<T> {

    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
