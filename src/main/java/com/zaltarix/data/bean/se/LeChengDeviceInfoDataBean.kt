/*
 * Wraps a result object together with an id.
 */
package com.zaltarix.data.bean.se

class LeChengDeviceInfoDataBean {
	var id: String? = null
	var result: LeChengDeviceInfoOriginalDataBean? = null
}
