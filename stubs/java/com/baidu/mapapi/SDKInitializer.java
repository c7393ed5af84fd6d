// Stand-in for the map SDK. The map renderer is not rebuilt here: this is a plain stand-in with
// only the members the project calls, so that the project's code compiles and runs.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    /**
     * Nothing to set up: a no-op.
     */
    public static void initialize(Context context) {
    }
}
