/*
 * Pairs an id with the name of an owner relationship, and both may be null.
 */
package com.zaltarix.data.bean.message

class FamilyShipDataBean {
    var id: String? = null //主键
    var typeName: String? = null //业主关系名字
}
