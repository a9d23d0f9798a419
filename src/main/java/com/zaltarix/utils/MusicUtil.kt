/*
 * Integer command codes for music playback: the track commands take 1000–1004, and the query
 * command is 9000.
 */
package com.zaltarix.utils

/**
 * 音乐命令统一管理
 */
object MusicUtil {
    const val PLAY_TRACK_FIRST = 1000
    const val PAUSE_TRACK = 1001
    const val NEXT_TRACK = 1002
    const val PRE_TRACK = 1003
    const val PLAY_TRACK = 1004
    const val INQUIRE_TRACK = 9000
}
