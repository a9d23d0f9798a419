/*
 * Pairs an application message with its type string, and both constructor parameters default to
 * null.
 */
package com.zaltarix.data.bean.message

class SystemMsgBean(var msg: ApplyForFamilyMsgBean? = null,
                    var msgType: String? = null) //申请：apply
