/*
 * Mutable holder that joins a service's ids, name and image to its list of priced sub-items.
 */
package com.zaltarix.data.bean.property

class CreatePropertyServiceDataBean {

    var comId : String? = null
    var id : String? = null
    var imgUrl : String? = null
    var itemList : List<PropertyServiceSubItemListBean>? = null
    var serveName : String? = null
}
