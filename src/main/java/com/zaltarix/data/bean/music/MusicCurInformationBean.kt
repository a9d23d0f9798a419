package com.zaltarix.data.bean.music

/**
 * 智能主机上报的当前播放信息（socket 的 "CUR_MUSIC_INFORMATION:" 消息）。专辑或声音 id 为 0
 * 表示没有在播放。
 */
class MusicCurInformationBean {
    var albumId: Int = 0
    var trackId: Int = 0
    var page: Int = 0
}
