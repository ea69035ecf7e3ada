package com.baidu.location;

/**
 * Stand-in for Baidu Location's listener (com.baidu.location, not served by any registry; see
 * LocationClient).
 */
public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);

    void onConnectHotSpotMessage(String connectWifiMac, int hotSpotState);
}
