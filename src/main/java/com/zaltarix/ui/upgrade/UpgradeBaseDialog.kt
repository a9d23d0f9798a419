/*
 * Dialog that shows the given layout resource and stays open on outside touches.
 */
package com.zaltarix.ui.upgrade

import android.app.Dialog
import android.content.Context

class UpgradeBaseDialog(context: Context, theme: Int, private val res: Int) : Dialog(context, theme) {

    init {
        setContentView(res)
        setCanceledOnTouchOutside(false)
    }
}
