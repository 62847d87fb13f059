package com.synevik.library;

/**
 * Tag interface of the device checks (SamsungDeviceCheck).
 */
public interface DeviceQuirk {
}
