/*
 * Renders each reply of a maintenance order as one step on a vertical timeline, with its text,
 * time, a label for who replied and an optional grid of attachment images. The host sets
 * isHaveEvaluateList and maintainStatus before binding, and those two values decide how the
 * timeline decorations look. convert finds out whether the item is the first or last reply by
 * comparing its id with the list that was captured at construction. A chain of branches then sets
 * the header text, the dot icon and the down-line visibility, and the first branch that matches
 * wins.
 */
package com.zaltarix.ui.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltarix.R
import com.zaltarix.data.bean.property.add.ReplyListBean
import com.zaltarix.ui.adapter.recyclerViewComponent.manger.FullyGridLayoutManager
import com.zaltarix.ui.widgets.showImage.ShowImagesDialog

/**
 * usage: 维修单－回复列表适配器
 */
class PropertyReplyAdapter(data:List<ReplyListBean>?):BaseQuickAdapter<ReplyListBean,BaseViewHolder>(R.layout.item_maintain_re_layout,data) {
    /**
     * When true, an evaluation follows the replies, so the last reply keeps its down lines to
     * connect the timeline to it.
     */
    var isHaveEvaluateList:Boolean=false
    /**
     * Reference to the constructor's list, used only to find the first and last reply ids while
     * binding.
     */
    private var replyList:List<ReplyListBean>?=null
    /**
     * The branches treat "2" as the completed state, and any other value as still in progress.
     */
    var maintainStatus:String=""

     init {
         this.replyList=data
     }

    /**
     * Views are recycled, so each branch sets the header, line and dot state again for this item.
     * Example: with 3 replies, status "2" and an evaluation, the first reply shows "in progress"
     * with its lines, the middle reply hides the header, and the last shows "event ended" with its
     * lines kept.
     */
    override fun convert(helper: BaseViewHolder, item: ReplyListBean) {
        helper.setText(R.id.maintainProperty,item.content)
                .setText(R.id.maintainReTime,item.createTimeStr)

        // This is checked before the single-reply case, so a lone reply on a completed order still
        // shows "event ended".
        if(isHaveEvaluateList&&maintainStatus=="2"&&replyList!![replyList!!.size-1].id==item.id){//有评价，且维修单状态为已完成
            helper.setText(R.id.propertyReEventText,"事件结束")//判断维修单状态为完成的时候，状态栏显示为最后一层的事件总状态
                    .getView<LinearLayout>(R.id.propertyReEventLayout).visibility=View.VISIBLE
            helper.getView<View>(R.id.maintainPropertyDownLine).visibility=View.VISIBLE
            helper.getView<View>(R.id.smallDotDownLine).visibility=View.VISIBLE
            helper.getView<View>(R.id.propertyReEventDot).background=mContext.resources.getDrawable(R.mipmap.icon_shijiandian)
        }else if(!isHaveEvaluateList&&maintainStatus=="2"&&replyList!![replyList!!.size-1].id==item.id){
            helper.setText(R.id.propertyReEventText,"事件结束")
                    .getView<LinearLayout>(R.id.propertyReEventLayout).visibility=View.VISIBLE
            helper.getView<View>(R.id.maintainPropertyDownLine).visibility=View.GONE
            helper.getView<View>(R.id.smallDotDownLine).visibility=View.GONE
            helper.getView<View>(R.id.propertyReEventDot).background=mContext.resources.getDrawable(R.mipmap.icon_shijiandian)
        }else if(replyList!![0].id==item.id&&replyList!![replyList!!.size-1].id==item.id){
            helper.setText(R.id.propertyReEventText,"事件办理中")
                    .getView<LinearLayout>(R.id.propertyReEventLayout).visibility=View.VISIBLE
            helper.getView<View>(R.id.maintainPropertyDownLine).visibility=View.GONE
            helper.getView<View>(R.id.smallDotDownLine).visibility=View.GONE
            helper.getView<View>(R.id.propertyReEventDot).background=mContext.resources.getDrawable(R.mipmap.icon_shijiandian2)
        }else if (replyList!![0].id==item.id){
            helper.setText(R.id.propertyReEventText,"事件办理中")
                    .getView<LinearLayout>(R.id.propertyReEventLayout).visibility=View.VISIBLE
            helper.getView<View>(R.id.maintainPropertyDownLine).visibility=View.VISIBLE
            helper.getView<View>(R.id.smallDotDownLine).visibility=View.VISIBLE
        }else if(maintainStatus!="2"&&isHaveEvaluateList&&replyList!![replyList!!.size-1].id==item.id){
            helper.setText(R.id.propertyReEventText,"事件办理中")
                    .getView<LinearLayout>(R.id.propertyReEventLayout).visibility=View.GONE
            helper.getView<View>(R.id.maintainPropertyDownLine).visibility=View.GONE
            helper.getView<View>(R.id.smallDotDownLine).visibility=View.GONE
            helper.getView<View>(R.id.propertyReEventDot).background=mContext.resources.getDrawable(R.mipmap.icon_shijiandian2)
        }else if(!isHaveEvaluateList&&replyList!![replyList!!.size-1].id==item.id){
            helper.setText(R.id.propertyReEventText,"事件办理中")
                    .getView<LinearLayout>(R.id.propertyReEventLayout).visibility=View.GONE
            helper.getView<View>(R.id.maintainPropertyDownLine).visibility=View.GONE
            helper.getView<View>(R.id.smallDotDownLine).visibility=View.GONE
            helper.getView<View>(R.id.propertyReEventDot).background=mContext.resources.getDrawable(R.mipmap.icon_shijiandian2)
        }else{
            helper.setText(R.id.propertyReEventText,"事件办理中")
                    .getView<LinearLayout>(R.id.propertyReEventLayout).visibility=View.GONE
            helper.getView<View>(R.id.maintainPropertyDownLine).visibility=View.VISIBLE
            helper.getView<View>(R.id.smallDotDownLine).visibility=View.VISIBLE
            helper.getView<View>(R.id.propertyReEventDot).background=mContext.resources.getDrawable(R.mipmap.icon_shijiandian)
        }
        // Only userType "1" is labelled as an owner reply; every other value is labelled as a
        // property reply.
        if(item.userType=="1"){
            helper.setText(R.id.replyTarget,"业主回复：")
        }else{
            helper.setText(R.id.replyTarget,"物业回复：")
        }

        val accessoryRecyclerView=helper.getView<RecyclerView>(R.id.accessoryReRecyclerView)
        // file holds attachment URIs as one comma-separated string.
        if(item.file!=null&&item.file!!.isNotEmpty()){
            helper.getView<LinearLayout>(R.id.accessoryReLayout).visibility=View.VISIBLE
            accessoryRecyclerView.visibility=View.VISIBLE
            // Attachments are laid out in a grid with 3 columns.
            val manager = FullyGridLayoutManager(mContext, 3)
            accessoryRecyclerView.layoutManager = manager
            val imageUris = item.file!!.split(",")
            val  accessoryAdapter =AccessoryAdapter(R.layout.item_accessory_large, imageUris)
            accessoryRecyclerView.adapter = accessoryAdapter
            // Tapping an attachment opens a dialog with every image of this reply, not only the
            // one tapped.
            accessoryAdapter.setOnItemChildClickListener{_, view, _ ->
                when(view!!.id){
                    R.id.accessory->ShowImagesDialog(mContext,imageUris).show()
                }
            }
            // 附件时间线：只有一条回复，或维修单未完成、有评价且为最后一条回复时隐藏
        if(replyList!![0].id==item.id&&replyList!![replyList!!.size-1].id==item.id){//一个回复
            helper.setVisible(R.id.accessoryReTimeLine,false)
        }else if(maintainStatus!="2"&&isHaveEvaluateList&&replyList!![replyList!!.size-1].id==item.id){//维修单未完成　＋　有评论　+　最后一条回复
            helper.setVisible(R.id.accessoryReTimeLine,false)
        }else{
            helper.setVisible(R.id.accessoryReTimeLine,true)
        }
        }else{
            accessoryRecyclerView.visibility=View.GONE
        }

    }
}
