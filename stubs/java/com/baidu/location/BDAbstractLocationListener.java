// Stand-in for Baidu's location SDK (not served by any registry): the fix callback as a class.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
