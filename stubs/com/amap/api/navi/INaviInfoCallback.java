// Stand-in for the AMap navigation SDK's navigation-events callback (com.amap.api.navi): the
// stand-in navigates nowhere, so it is never called.
package com.amap.api.navi;

public interface INaviInfoCallback {
}
