/*
 * Plain holders for a response with data, msg and status, where data holds a list of devices and a
 * list of detectors. Each entry can carry a nested parameter object. There is no logic. Every
 * property is nullable and starts as null, so any value that is never assigned stays null and
 * readers must check for it.
 */
package com.zaltarix.ui.activity.infraredControl.fb

class AddFbDevicesListBean {

    /**
     * Both device lists sit under this object, so a null here means neither list is present.
     */
    var data: DataBean? = null
    var msg: String? = null
    var status: String? = null

    class DataBean {
        var fbDetectorList: List<FbDetectorListBean>? = null
        var fbDeviceList: List<FbDeviceListBean>? = null

        class FbDeviceListBean {
            var roomId: String? = null
            var id: String? = null
            var name: String? = null
            var imgUrl: String? = null
            var createTime: String? = null
            var createTimeStr: String? = null
            var createTimeStrYYYYMMdd: String? = null
            /**
             * Online state and status are held as strings, not booleans, so callers compare them
             * as text.
             */
            var isOnline: String? = null
            var status: String? = null
            var brandId: String? = null
            var categoryCode: String? = null
            var deviceModelId: String? = null
            var deviceModelName: String? = null
            /**
             * Nested parameters for this device. The qrCode, bindid and bindstr fields below are
             * all nullable.
             */
            var fbParam: FbParamBean? = null
            var json: String? = null

            class FbParamBean {
                var qrCode: String? = null
                var bindid: String? = null
                var bindstr: String? = null
            }
        }

        //传感器
        class FbDetectorListBean {
            var name: String? = null
            var imgUrl: String? = null
            /**
             * These four are typed Any?, so they accept any value shape and callers must cast them
             * before use.
             */
            var categoryCode: Any? = null
            var onlineStatus: Any? = null
            var haoEnDetectorParam: Any? = null
            var ysDetectorParam: Any? = null
            /**
             * The only detector parameter object with declared fields. It holds deviceId, ieee and
             * uuid.
             */
            var fbDetectorParam: FbDetectorParamBean? = null

            class FbDetectorParamBean {
                var deviceId: String? = null
                var ieee: String? = null
                var uuid: String? = null
            }
        }
    }
}
