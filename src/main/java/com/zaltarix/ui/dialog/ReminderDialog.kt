/*
 * Builds a reminder dialog on BaseDialog with the dialog_basic_reminder layout. The caller can
 * override its icon, title, content and button text through optional constructor arguments.
 */
package com.zaltarix.ui.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.zaltarix.R

class ReminderDialog(
    var mContext: Context?,
    private var reminderIconRes: Int? = null,
    private var reminderTitleString: String? = null,
    private var reminderContentString: String? = null,
    private var reminderSureCheckString: String? = null
) : BaseDialog(mContext, R.layout.dialog_basic_reminder) {

    override fun initView() {

        // Each argument left null keeps what the layout supplies for that view, so callers pass
        // only what differs.
        if (reminderIconRes != null) {
            findViewById<ImageView>(R.id.reminderIcon).setImageResource(reminderIconRes!!)
        }

        if (reminderTitleString != null) {
            findViewById<TextView>(R.id.reminderTitle).text = reminderTitleString
        }

        if (reminderContentString != null) {
            findViewById<TextView>(R.id.reminderContent).text = reminderContentString
        }

        if (reminderSureCheckString != null) {
            findViewById<Button>(R.id.reminderSureCheck).text = reminderSureCheckString
        }
    }

    override fun initOnClick() {
        // All four views report clicks to this dialog itself, which is passed as their
        // OnClickListener.
        findViewById<ImageView>(R.id.reminderIcon).setOnClickListener(this)
        findViewById<TextView>(R.id.reminderTitle).setOnClickListener(this)
        findViewById<TextView>(R.id.reminderContent).setOnClickListener(this)
        findViewById<Button>(R.id.reminderSureCheck).setOnClickListener(this)
    }
}
