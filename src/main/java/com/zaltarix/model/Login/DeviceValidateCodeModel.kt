package com.zaltarix.model.Login

/**
 * A camera's validate code, shown as the server sends it.
 */
typealias DeviceValidateCodeModel = com.zaltarix.data.bean.login.ValidateCodeListBean
