/*
 * Mutable holder for one device record; a list of ChannelsBean is nested under channels, and every
 * string and the list start as null.
 */
package com.zaltarix.data.bean.se

class DevElementDataBean {
	var deviceModel: String? = null
	var brand: String? = null
	var version: String? = null
	var status = 0
	var channelNum = 0
	var deviceId: String? = null
	var ability: String? = null
	var encryptMode = 0
	var name: String? = null
	var canBeUpgrade = false
	var deviceCatalog: String? = null
	var baseline: String? = null
	var appId: String? = null
	var platForm = 0
	var channels: List<ChannelsBean>? = null
}
