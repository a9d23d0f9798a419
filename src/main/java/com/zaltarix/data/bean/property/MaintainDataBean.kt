/*
 * Holds a list of maintenance rows next to a separate total count.
 */
package com.zaltarix.data.bean.property

import com.zaltarix.data.bean.property.add.MaintainRowsBean

class MaintainDataBean{
    var rows: List<MaintainRowsBean>? = null
    /**
     * Defaults to 0 and is never derived from the size of rows.
     */
    var totalNum: Int = 0
}
