/*
 * Renders alarm rows with a multi-select edit mode. Each row shows a source label, the alarm type,
 * time, room and an optional device icon, and unread rows are coloured red. selectedAlarms holds
 * the ids of checked alarms and isEditModel shows or hides the check mark. convert reads both only
 * when a row binds, so a caller that changes them must refresh the adapter before the rows redraw.
 */
package com.zaltarix.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltarix.R
import com.zaltarix.data.bean.alarm.RowsBean
import com.zaltarix.utils.SystemUtil

class AlarmMessageAdapter(data: List<RowsBean>?) : BaseQuickAdapter<RowsBean, BaseViewHolder>(R.layout.item_alarm_message, data) {
    /**
     * A row counts as checked when its id is in this list, so adding an id twice does not change
     * the display.
     */
    var selectedAlarms: MutableList<String> = ArrayList()
    var isEditModel = false

    override fun convert(helper: BaseViewHolder, alarmDataBean: RowsBean) {
        // The detector name takes precedence over the device name
        var alarmObject = ""
        // When neither name is set, the label stays empty and the text reads "来自 []" followed by
        // the type name.
        alarmDataBean.deviceName?.let {
            alarmObject = it
        }
        alarmDataBean.detectorName?.let {
            alarmObject = it
        }

        if (mContext != null) {
            // A null or empty URL starts no load and leaves the icon view as it is.
            if (!alarmDataBean.alarmDeviceImgUrl.isNullOrEmpty()) {
                Glide.with(mContext)
                        .load(SystemUtil.getImageUri(alarmDataBean.alarmDeviceImgUrl, 30f, 30f))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(helper.getView<ImageView>(R.id.messageIcon))

            }
        }

        helper.setText(R.id.message, "来自 [$alarmObject]${alarmDataBean.alarmTypeName}")
                .setText(R.id.messageTime, alarmDataBean.time)
                .setText(R.id.roomName, alarmDataBean.room.roomName)
                .addOnClickListener(R.id.messageLayout)
                .addOnClickListener(R.id.messageSelected)
                .addOnLongClickListener(R.id.messageLayout)

        // Only the exact string "1" counts as read; any other value, null included, is shown in
        // red.
        if (alarmDataBean.isReadApp == "1") {
            helper.getView<TextView>(R.id.message).setTextColor(mContext.resources.getColor(R.color.white))
        } else {
            helper.getView<TextView>(R.id.message).setTextColor(mContext.resources.getColor(R.color.red_1))
        }

        // Selection is recomputed from selectedAlarms on every bind, so a recycled view does not
        // keep the checked state of an earlier row.
        helper.getView<ImageView>(R.id.messageSelected).isSelected = selectedAlarms.contains(alarmDataBean.id)

        if (isEditModel) {
            helper.getView<ImageView>(R.id.messageSelected).visibility = View.VISIBLE
        } else {
            helper.getView<ImageView>(R.id.messageSelected).visibility = View.GONE
        }


    }
}
