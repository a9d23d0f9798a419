/*
 * Binds family member rows: name, relation, phone, owner crown, dividers and a round avatar. `type
 * == 1` marks the owner, whose relation text becomes "业主" and whose crown is shown. The same test
 * decides which of the two dividers is visible, and exactly one is visible per row. The avatar
 * comes from Glide at a 40x40 request size, with a fallback icon when there is no URL.
 */
package com.zaltarix.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltarix.R
import com.zaltarix.data.bean.message.ApplyProprietorFamilyBean
import com.zaltarix.utils.GlideUtil
import com.zaltarix.utils.SystemUtil

/**
 *
 * 家庭管理适配器
 */
class FamilyManagementAdapter(data: MutableList<ApplyProprietorFamilyBean>) : BaseQuickAdapter<ApplyProprietorFamilyBean, BaseViewHolder>(R.layout.item_family_management_layout, data) {

    override fun convert(helper: BaseViewHolder, item: ApplyProprietorFamilyBean) {
        //用户的名字
        val userName = item.userName ?: ""
        // A null name is shown as an empty string rather than the text "null".
        helper.setText(R.id.familyMemberName,userName)
        //业主标识
        helper.setImageResource(R.id.familyOwnerFlag,if(null != item.type && 1==item.type) R.mipmap.icon_huangguan else 0)
        //家庭成员身份
        helper.setText(R.id.familyShip,if(null != item.type && 1==item.type) "业主" else item.familyShip)
        //电话号码
        helper.setText(R.id.userPhoneNumber,item.phoneNumber)

        //仅业主显示业主标识
        helper.setGone(R.id.familyOwnerFlag,null!=item.type && 1==item.type)


        //不需要任何分割线
        helper.setGone(R.id.dialog_view,null!=item.type && 1==item.type)
        //需要底部分割线
        helper.setGone(R.id.dialog_view2,null== item.type || 1!=item.type)


        // Uses GlideUtil.headerCircle options for the avatar.
        if(null!=mContext && !item.headPortrait.isNullOrEmpty()){
            //图片
            Glide.with(mContext)
                .load(SystemUtil.getImageUri(item.headPortrait,40f,40f))
                .apply(GlideUtil.headerCircle)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(helper.getView(R.id.familyUserHeader))
        }else{
            // Cancels any Glide load still pending on this recycled view before setting header32,
            // so an older request cannot replace the placeholder.
            Glide.with(mContext).clear(helper.getView<ImageView>(R.id.familyUserHeader))
            helper.setImageResource(R.id.familyUserHeader,R.mipmap.header32)
        }

    }
}
