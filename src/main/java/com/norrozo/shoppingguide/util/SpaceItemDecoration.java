/*
 * Sets RecyclerView item offsets from a dp value converted to pixels on every call. Tag 10010 puts
 * the space under every item, and any other tag uses two-column grid spacing for single-span items
 * only.
 */
package com.norrozo.shoppingguide.util;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表间距
 * tag 10001/10003/10006: two-column grid (full-width headers and footers get none);
 * tag 10010: linear list, a space under each item.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int tag;
    private int spaceDp;

    public SpaceItemDecoration(int tag, int spaceDp) {
        this.tag = tag;
        this.spaceDp = spaceDp;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Rounded to the nearest pixel: 5 dp at density 3 is 15 px.
        int space = (int) (spaceDp * parent.getResources().getDisplayMetrics().density + 0.5f);
        if (tag == 10010) {
            outRect.set(0, 0, 0, space);
            return;
        }
        // Items not laid out by a GridLayoutManager get no offset.
        if (!(view.getLayoutParams() instanceof GridLayoutManager.LayoutParams)) {
            return;
        }
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        if (params.getSpanSize() != 1) {
            return;
        }
        if (params.getSpanIndex() == 0) {
            // Full outer margin, half toward the gutter: with 15 px the left column gets 15 left
            // and 7 right, the right column 7 and 15, so the gutter totals 14 px.
            outRect.set(space, 0, space / 2, space);
        } else {
            outRect.set(space / 2, 0, space, space);
        }
    }
}
