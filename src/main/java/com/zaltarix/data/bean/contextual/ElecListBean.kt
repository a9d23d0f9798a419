/*
 * Describes one device within a scene; equality uses only deviceId, positionId, deviceType and
 * modeType, so entries differing only in status, codes or sceneId count as duplicates.
 */
package com.zaltarix.data.bean.contextual

class ElecListBean {
    var code: String? = null
    var deviceId: String? = null
    var desString: String? = null
    var positionId: String? = null
    var controlCode: String? = null
    var switchCode: String? = null
    var status: String? = null//状态码
    var id: String? = null
    var sceneId: String? = null//所属情景
    var modeId: String? = null
    var deviceType: String? = null//情景内设备类型
    var modeType: String? = null

    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        if (other !is ElecListBean) {
            return false
        }
        if (this === other) {
            return true
        }
        other as ElecListBean
        return deviceId == other.deviceId &&
                positionId == other.positionId &&
                deviceType == other.deviceType &&
                modeType == other.modeType
    }

    /**
     * Hashes only deviceId plus positionId, a subset of the equals fields, so equal entries share
     * a hash; if either is null a fixed value is returned.
     */
    override fun hashCode(): Int {
        if (positionId != null && deviceId != null) {
            return deviceId.hashCode() + positionId.hashCode()
        }
        return "".hashCode()
    }
}
