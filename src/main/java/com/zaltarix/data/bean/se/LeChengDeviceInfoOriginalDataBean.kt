/*
 * Holds a code and a message together with a DevElementDataBean payload.
 */
package com.zaltarix.data.bean.se

class LeChengDeviceInfoOriginalDataBean {
	var code: String? = null
	var data: DevElementDataBean? = null
	var msg: String? = null
}
