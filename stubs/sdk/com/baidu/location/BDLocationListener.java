// Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves.
package com.baidu.location;

/** Hears the fixes that a LocationClient delivers. */
public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
