/*
 * Holds an owner's name, ids and phone as nullable strings.
 */
package com.zaltarix.model.Login

class ProprietorModel {
    var proprietorName : String? = null
    var proprietorComId : String? = null
    var phoneNumber : String? = null
    var proprietorId : String? = null
}
