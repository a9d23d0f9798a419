/*
 * Binds visitor records: name, phone, the time the code was issued, and a coloured status label.
 * convert passes useStatus, isScan and the status TextView to useStatusStr, which chooses the
 * label text and its colour.
 */
package com.zaltarix.ui.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltarix.R
import com.zaltarix.data.bean.setting.VisitorsRowsBean

class PeopleAdapter(data: List<VisitorsRowsBean>?) : BaseQuickAdapter<VisitorsRowsBean, BaseViewHolder>(R.layout.item_visitor_manger_layout, data) {

    override fun convert(helper: BaseViewHolder, item: VisitorsRowsBean) {
        helper.setText(R.id.visitorName,item.name)
            .setText(R.id.visitorNumber,item.phone)
            .setText(R.id.visitorTime,"发码时间:"+item.createTimeStrYYYYMMdd)
        val useStatus = item.useStatus
        val scan = item.isScan
        val view: TextView = helper.getView<TextView>(R.id.visitorStatus)
        useStatusStr(useStatus,scan,view)
    }

    /**
     * Status "1" appends isScan to the label. Null or unknown status sets the text "未知"
     * in the gray color.
     */
    private fun useStatusStr(useStatus: String?, isScan: String?, textView: TextView?){
        //1：已使用 2：未使用 3：过期,
        textView!!.setTextColor(mContext.resources.getColor(R.color.gray_9))
        // Gray is applied before this choice, so the null and unknown cases keep it. For example,
        // "3" gives red "过期" (expired), and "1" with isScan "Y" gives blue "已使用Y".
        val useString = if (useStatus!=null){
            when (useStatus) {
                "1" -> {
                    textView!!.setTextColor(mContext.resources.getColor(R.color.main_blue))
                    "已使用"+ isScan
                }

                "2" -> {
                    // Status "2" sets the same gray again, so each known status ends with an
                    // explicit colour.
                    textView!!.setTextColor(mContext.resources.getColor(R.color.gray_9))
                    "未使用"
                }
                "3" -> {
                    textView!!.setTextColor(mContext.resources.getColor(R.color.red_1))
                    "过期"
                }
                else -> "未知"
            }
        }else {
            "未知"
        }
        // Text is assigned last, after the colour, for every path including null.
        textView!!.text=useString
    }
}
