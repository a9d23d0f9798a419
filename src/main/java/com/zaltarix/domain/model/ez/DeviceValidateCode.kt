package com.zaltarix.domain.model.ez

/**
 * A camera's validate code: the domain layer keeps the server's bean as it is.
 */
typealias DeviceValidateCode = com.zaltarix.data.bean.login.ValidateCodeListBean
