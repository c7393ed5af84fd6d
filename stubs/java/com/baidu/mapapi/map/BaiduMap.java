// Stand-in for the map SDK. The map renderer is not rebuilt here: this is a plain stand-in with
// only the members the project calls, so that the project's code compiles and runs.
package com.baidu.mapapi.map;

/**
 * The map of a MapView. With nothing drawn, every call is a no-op.
 */
public class BaiduMap {

    /**
     * The update is dropped here, while the SDK's map moves its view to it.
     */
    public void setMapStatus(MapStatusUpdate update) {
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void clear() {
    }
}
