/*
 * Holds the button values for one media device in one mode: a record id, the device and mode ids
 * it belongs to, a control code, a status, and one nullable string per key. The keys cover arrows,
 * enter, power, mute, volume, playback, track, subtitle, catalog, home, back and disc eject, and
 * the class has no methods to act on them.
 */
package com.zaltarix.data.bean.hjl.smart

/**
 * Each property is a mutable String? that starts as null, and no constructor arguments are needed,
 * so an instance can be built empty and filled one field at a time; readers must handle null for
 * any key.
 */
class MediaBlueBean {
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
     * 上一曲
     */
    var prev: String? = null

    /**
     * 下一曲
     */
    var next: String? = null

    /**
     * 回车
     */
    var enter: String? = null

    /**
     * 状态
     */
    var status: String? = null

    /**
     * play
     */
    var play: String? = null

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
     * 停止
     */
    var stop: String? = null

    /**
     * 快进
     */
    var forward: String? = null

    /**
     * track
     */
    var track: String? = null

    /**
     * 返回
     */
    var back: String? = null

    /**
     * 显示字幕
     */
    var subtitle: String? = null

    /**
     * 音量-
     */
    var voiceDn: String? = null

    /**
     * 音量+
     */
    var voiceUp: String? = null

    /**
     * 暂停
     */
    var pause: String? = null

    /**
     * 目录
     */
    var catalog: String? = null

    /**
     * 主页
     */
    var homePage: String? = null

    /**
     * 快退
     */
    var rewind: String? = null

    /**
     * 上
     */
    var up: String? = null

    /**
     * 弹出
     */
    var disc: String? = null
}
