/*
 * Holds two nullable lists of VillageFunctionListBean entries, both null until assigned.
 */
package com.zaltarix.data.bean.smart

class VillageFunctionDataNewBean {
    var isOpenList: List<VillageFunctionListBean>? = null
    var showList: List<VillageFunctionListBean>? = null
}
