package com.zaltarix.domain.model.smart

/**
 * The detector bound to a device: the domain layer keeps the data bean as it is.
 */
typealias DeviceDetector = com.zaltarix.data.bean.hjl.smart.DeviceDetector
