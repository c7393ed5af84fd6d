// Stand-in for the map SDK. The map renderer is not rebuilt here: this is a plain stand-in with
// only the members the project calls, so that the project's code compiles and runs.
package com.baidu.mapapi.map;

public class MapStatusUpdateFactory {

    /**
     * The zoom level is ignored here and the update carries nothing, whereas the SDK's update
     * carries the level to zoom to.
     */
    public static MapStatusUpdate zoomTo(float zoom) {
        return new MapStatusUpdate();
    }
}
