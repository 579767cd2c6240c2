// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: no tiles are drawn or fetched.
package com.baidu.mapapi.map;

/** A layer drawn over the map. */
public class Overlay {
}
