package com.zaltarix.domain.model.login

/**
 * The logged-in user: the domain layer keeps the server's user bean as it is.
 */
typealias User = com.zaltarix.data.bean.login.AppUserInfoBean
