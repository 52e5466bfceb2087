// Stand-in for the AMap SDK's MapView (com.amap.api.maps.MapView): a plain FrameLayout with no map
// engine or tiles. getMap() returns the in-memory AMap. The only things it draws are the markers,
// one ImageView each at its projected place, so a marker can be tapped as on the real map; a tap
// goes to the map's marker click listener. onDestroy releases the map.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.Marker;

import java.util.List;

public class MapView extends FrameLayout {

    private AMap map;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void onCreate(Bundle savedInstanceState) {
        getMap();
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap(this);
        }
        return map;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        if (map != null) {
            map.destroy();
        }
    }

    /** Rebuilds the marker views from the map's markers. */
    void showMarkers(List<Marker> markers) {
        removeAllViews();
        for (final Marker marker : markers) {
            ImageView view = new ImageView(getContext());
            BitmapDescriptor icon = marker.getIcon();
            if (icon != null && icon.getBitmap() != null) {
                view.setImageBitmap(icon.getBitmap());
            } else if (icon != null && icon.getResourceId() != 0) {
                view.setImageResource(icon.getResourceId());
            }
            view.setContentDescription(marker.getTitle());
            view.setTag(marker);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    map.clickMarker(marker);
                }
            });
            // Sized by its icon, as the real map draws a marker whatever room the view's layout leaves.
            Drawable d = view.getDrawable();
            addView(view, d == null ? new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                    : new LayoutParams(d.getIntrinsicWidth(), d.getIntrinsicHeight()));
        }
    }

    /** Places each marker view with its bottom centre on the marker's point. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (map == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child.getTag() instanceof Marker)) {
                continue;
            }
            Point p = map.getProjection().toScreenLocation(((Marker) child.getTag()).getPosition());
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            child.layout(p.x - w / 2, p.y - h, p.x - w / 2 + w, p.y);
        }
    }
}
