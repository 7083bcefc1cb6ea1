// Stand-in for the Baidu map SDK's MapStatusUpdate: a new centre and zoom (no map is drawn here,
// so nothing reads them).
package com.baidu.mapapi.map;

public final class MapStatusUpdate {
}
