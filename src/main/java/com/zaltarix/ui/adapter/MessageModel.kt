/*
 * Immutable pairing of message text with an integer image resource.
 */
package com.zaltarix.ui.adapter

data class MessageModel(
val text:String,
val imageRes:Int)
