// Stand-in for the AMap SDK's CustomRenderer (com.amap.api.maps): a GL renderer the map calls
// back; the stand-in map draws no GL and calls only OnMapReferencechanged, on camera changes.
package com.amap.api.maps;

import android.opengl.GLSurfaceView;

public interface CustomRenderer extends GLSurfaceView.Renderer {

    void OnMapReferencechanged();
}
