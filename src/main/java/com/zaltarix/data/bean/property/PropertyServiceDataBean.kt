/*
 * Service summary whose four fields are all optional constructor parameters that default to null.
 */
package com.zaltarix.data.bean.property

class PropertyServiceDataBean(
        var comId: String? = null
        , var id: String? = null

        , var imgUrl: String? = null
        , var serveName: String? = null) {
}
