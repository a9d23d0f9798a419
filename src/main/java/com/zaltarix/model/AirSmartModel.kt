/*
 * Entity for a multi-item list adapter with two kinds of item: the full constructor builds a
 * NORMAL entry with room, house, selection and temps and times data, while the no-arg constructor
 * builds an ADD entry whose data fields stay null.
 */
package com.zaltarix.model

import com.chad.library.adapter.base.entity.MultiItemEntity

class AirSmartModel : MultiItemEntity, Cloneable {
    var id: String? = null
    var roomType: String? = null
    var houseId: String? = null
    var isUseSelected: Int = 0
    var temps: IntArray? = null
    var times: Array<String>? = null

    override var itemType: Int = 0

    constructor(id: String, roomType: String, houseId: String, isUseSelected: Int, temps: IntArray, times: Array<String>) {
        this.id = id
        this.roomType = roomType
        this.houseId = houseId
        this.isUseSelected = isUseSelected
        this.temps = temps
        this.times = times
        itemType = NORMAL
    }

    constructor() {
        itemType = ADD
    }

    override fun clone(): Any {
        var airSmartModel: AirSmartModel? = null
        try {
            // Object.clone copies fields shallowly, so the copy shares the temps and times arrays
            // with the original.
            airSmartModel = super.clone() as AirSmartModel
        } catch (e: CloneNotSupportedException) {
            e.printStackTrace()
        }

        return airSmartModel!!
    }

    companion object {
        val NORMAL = 1
        val ADD = 2
    }


}
