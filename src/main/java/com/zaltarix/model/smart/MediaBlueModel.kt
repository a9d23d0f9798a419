/*
 * Holds one media device record: ids, control code, status and creation time, plus one nullable
 * string for each playback, volume, navigation, menu, track, subtitle, disc and quiet key. Every
 * field starts as null, so a caller must treat a missing value as unset.
 */
package com.zaltarix.model.smart

class MediaBlueModel {
    var mediaBlueId: String? = null
    var controlCode: String? = null
    var mediaId: String? = null
    var createTime: String? = null
    var status: String? = null
    var openClose: String? = null
    var voiceUp: String? = null
    var voiceDn: String? = null
    var play: String? = null
    var prev: String? = null
    var next: String? = null
    var pause: String? = null
    var stop: String? = null
    var rewind: String? = null
    var forward: String? = null
    var back: String? = null
    var up: String? = null
    var down: String? = null
    var left: String? = null
    var right: String? = null
    var enter: String? = null
    var catalog: String? = null
    var homePage: String? = null
    var track: String? = null
    var subtitle: String? = null
    var disc: String? = null
    var quiet: String? = null
    var modeId: String? = null
}
