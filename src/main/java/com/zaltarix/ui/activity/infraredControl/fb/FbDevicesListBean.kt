/*
 * Row model for the fb list. Its icon comes from a drawable resource id or an image URL, alongside
 * a title and an arrow flag.
 */
package com.zaltarix.ui.activity.infraredControl.fb

/**
 * fb设备列表的展示的Bean
 */
class FbDevicesListBean {
    var imgResource = 0
    var title: String = ""
    var isCanGo: Boolean? = false

    var imgUrl: String = ""
    var devicesId: String = ""
    var fbuuId: String = ""

    constructor() {}
    /**
     * Leaves imgUrl empty, which makes FbListAdapter fall back to imgResource.
     */
    constructor(imgResource: Int, title: String, isCanGo: Boolean) {
        this.imgResource = imgResource
        this.title = title
        this.isCanGo = isCanGo
    }

    constructor(imgUrl: String, title: String, isCanGo: Boolean) {
        this.imgUrl = imgUrl
        this.title = title
        this.isCanGo = isCanGo
    }
}
