/*
 * Screen contract that exposes its Activity, shows error messages, and shows or hides a loading
 * indicator.
 */
package com.zaltarix.base

import android.app.Activity
import android.content.Context

interface BaseView {
    fun thisContext(): Activity
    fun showError(msg: String?)
    fun showLoadingView(context: Context,text: String? = null,isCancelable: Boolean = false)
    fun hideLoadingView()
}
