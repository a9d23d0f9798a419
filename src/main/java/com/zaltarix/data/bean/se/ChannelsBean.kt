/*
 * Mutable holder for one channel's fields; numbers start at 0 and flags start false.
 */
package com.zaltarix.data.bean.se

class ChannelsBean {
	var alarmStatus = 0
	var channelAbility: String? = null
	var channelId = 0
	var channelName: String? = null
	var channelOnline = false
	var channelPicUrl: String? = null
	var csStatus = 0
	var shareStatus = false
}
