package com.zaltarix.data.bean.login

/**
 * The server's answer about a phone number.
 */
class PhoneNumberDataBean
