/*
 * Holds the list of bindings, which stays null until assigned.
 */
package com.zaltarix.data.bean.rongyun

class RongYunFaceDataResultBean {

    var bind: List<RongYunFaceDataResultBindBean>? = null
}
