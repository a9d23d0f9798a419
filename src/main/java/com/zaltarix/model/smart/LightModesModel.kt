/*
 * Light mode entry with an id, code, name and control code, plus normal and selected image and
 * icon strings.
 */
package com.zaltarix.model.smart

class LightModesModel {
     var modeId: String?=null
     var modeCode: String?=null
     var modeName: String?=null
     var imgUrl: String?=null
     var controlCode: String?=null
     var imgUrlSelect: String?=null
     var modeIcon: String?=null
     var modeIconSelected: String?=null

}
