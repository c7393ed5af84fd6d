// Stand-in for the map SDK. The map renderer is not rebuilt here: this is a plain stand-in with
// only the members the project calls, so that the project's code compiles and runs.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A plain view that draws nothing. It holds one map, returned by every getMap().
 */
public class MapView extends View {

    private final BaiduMap mMap = new BaiduMap();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return mMap;
    }

    /**
     * Empty here, while the SDK's MapView frees its map's resources.
     */
    public void onDestroy() {
    }
}
