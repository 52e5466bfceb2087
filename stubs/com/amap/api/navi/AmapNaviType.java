// Stand-in for the AMap navigation SDK's travel mode (com.amap.api.navi.AmapNaviType).
package com.amap.api.navi;

public enum AmapNaviType {
    DRIVER, WALK, RIDE
}
