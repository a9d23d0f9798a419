/*
 * Holds the same twenty properties, in the same order, as MediaBoxBean: ids for the record, device
 * and mode, a control code, a status, and one nullable string per key, including the channel and
 * source keys.
 */
package com.zaltarix.data.bean.hjl.smart

/**
 * It is a separate class with no shared parent, so a MediaBoxBean cannot be passed where this type
 * is expected; each field is a mutable String? that starts as null.
 */
class MediaTvBean {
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
     * openClose
     */
    var openClose: String? = null

    /**
     * 左
     */
    var left: String? = null

    /**
     * quiet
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
