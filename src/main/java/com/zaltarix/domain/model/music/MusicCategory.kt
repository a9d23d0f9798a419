package com.zaltarix.domain.model.music

/**
 * A music category as the content service lists it.
 */
class MusicCategory {
    var id: Long = 0
    var kind: String? = null
    var categoryName: String? = null
    var coverUrlSmall: String? = null
    var coverUrlMiddle: String? = null
    var coverUrlLarge: String? = null
}
