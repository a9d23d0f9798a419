package com.zaltarix.data.bean.haoEn

/**
 *
 *@description 开门 秘钥 Bean
 */
class EncrytKeyDataBean {

    /**
     * Both fields start as null and are only set from outside.
     */
    var server: String? = null
    var encryptKey: String? = null
}
