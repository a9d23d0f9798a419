/*
 * One message type serves both directions. The one-argument constructor builds a bare command, and
 * the four-argument one builds a play request naming track, album and page. playStatus, currPos
 * and duration are filled from the host's reply.
 */
package com.zaltarix.data.bean.music

/**
 * 与智能主机同步音乐播放的消息：App 发出的指令（commandValue，如 1000 播放、1001 播放/暂停、
 * 1002 下一首、1003 上一首、9000 查询），以及主机经 socket 回传的播放状态和进度。
 */
class MusicSynchronizationBean() {
    var commandValue: Int = 0
    var trackId: Int = 0
    var albumId: Int = 0
    var page: Int = 0
    var pageSize: Int = 0

    /**
     * 拖动进度时的百分比，updateProgress 为 true 时主机按它跳转并回传进度。
     */
    var playProgress: Int = 0
    var updateProgress: Boolean = false

    var playStatus: Int = 0
    var currPos: Int = 0
    var duration: Long = 0

    constructor(commandValue: Int) : this() {
        this.commandValue = commandValue
    }

    constructor(trackId: Int, albumId: Int, page: Int, pageSize: Int) : this() {
        this.trackId = trackId
        this.albumId = albumId
        this.page = page
        this.pageSize = pageSize
    }
}
