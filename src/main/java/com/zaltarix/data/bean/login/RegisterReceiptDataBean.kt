/*
 * Holds the registered user's credentials plus two lists of household members, both typed as
 * FamilyJsonBean.
 */
package com.zaltarix.data.bean.login

class RegisterReceiptDataBean {

    var user: UserBean? = null
    var proprietorList: MutableList<FamilyJsonBean>? = null
    var familyJson: MutableList<FamilyJsonBean>? = null

    /**
     * Nested class, not inner, so it can be created without an outer instance.
     */
    class UserBean {
        var phoneNumber: String? = null
        var id: String? = null
        var pwd: String? = null
        var token: String? = null //TOKEN
    }
}
