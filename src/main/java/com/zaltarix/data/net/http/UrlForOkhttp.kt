/*
 * Builds endpoint URLs by appending a path and query string to the mutable baseUrl, so changing
 * baseUrl affects every URL built afterwards. Parameter values are inserted exactly as given,
 * without URL encoding.
 */
package com.zaltarix.data.net.http

object UrlForOkhttp {
    /**
     * Must end with a slash, because each path is appended without one.
     */
    var baseUrl = "http://app.example:9202/"

    fun requestFbDevicesListUrl(roomId: String, deviceType: String) = baseUrl + "api/fb/getDeviceList?roomId=$roomId&deviceType=$deviceType"

    fun requestSendFbUrl(value: String, deviceDetectorId: String, roomId: String) = baseUrl + "app/sendFb?value=$value&deviceDetectorId=$deviceDetectorId&roomId=$roomId"
    fun requestFbMsgUrl(deviceDetectorId: String, roomId: String) = baseUrl + "app/getFbMsg?deviceDetectorId=$deviceDetectorId&roomId=$roomId"

    //空调下发接口
    fun requestSendFbAirUrl(switchStatus: String, modeId: String, windId: String, scavengingId: String, temperature: String, deviceDetectorId: String, roomId: String) = baseUrl + "app/sendFbAir?switchStatus=$switchStatus&modeId=$modeId&windId=$windId&scavengingId=$scavengingId&temperature=$temperature&deviceDetectorId=$deviceDetectorId&roomId=$roomId"

    //人脸下发
    fun requestFamilyFaceByFamilyShipHjlUrl() = baseUrl + "family/addFamilyFaceByFamilyShipHjl"
}
