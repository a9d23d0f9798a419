/*
 * Describes one property message: its text, its read flag stored as a string, and its linked
 * service record.
 */
package com.zaltarix.data.bean.message

import com.zaltarix.data.bean.property.PropertyServiceDataBean

class PropertyMessageRowsBean {
    var content: String? = null
    var readStatus: String? = null //0-未读、1-已读
    var serve: PropertyServiceDataBean? = null
}
