/*
 * Top-level container pairing a device list with a position list, shaped like the sample JSON in
 * its comment.
 */
package com.zaltarix.data.bean.hjl.smart

class HomeAutomationDataBean {
    /**
     * devices : [{"id":"","roomId":"","typeId":"","deviceName":"","sort":0,"deviceType":"1","controlCode":"","status":"1"}]
     * position : [{"sort":0,"pCode":"","deviceId":"","id":"","status":"1","sSmartScene":"","sDeviceId":"","sTriggerCondition":"","tSmartSceneId":"","tDeviceId":"","tSwitchType":"","deviceType":"1"}]
     */
    var devices: List<DevicesBean>? = null
    /**
     * Both lists stay null until assigned, so readers must handle their absence.
     */
    var position: List<PositionBean>? = null

}
