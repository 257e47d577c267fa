// Stand-in for Epson ePOS2's DiscoveryListener: told of each device a Discovery search finds.
package com.epson.epos2.discovery;

public interface DiscoveryListener {
    void onDiscovery(DeviceInfo deviceInfo);
}
