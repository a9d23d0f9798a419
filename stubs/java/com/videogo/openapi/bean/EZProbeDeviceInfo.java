/* Stand-in for the camera SDK's EZProbeDeviceInfo bean: what a device probe found. */
package com.videogo.openapi.bean;

public class EZProbeDeviceInfo {
}
