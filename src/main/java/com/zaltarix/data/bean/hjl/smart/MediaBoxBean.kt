/*
 * Holds the button values for one media device in one mode: ids for the record, device and mode, a
 * control code, a status, and one nullable string per key. Unlike MediaBlueBean, it has channel
 * up/down and source keys but no playback, track, subtitle or disc keys.
 */
package com.zaltarix.data.bean.hjl.smart

/**
 * Every field is a mutable String? that defaults to null, so any key that is never set stays null.
 */
class MediaBoxBean {
    /**
     * id
     */
    var id: String? = null

    /**
     * 设备id
     */
    var mediaId: String? = null

    /**
     * 所属模式id
     */
    var modeId: String? = null

    /**
     * 控制码
     */
    var controlCode: String? = null

    /**
     * 下
     */
    var down: String? = null

    /**
     * 右
     */
    var right: String? = null

    /**
     * 回车
     */
    var enter: String? = null

    /**
     * 状态
     */
    var status: String? = null

    /**
     * 开关机
     */
    var openClose: String? = null

    /**
     * 左
     */
    var left: String? = null

    /**
     * 静音
     */
    var quiet: String? = null

    /**
     * 音量-
     */
    var voiceDn: String? = null

    /**
     * 音量+
     */
    var voiceUp: String? = null

    /**
     * 频道-
     */
    var channelDn: String? = null

    /**
     * 频道+
     */
    var channelUp: String? = null

    /**
     * 目录
     */
    var catalog: String? = null

    /**
     * 主页
     */
    var homePage: String? = null

    /**
     * 返回
     */
    var back: String? = null

    /**
     * 上
     */
    var up: String? = null

    /**
     * 信号源
     */
    var source: String? = null
}
