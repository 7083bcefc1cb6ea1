// Stand-in for the Baidu map SDK's PoiDetailResult (part of the listener; this stand-in never
// sends one).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
