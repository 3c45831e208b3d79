/*
 * Gives access to the host activity and the views of a personal page: cache size, version texts,
 * the version layout and the top logo.
 */
package com.norrozo.shoppingguide.ui.fragment.iview;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 我的 (IndexPersonalFragment)
 */
public interface PersonalView {

    Activity getHostActivity();

    TextView getCacheSizeView();

    TextView getVersionNameView();

    TextView getVersionRemindView();

    TextView getVersionNotificationView();

    LinearLayout getVersionLayout();

    ImageView getTopLogoView();
}
