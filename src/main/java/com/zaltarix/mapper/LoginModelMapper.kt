/*
 * Converts a login domain object into the app's LoginModel. transform copies user, login flags,
 * account data, houses and proprietor into one model, using private overloads for each nested
 * type. The mapper holds a single LoginModel that every call writes into and returns, so results
 * from earlier calls share that instance and keep any field the current call leaves unset.
 * transformHouses also stores its list on that model, whether it is called alone or from
 * transform.
 */
package com.zaltarix.mapper

import com.zaltarix.domain.model.ez.DeviceValidateCode
import com.zaltarix.domain.model.login.House
import com.zaltarix.domain.model.login.Login
import com.zaltarix.domain.model.login.Proprietor
import com.zaltarix.domain.model.login.User
import com.zaltarix.model.Login.DeviceValidateCodeModel
import com.zaltarix.model.Login.HouseModel
import com.zaltarix.model.Login.LoginModel
import com.zaltarix.model.Login.ProprietorModel
import com.zaltarix.utils.SystemUtil

import javax.inject.Inject

class LoginModelMapper
@Inject
constructor() {

    // Created once per mapper and never replaced, so a caller holding a returned model sees later
    // transform calls change it.
    val loginModel = LoginModel()

    // A null login throws IllegalArgumentException before anything is written; otherwise
    // isLoginSuccess is always set to true.
    fun transform(login: Login?): LoginModel {
        if (login == null) {
            throw IllegalArgumentException("LoginModelMapper Cannot transform a null value")
        }
        //loginSuccess赋值
        loginModel.isLoginSuccess = true
        //user赋值
        transformUser(login.user)
        //userType赋值
        loginModel.userType = login.userType
        // The house type, account and token all come from the house the login switched to.
        loginModel.loginStatus = login.loginStatus
        //accountId赋值
        loginModel.accountId = login.defaultHouse?.accountId
        // accountId and the child access token come from defaultHouse, while houseTypeId below is
        // read from login.house; a null defaultHouse sets the first two to null.
        loginModel.ysChildAccessToken = login.defaultHouse?.childAccessToken

        loginModel.houseTypeId = login.house?.typeId
        //houseModelList数据赋值
        login.houseList?.let {
            // When houseList is null, the list from an earlier call stays on the shared model;
            // transformHouses already assigns this same list, so the next line repeats it.
            val houses = transformHouses(it)
            loginModel.houseModelList = houses
        }
        //curHouseModel赋值
        if (login.defaultHouse != null) {
            // Resolves to the House overload by static type, and the null check matters because
            // that overload throws on null.
            loginModel.curHouseModel = transform(login.defaultHouse)
        }
        //proprietor赋值
        if (login.proprietor != null) {
            // Like curHouseModel, this keeps an earlier value when the login has no proprietor,
            // since nothing clears it.
            loginModel.proprietor = transform(login.proprietor)
        }

        return loginModel
    }

    // Writes user fields straight into the shared model, and a null user sets each of them to
    // null; the head portrait goes to SystemUtil.getImageUri with 72f by 72f and is also kept raw
    // in userAvatar.
    fun transformUser(user: User?) {
        loginModel.phoneNumber = user?.phoneNumber
        loginModel.userName = user?.userName
        loginModel.userId = user?.id
        loginModel.nickName = user?.nickName
        loginModel.userBirthday = user?.birthday
        loginModel.pwd = user?.pwd
        loginModel.userAvatarAll = SystemUtil.getImageUri(
            user?.headPortrait,
            72f,
            72f
        )
        loginModel.userAvatar = user?.headPortrait
        loginModel.userSex = user?.sex
        loginModel.ryToken = user?.ryToken
    }

    // Returns null for a null proprietor instead of throwing, unlike the House and
    // DeviceValidateCode overloads.
    private fun transform(proprietor: Proprietor?): ProprietorModel? {
        var proprietorModel: ProprietorModel? = null
        if (proprietor != null) {
            proprietorModel =
                ProprietorModel()
            proprietorModel.proprietorId = proprietor.proprietorId
            proprietorModel.proprietorName = proprietor.proprietorName
            proprietorModel.proprietorComId = proprietor.proprietorComId
            proprietorModel.phoneNumber = proprietor.phoneNumber
        }

        return proprietorModel
    }

    // Throws IllegalArgumentException on null; roomNumber and roomName map to houseNumber and
    // houseName, and doorBrandId and doorMac become the unitITMJ fields.
    private fun transform(house: House?): HouseModel {
        if (house == null) {
            throw IllegalArgumentException("Cannot transform a null value")
        }

        val houseModel =
            HouseModel()
        houseModel.accountId = house.accountId
        houseModel.isDefault = house.isDefault
        houseModel.houseNumber = house.roomNumber
        houseModel.houseName = house.roomName
        houseModel.proId = house.proId
        houseModel.id = house.id
        houseModel.comId = house.comId

        houseModel.floor = house.floor
        houseModel.building = house.building
        houseModel.deviceMac = house.deviceMac
        houseModel.waterDeviceId = house.waterDeviceId
        houseModel.villageName = house.villageName
        houseModel.villageLogo = house.villageLogo
        houseModel.propertyPhone = house.propertyPhone
        houseModel.addressStr = house.addressStr
        houseModel.homeVillageText = house.homeVillageText
        houseModel.inComeText = house.inComeText
        houseModel.doorLockType = house.doorLockType
        houseModel.padMac = house.padMac
        houseModel.proRoomId = house.proRoomId
        // A null doorBrandId stays null; otherwise it is converted with toInt.
        houseModel.unitITMJBrandId = house.doorBrandId?.toInt()
        houseModel.unitITMJMac = house.doorMac
        houseModel.typeId = house.typeId
        houseModel.buildingId = house.buildingId
        houseModel.floorId = house.floorId
        houseModel.unitId = house.unitId

        return houseModel
    }

    private fun transform(deviceValidateCode: DeviceValidateCode?): DeviceValidateCodeModel {
        if (deviceValidateCode == null) {
            throw IllegalArgumentException("Cannot transform a null value")
        }

        val deviceValidateCodeModel =
            DeviceValidateCodeModel()
        deviceValidateCodeModel.createTime = deviceValidateCode.createTime
        deviceValidateCodeModel.validateCode = deviceValidateCode.validateCode
        deviceValidateCodeModel.isOnline = deviceValidateCode.isOnline
        deviceValidateCodeModel.id = deviceValidateCode.id
        deviceValidateCodeModel.deviceCode = deviceValidateCode.deviceCode
        deviceValidateCodeModel.roomId = deviceValidateCode.roomId

        return deviceValidateCodeModel
    }

    // Maps each code in input order, one model per element.
    private fun transformDeviceValidateCodeModeList(deviceValidateCodeList: List<DeviceValidateCode>): List<DeviceValidateCodeModel> {
        val deviceValidateCodes = ArrayList<DeviceValidateCodeModel>()
        for (roomListBean in deviceValidateCodeList) {
            val house = transform(roomListBean)
            deviceValidateCodes.add(house)
        }
        return deviceValidateCodes
    }

    // Keeps input order, one HouseModel per House; an empty list yields, and stores, an empty
    // list.
    fun transformHouses(houseList: List<House>): List<HouseModel> {
        val houses = ArrayList<HouseModel>()
        for (roomListBean in houseList) {
            val house = transform(roomListBean)
            houses.add(house)
        }
        loginModel.houseModelList = houses
        return houses
    }
}
