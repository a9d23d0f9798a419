/*
 * Holds one application record's details as nullable strings, each defaulting to null so any
 * subset can be set.
 */
package com.zaltarix.model.message

data class ApplyMessageModel(
    var checkStatus: String? = null,
    var familyId: String? = null,
    var familyShip: String? = null,
    var proId: String? = null,
    var proRoomId: String? = null,
    var avatarUri: String? = null,
    var userName: String? = null,
    var phoneNumber: String? = null,
    var houseName: String? = null,
    var userSex: String? = null
) {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it.
     */
    var createTimeStr: String? = null
}
