package com.zaltarix.data.bean.message

/**
 * The kinds of system message.
 */
class SystemTypeDataBean
