/*
 * Data class pairing a name with an Int iconRes; equality compares both.
 */
package com.zaltarix.model

data class ContextualModel(var name: String,var iconRes: Int)
