// Stand-in for Epson ePOS2's DeviceInfo: a device found by Discovery, with the target to connect to.
package com.epson.epos2.discovery;

public class DeviceInfo {
    // The model name every printer in reach reports.
    static final String NAME = "TM-P80";

    private final String target;
    private final String deviceName;

    DeviceInfo(String target, String deviceName) {
        this.target = target;
        this.deviceName = deviceName;
    }

    public String getTarget() {
        return target;
    }

    public String getDeviceName() {
        return deviceName;
    }
}
