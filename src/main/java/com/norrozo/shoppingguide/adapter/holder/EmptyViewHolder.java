/*
 * Holder for an empty-state row. bindEmptyState shows the empty layout and stretches the row to
 * fill its parent when the given list is empty. Otherwise it hides the layout and gives the row
 * zero height, so it takes no space. The constructor's ButterKnife.bind fills the annotated field.
 */
package com.norrozo.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app766646.R;

import java.util.List;

/**
 * 空状态 UI 提示
 * ViewHolder
 */
public class EmptyViewHolder extends RecyclerView.ViewHolder {

    /**
     * Not private, so the binder class can assign it directly.
     */
    @Bind(R.id.relative_empty_base)
    RelativeLayout relative_empty_base;

    private Context context;
    private Activity activity;

    public EmptyViewHolder(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        this.activity = activity;
        this.context = this.activity.getApplicationContext();
    }

    //空状态 View
    public void bindEmptyState(List<?> items) {
        // items must not be null. For example, an empty list gives a full-size row, and a list of
        // 3 gives a 0-high row.
        if (items.size() == 0) {
            relative_empty_base.setVisibility(View.VISIBLE);
            RecyclerView.LayoutParams viewParams = new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            itemView.setLayoutParams(viewParams);
        } else {
            RecyclerView.LayoutParams viewParams = new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 0);
            itemView.setLayoutParams(viewParams);
            relative_empty_base.setVisibility(View.GONE);
        }
    }
}
