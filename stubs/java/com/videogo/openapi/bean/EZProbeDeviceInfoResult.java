/* Stand-in for the camera SDK's EZProbeDeviceInfoResult: a probe's device info or its error. */
package com.videogo.openapi.bean;

import com.videogo.exception.BaseException;

public class EZProbeDeviceInfoResult {
    private BaseException baseException;
    private EZProbeDeviceInfo probeDeviceInfo;

    public EZProbeDeviceInfoResult(BaseException baseException, EZProbeDeviceInfo probeDeviceInfo) {
        this.baseException = baseException;
        this.probeDeviceInfo = probeDeviceInfo;
    }

    public BaseException getBaseException() {
        return baseException;
    }

    public EZProbeDeviceInfo getEZProbeDeviceInfo() {
        return probeDeviceInfo;
    }
}
