/*
 * Wires the views of the travel-details screen into the activity's fields and later detaches them.
 * The constructor looks up each view under the given source view by id and stores it in the
 * matching field of the activity. unbind clears the same fields so the activity no longer holds
 * those views. unbind may run only once per binding.
 */
package com.solbedor.yunzhuang.ui.activities.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TravelDetailsActivity_ViewBinding implements Unbinder {
    private TravelDetailsActivity target;

    @UiThread
    public TravelDetailsActivity_ViewBinding(TravelDetailsActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field when the id is missing from the layout
        // or the found view is not of the requested class, so a layout change fails here rather
        // than as a later null.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
        target.stNickName = Utils.findRequiredViewAsType(source, R.id.st_nickName, "field 'stNickName'", SuperTextView.class);
        target.ivDistance = Utils.findRequiredViewAsType(source, R.id.iv_distance, "field 'ivDistance'", ImageView.class);
        target.stDistance = Utils.findRequiredViewAsType(source, R.id.st_distance, "field 'stDistance'", SuperTextView.class);
        target.ivTime = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'ivTime'", ImageView.class);
        target.stTime = Utils.findRequiredViewAsType(source, R.id.st_time, "field 'stTime'", SuperTextView.class);
        target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.iv_speed, "field 'ivSpeed'", ImageView.class);
        target.stSpeed = Utils.findRequiredViewAsType(source, R.id.st_speed, "field 'stSpeed'", SuperTextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.bottomRecyclerView, "field 'recyclerview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelDetailsActivity target = this.target;
        // The cleared target doubles as the already-unbound marker: a second call finds null and
        // throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMapView = null;
        target.ivHeader = null;
        target.stNickName = null;
        target.ivDistance = null;
        target.stDistance = null;
        target.ivTime = null;
        target.stTime = null;
        target.ivSpeed = null;
        target.stSpeed = null;
        target.recyclerview = null;
    }
}
