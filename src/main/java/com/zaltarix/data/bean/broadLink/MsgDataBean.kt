/*
 * Middle level of LearnDataBean: an action number plus a nullable DeviceBean.
 */
package com.zaltarix.data.bean.broadLink

class MsgDataBean {
    var action = 0
    var device: DeviceBean? = null
}
