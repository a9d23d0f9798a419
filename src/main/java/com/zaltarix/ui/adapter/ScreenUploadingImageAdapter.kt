/*
 * Shows screen-saver images in a list and can show a selection marker on each one. The host
 * toggles isShowSelected and fills selectedScreenSavers, and then rebinds the rows. convert loads
 * each image with Glide and sets the marker's selected state by checking whether the bean is in
 * the selection list.
 */
package com.zaltarix.ui.adapter

import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltarix.R
import com.zaltarix.data.bean.ScreenSaverBean
import com.zaltarix.utils.SystemUtil

import io.rong.callkit.util.GlideRoundTransform

class ScreenUploadingImageAdapter(data: List<ScreenSaverBean>?) : BaseQuickAdapter<ScreenSaverBean, BaseViewHolder>(R.layout.item_screen, data)
{

    /**
     * Membership is tested with contains, so a match depends on how ScreenSaverBean defines
     * equals.
     */
    var selectedScreenSavers: MutableList<ScreenSaverBean> = mutableListOf()
    var isShowSelected: Boolean = false

    override fun convert(helper: BaseViewHolder, bean: ScreenSaverBean)
    {
        val absolutePath = SystemUtil.getImageUri(bean.imgUrl)
        val myOptions = RequestOptions()
                .centerInside()
                .transform(GlideRoundTransform(20))
        Glide.with(mContext)
                .load(absolutePath)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(myOptions)
                .into(helper.getView<View>(R.id.screenImage) as ImageView)

        // The marker is VISIBLE when isShowSelected is true, and GONE otherwise.
        helper.setGone(R.id.selectImage, isShowSelected)

        val imageView = helper.getView<View>(R.id.selectImage) as ImageView
        // This is set on every bind, so a recycled row never keeps the selected state of a
        // previous row.
        imageView.isSelected = selectedScreenSavers.contains(bean)
    }
}
