// Stand-in for the AMap SDK's CameraUpdate (com.amap.api.maps): a change of camera that the map
// applies to its current position and view size.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public abstract class CameraUpdate {

    CameraUpdate() {
    }

    abstract CameraPosition apply(CameraPosition current, int viewWidth, int viewHeight);
}
