/*
 * Holds a login response whose result pairs a list of bindings with one user; the nested classes
 * are plain holders with zero or null defaults.
 */
package com.zaltarix.data.bean.rongyun

class RongYunLoginData {

    var result: ResultBean? = null
    var msg: String? = null
    var code: Int = 0

    class ResultBean {

        var bind: List<BindBean>? = null
        var user: UserBean? = null
    }

    class BindBean {
        var det: String? = null
        var lng: Double = 0.toDouble()
        /**
         * oid is an Int here but a String in RongYunFaceDataResultBindBean, so the two binding
         * types are not interchangeable.
         */
        var oid: Int = 0
        var lat: Double = 0.toDouble()
        var pos: String? = null
        var des: String? = null
        var bid: Int = 0
        var hid: Int = 0
        var vid: Int = 0
    }

    class UserBean {
        var imToken: String? = null
        var id: Int = 0
        var sex: Int = 0
        var username: String? = null
        var head: String? = null
        var alias: String? = null
        var phone: String? = null
    }
}
