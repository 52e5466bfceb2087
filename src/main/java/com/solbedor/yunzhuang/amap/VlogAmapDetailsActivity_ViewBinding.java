/*
 * ButterKnife binding for VlogAmapDetailsActivity: the constructor finds the map view and the back
 * button and assigns mMapView. It sends debounced back clicks to onViewClicked, which finishes the
 * activity. unbind drops these references and may be called only once.
 */
package com.solbedor.yunzhuang.amap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.solbedor.yunzhuang.R;

public class VlogAmapDetailsActivity_ViewBinding implements Unbinder {
    private VlogAmapDetailsActivity target;

    private View backView;

    @UiThread
    public VlogAmapDetailsActivity_ViewBinding(VlogAmapDetailsActivity target, View sourceView) {
        this.target = target;

        // A required lookup: a missing or mistyped view fails with an error that names mMapView.
        target.mMapView = Utils.findRequiredViewAsType(sourceView, R.id.mapView, "field 'mMapView'", MapView.class);

       backView =  Utils.findRequiredView(sourceView, R.id.iv_back, "method 'onViewClicked'");

        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VlogAmapDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields are cleared turns a second unbind into the exception
        // above.
        this.target = null;

        target.mMapView = null;


        // Detaching the listener stops a late click from reaching the released activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
