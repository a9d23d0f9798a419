/*
 * Mutable holder for a category, inValue and outValue strings, and an optional imgUrl.
 */
package com.zaltarix.model

class AirGradeModel(var category: String,var inValue: String, var outValue: String,var imgUrl : Int? = null)
