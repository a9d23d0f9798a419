/* Stand-in for the camera SDK's EZDeviceRecordFile bean: a recording stored on a device. */
package com.videogo.openapi.bean;

public class EZDeviceRecordFile {
}
