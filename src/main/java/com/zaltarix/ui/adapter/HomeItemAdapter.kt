/*
 * Fills each home function cell with its name and a top drawable chosen by the item's numeric id.
 * getHomeItemRes maps the known ids to icons and falls back to a default for any other id.
 */
package com.zaltarix.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltarix.R
import com.zaltarix.data.bean.smart.VillageFunctionListBean
import com.zaltarix.ui.widgets.DrawableCenterTextView

class HomeItemAdapter(data: MutableList<VillageFunctionListBean>) : BaseQuickAdapter<VillageFunctionListBean, BaseViewHolder>(R.layout.item_home_device, data) {
    override fun convert(helper: BaseViewHolder, item: VillageFunctionListBean) {
        val deviceTextView = helper.getView<DrawableCenterTextView>(R.id.deviceName)
        deviceTextView.text = item.name
        // item.id must be non-null here, or `!!` throws.
        setDrawableTopImage(deviceTextView,getHomeItemRes(item.id!!.toInt()))
    }

    private fun setDrawableTopImage(deviceTextView: DrawableCenterTextView, imageRes: Int?) {
        if(imageRes==null){
            return
        }
       val drawable = mContext.resources.getDrawable(imageRes)
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; without bounds the icon would not appear.
        drawable.setBounds(0,0,drawable.minimumWidth,drawable.minimumHeight)
        deviceTextView.setCompoundDrawables(null,drawable,null,null)
    }

    /**
     * For example, id 7 gives btn_open_door, and an unlisted id such as 3 gives btn_cuifeng1.
     */
    fun getHomeItemRes(homeItemId: Int):Int{
        when (homeItemId) {
            //首页的图片
            1 -> return R.mipmap.btn_smart_home
            2 -> return R.mipmap.btn_alarm
            7 -> return R.mipmap.btn_open_door
            8 -> return R.mipmap.btn_password_doo
            9 -> return R.mipmap.btn_scavenging_door_big
            10 -> return R.mipmap.btn_calling
            12 -> return R.mipmap.btn_visitors_pass
        }
        return R.mipmap.btn_cuifeng1
    }


}
