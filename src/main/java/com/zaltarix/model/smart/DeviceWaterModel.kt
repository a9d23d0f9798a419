/*
 * Water device type that declares no fields beyond those in BaseDeviceModel.
 */
package com.zaltarix.model.smart

class DeviceWaterModel : BaseDeviceModel() {

}
