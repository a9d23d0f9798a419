/*
 * Holds one page of RoomInfoBean rows together with a total count.
 */
package com.zaltarix.data.bean.setting

import com.zaltarix.data.bean.login.RoomInfoBean

class HousingManagementDataBean {
    var rows: List<RoomInfoBean>? = null
    var totalNum: Int = 0
}
