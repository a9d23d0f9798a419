/*
 * Fills each scene row with its name and an icon whose selected state comes from comparing the
 * row's item with `selected`. The image URL is then picked by that state: the selected-state URL
 * for the matching row, the normal URL for the rest. A row with no URL for its state gets an empty
 * icon. Rows only pick up a new `selected` value when they are bound again.
 */
package com.zaltarix.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltarix.R
import com.zaltarix.data.bean.contextual.ContextualDataBean
import com.zaltarix.utils.SystemUtil

/**
 *
 * 情景模式联网显示的适配器
 */
class ContextualModelNetAdapter(data: MutableList<ContextualDataBean>) : BaseQuickAdapter<ContextualDataBean, BaseViewHolder>(R.layout.item_contextual_model, data) {

    /**
     * Compared with `==` (equals) against each bound item, so null leaves every row unselected.
     */
    var selected: ContextualDataBean? = null

    override fun convert(helper: BaseViewHolder, item: ContextualDataBean) {
        helper.setText(R.id.contextualName,item.name)
        helper.getView<ImageView>(R.id.contextualIcon).isSelected = selected!=null && selected == item
        // When the URL for the current state is null or empty, the else branch clears any Glide
        // load still pending on this recycled ImageView, so a late result from an earlier item
        // cannot land on it, and then blanks the drawable.
        if(helper.getView<ImageView>(R.id.contextualIcon).isSelected && !item.imgUrlSelect.isNullOrEmpty()){
            //选中的时候显示的 图片
            useGlideShowImage(SystemUtil.getImageUri(item.imgUrlSelect),helper.getView(R.id.contextualIcon))
        }else if(!helper.getView<ImageView>(R.id.contextualIcon).isSelected && !item.imgUrl.isNullOrEmpty()){
            //未选中的时候显示的 图片、
            useGlideShowImage(SystemUtil.getImageUri(item.imgUrl),helper.getView(R.id.contextualIcon))
        }else{
            //否则都不显示
            Glide.with(mContext).clear(helper.getView<ImageView>(R.id.contextualIcon))
            helper.setImageDrawable(R.id.contextualIcon,null)
        }
    }

    /**
     * Loads nothing when mContext is null.
     */
    private fun useGlideShowImage(imageUrl: String,imageView:ImageView){
        if(null!=mContext) {
            Glide.with(mContext)
                .load(imageUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView)
        }
    }

}
