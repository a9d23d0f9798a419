/*
 * Builds the login domain model from server beans. One Login instance lives in the mapper, and
 * both transform with a RoomInformationDataBean and transformHouses write into it. Every call
 * returns that same object, so fields set by an earlier call stay until they are overwritten. The
 * other overloads map single beans to User, House, Proprietor or DeviceValidateCode and return
 * null for null input, and transformDeviceValidateCodes applies one of them over a collection.
 */
package com.zaltarix.data.mapper

import com.zaltarix.data.bean.login.AppUserInfoBean
import com.zaltarix.data.bean.login.RoomInfoBean
import com.zaltarix.data.bean.login.RoomInformationDataBean
import com.zaltarix.data.bean.login.RoomListBean
import com.zaltarix.data.bean.login.UserInfoBean
import com.zaltarix.data.bean.login.ValidateCodeListBean
import com.zaltarix.domain.model.ez.DeviceValidateCode
import com.zaltarix.domain.model.login.House
import com.zaltarix.domain.model.login.Login
import com.zaltarix.domain.model.login.Proprietor
import com.zaltarix.domain.model.login.User

import javax.inject.Inject

class LoginDataMapper @Inject constructor() {
    /**
     * Shared, mutable result. Because it is never reset, a mapper instance carries values from one
     * login into the next.
     */
    var login: Login = Login()

    fun transform(roomInformationDataBean: RoomInformationDataBean?, msg: String?): Login? {

        // A null msg keeps whatever message the Login already held.
        if (msg != null) {
            login.msg = msg
        }
        // Without appUserInfo, none of user, house, proprietor or userType is touched, so any
        // earlier values remain.
        if (roomInformationDataBean?.appUserInfo != null) {
            login.user = transform(roomInformationDataBean.appUserInfo)
            // Kotlin picks the overload from the declared type of room.
            login.house = transform(roomInformationDataBean?.room)
            login.proprietor = transform(roomInformationDataBean?.userInfo)
            login.userType = roomInformationDataBean?.userType
        }
        return login
    }

    private fun transform(userInfo: UserInfoBean?): Proprietor? {
        var user: Proprietor? = null
        if (userInfo != null) {
            user = Proprietor()
            user.proprietorId = userInfo.id
            user.proprietorComId = userInfo.comId
            user.phoneNumber = userInfo.phoneNumber
            user.proprietorName = userInfo.userName
        }
        return user
    }

    /**
     * Copies each field as-is, including pwd and ryToken; no value is checked or transformed.
     */
    fun transform(appUserInfo: AppUserInfoBean?): User? {
        var user: User? = null
        if (appUserInfo != null) {
            user = User()
            user.id = appUserInfo.id
            user.sex = appUserInfo.sex
            user.createTimeStr = appUserInfo.createTimeStr
            user.userName = appUserInfo.userName
            user.birthday = appUserInfo.birthday
            user.idCard = appUserInfo.idCard
            user.nickName = appUserInfo.nickName
            user.pwd = appUserInfo.pwd
            user.headPortrait = appUserInfo.headPortrait
            user.phoneNumber = appUserInfo.phoneNumber
            user.ryToken = appUserInfo.ryToken
        }
        return user
    }

    /**
     * Maps a full room record into a House and builds display strings from its community, building
     * and floor entities. communityEntity, its VName and property, buildingEntity and floorEntity
     * must all be non-null, or the !! operators throw.
     */
    fun transform(roomInfoBean: RoomInfoBean?): House? {
        var house: House? = null

        if (roomInfoBean != null) {
            house = House()
            house!!.typeId = roomInfoBean.typeId
            house!!.doorLockType = roomInfoBean.doorLockType
            house!!.accountId = roomInfoBean.accountId
            house!!.childAccessToken = roomInfoBean.childAccessToken
            house!!.proRoomId = roomInfoBean.proRoomId
            house!!.roomName = roomInfoBean.roomName
            house!!.isDefault = roomInfoBean.isDefault
            house!!.roomNumber = roomInfoBean.roomNumber
            house!!.proId = roomInfoBean.proId
            house!!.id = roomInfoBean.id
            house!!.comId = roomInfoBean.comId
            house!!.floor = roomInfoBean.floor
            house!!.building = roomInfoBean.building
            house!!.deviceMac = roomInfoBean.deviceMac
            house!!.waterDeviceId = roomInfoBean.waterDeviceId
            house!!.padMac = roomInfoBean.padMac

            // vName holds the comma-separated parts of the community address
            val vName = roomInfoBean.communityEntity!!.VName!!
            // For VName "A,B,C", addressStr becomes "AB" and villageName becomes "C" plus
            // communityName; fewer than three parts throws IndexOutOfBoundsException.
            val addresses = vName.split(",")
            house!!.addressStr = addresses.get(0) + addresses.get(1)

            house!!.villageName = addresses.get(2) + roomInfoBean.communityEntity!!.communityName
            house!!.villageLogo = roomInfoBean.communityEntity!!.communityImg
            // With communityName "Park", buildingNumber "3", floorNumber "12" and roomNumber "05",
            // this yields "Park | 312-05".
            house!!.homeVillageText =
                (roomInfoBean.communityEntity!!.communityName + " | " + roomInfoBean.buildingEntity!!.buildingNumber + roomInfoBean.floorEntity!!.floorNumber + "-" + roomInfoBean.roomNumber)
            house!!.inComeText =
                (roomInfoBean.communityEntity!!.communityName + " | " + roomInfoBean.buildingEntity!!.buildingNumber)
            house!!.propertyPhone =
                (roomInfoBean.communityEntity!!.property!!.phone)

            // Because of the safe calls, a missing unitEntity gives a null unitId; the building
            // and floor entities were already required to be non-null above.
            house!!.buildingId =
                (roomInfoBean?.buildingEntity?.id)
            house!!.floorId =
                (roomInfoBean?.floorEntity?.id)
            house!!.unitId =
                (roomInfoBean?.unitEntity?.id)
            // Only the first door device is used; a null or empty list leaves doorBrandId and
            // doorMac unset.
            if (roomInfoBean?.unitEntity?.doorDeviceList != null && !roomInfoBean.unitEntity?.doorDeviceList!!.isEmpty()) {
                house!!.doorBrandId =
                    (roomInfoBean.unitEntity!!.doorDeviceList!!.get(0).doorBrandId)
                house!!.doorMac =
                    (roomInfoBean.unitEntity!!.doorDeviceList!!.get(0).mac)
            }
        }
        return house
    }

    /**
     * Light mapping for list entries: only the room identity and name fields are set, so the
     * derived text and device fields stay at House defaults.
     */
    private fun transform(roomListBean: RoomListBean?): House? {
        var house: House? = null

        if (roomListBean != null) {
            house = House()

            house!!.proRoomId = roomListBean.proRoomId
            house!!.roomName = roomListBean.roomName
            house!!.isDefault = roomListBean.isDefault
            house!!.roomNumber = roomListBean.roomNumber
            house!!.id = roomListBean.id
        }
        return house
    }

    /**
     * Null input yields null; otherwise the fields are copied one to one.
     */
    fun transform(validateCodeListBean: ValidateCodeListBean?): DeviceValidateCode? {
        var deviceValidateCode: DeviceValidateCode? = null

        if (validateCodeListBean != null) {
            deviceValidateCode = DeviceValidateCode()
            deviceValidateCode!!.createTime = validateCodeListBean.createTime
            deviceValidateCode!!.validateCode = validateCodeListBean.validateCode
            deviceValidateCode!!.isOnline = validateCodeListBean.isOnline
            deviceValidateCode!!.id = validateCodeListBean.id
            deviceValidateCode!!.deviceCode = validateCodeListBean.deviceCode
            deviceValidateCode!!.roomId = validateCodeListBean.roomId
        }
        return deviceValidateCode
    }

    /**
     * Replaces houseList on the shared Login. A null collection throws, and mapNotNull drops any
     * null results.
     */
    fun transformHouses(roomListBeans: Collection<RoomListBean>?) {
        login.houseList = roomListBeans!!.mapNotNull { transform(it) }
    }

    /**
     * Skips beans whose mapping returns null and keeps the input order.
     */
    fun transformDeviceValidateCodes(validateCodeListBeans: Collection<ValidateCodeListBean>): List<DeviceValidateCode> {
        var deviceValidateCodes = ArrayList<DeviceValidateCode>()
        for (validateCodeListBean in validateCodeListBeans) {
            var deviceValidateCode = transform(validateCodeListBean)
            if (deviceValidateCode != null) {
                deviceValidateCodes.add(deviceValidateCode)
            }
        }
        return deviceValidateCodes
    }
}
