// Stand-in for the map SDK. The map renderer is not rebuilt here: this is a plain stand-in with
// only the members the project calls, so that the project's code compiles and runs.
package com.baidu.mapapi.map;

/**
 * A change of the map's view, made by MapStatusUpdateFactory. It carries nothing here.
 */
public class MapStatusUpdate {
}
