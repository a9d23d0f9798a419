package com.zaltarix.model.smart

/**
 * 新风
 */
class DeviceEnvironmentModel : BaseDeviceModel()
