/*
 * Shows plain distance strings, one per row, in an auto-fitting text view.
 */
package com.solbedor.yunzhuang.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solbedor.yunzhuang.R;

import java.util.List;

import me.grantland.widget.AutofitTextView;

public class ChargeDistanceSelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private final List<String> distances;

    public ChargeDistanceSelectAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.distances = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, String distance) {
        AutofitTextView tvDistance = holder.getView(R.id.tv_distance);
        tvDistance.setText(distance);
    }

    /**
     * Replaces the item at index through the base adapter, which also notifies that row of the
     * change. This override adds nothing of its own.
     */
    @Override
    public void setData(int index, @NonNull String data) {
        super.setData(index, data);
    }
}
