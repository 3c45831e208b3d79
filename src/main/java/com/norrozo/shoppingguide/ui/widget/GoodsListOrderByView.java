/*
 * A row of four equal-width text tabs that picks the sort key for a goods list. NAMES and ORDERS
 * are parallel arrays: tab i shows NAMES[i] and stands for ORDERS[i]. A click on a tab other than
 * the current one highlights it through select and then passes the new key to the listener.
 * getOrder returns the current key, which starts as the first one.
 */
package com.norrozo.shoppingguide.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 商品排序条件: 综合/最新/销量/价格 (orders "default", "new", "sell", "price"); the selected one is
 * highlighted and a change is reported to the OnOrderChangeListener
 */
public class GoodsListOrderByView extends LinearLayout {

    private static final String[] NAMES = {"综合", "最新", "销量", "价格"};
    private static final String[] ORDERS = {"default", "new", "sell", "price"};
    private static final int COLOR_SELECTED = 0xFFFF4A4A;
    private static final int COLOR_NORMAL = 0xFF666666;

    /**
     * One TextView per ORDERS entry in the same index order, filled by the constructor. select
     * relies on every slot being set.
     */
    private TextView[] orderTexts = new TextView[ORDERS.length];
    /**
     * Starts at ORDERS[0], and no listener call is made for this initial value.
     */
    private String order = ORDERS[0];
    private OnOrderChangeListener listener;

    public GoodsListOrderByView(Context context) {
        this(context, null);
    }

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(0xFFFFFFFF);
        // Ten density-independent pixels turned into pixels; for example, density 2 gives 20 px
        // above and below each label.
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < ORDERS.length; i++) {
            // A final copy of the key for this tab, used by its click listener.
            final String itemOrder = ORDERS[i];
            TextView text = new TextView(context);
            text.setText(NAMES[i]);
            text.setGravity(Gravity.CENTER);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            text.setPadding(0, padding, 0, padding);
            text.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click on the tab that is already selected does nothing and sends no
                    // callback.
                    if (!itemOrder.equals(order)) {
                        // The selection changes before the listener runs, so getOrder already
                        // returns the new key inside onOrderChange.
                        select(itemOrder);
                        if (listener != null) {
                            listener.onOrderChange(itemOrder);
                        }
                    }
                }
            });
            // Width 0 with weight 1 splits the row equally between the four tabs.
            addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            orderTexts[i] = text;
        }
        // Sets the first highlight; construction sends no callback.
        select(order);
    }

    private void select(String newOrder) {
        order = newOrder;
        for (int i = 0; i < ORDERS.length; i++) {
            // Each tab is compared with the new key, so exactly one tab is highlighted, because
            // select is private and only gets ORDERS values.
            boolean selected = ORDERS[i].equals(newOrder);
            orderTexts[i].setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
            orderTexts[i].setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    public String getOrder() {
        return order;
    }

    public void setOnOrderChangeListener(OnOrderChangeListener listener) {
        // Passing null removes the listener; clicks still change the selection.
        this.listener = listener;
    }

    public interface OnOrderChangeListener {
        /**
         * Receives one of the ORDERS keys, never the display name.
         */
        void onOrderChange(String order);
    }
}
