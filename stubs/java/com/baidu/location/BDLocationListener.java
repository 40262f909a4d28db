// Stand-in for the Baidu location SDK (com.baidu.location): receives location results.
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);

    /** Wi-Fi hotspot news; this stand-in never sends any. */
    void onConnectHotSpotMessage(String hotSpotId, int hotSpotState);
}
