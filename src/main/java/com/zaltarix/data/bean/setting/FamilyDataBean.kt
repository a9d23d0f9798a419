/*
 * Holds a family list together with a single proprietor entry.
 */
package com.zaltarix.data.bean.setting

import com.zaltarix.data.bean.message.ApplyProprietorFamilyBean

class FamilyDataBean {
    var familyList: List<ApplyProprietorFamilyBean>? = null
    var proprietor: ApplyProprietorFamilyBean? = null
}
