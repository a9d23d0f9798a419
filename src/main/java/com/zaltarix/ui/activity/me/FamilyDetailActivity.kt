/*
 * Shows one family member's details and lets some users change that member's relationship, remove
 * them, or go on to the face upload screen. The member arrives as a Parcelable intent extra and is
 * stored on the presenter; the presenter then drives the screen back through the view callbacks.
 * Which actions are offered depends on the login model's userType, and only the value "1" gets the
 * edit actions. Relationship edits go from the presenter's list, through SelectFamilyShipsDialog,
 * back to the presenter, and end in updateFamilyShipView.
 */
package com.zaltarix.ui.activity.me

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.zaltarix.R
import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.BaseActivity
import com.zaltarix.data.bean.message.ApplyProprietorFamilyBean
import com.zaltarix.data.bean.message.FamilyShipDataBean
import com.zaltarix.presenter.FamilyDetailPresenter
import com.zaltarix.presenter.contract.FamilyDetailContract
import com.zaltarix.ui.dialog.SelectFamilyShipsDialog
import com.zaltarix.utils.GlideUtil
import com.zaltarix.utils.SystemUtil
import com.umeng.analytics.MobclickAgent

import kotlinx.android.synthetic.main.activity_family_detail.*

class FamilyDetailActivity : BaseActivity<FamilyDetailPresenter>(), FamilyDetailContract.View,
        SelectFamilyShipsDialog.DialogItemClickListener {

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    override fun showContentView() {
        //只有业主显示删除按钮
        if (AndroidApplication.getLoginModel().userType != "1") {
            // The button is hidden for every userType other than "1", but the click listener below
            // is still attached, so it does nothing only because it cannot be tapped.
            deleteFamilyMember.visibility = View.GONE
        }
        deleteFamilyMember.setOnClickListener {
            mPresenter.requestDeleteFamily()
        }
        //修改家庭成员关系
        familyShipLayout.setOnClickListener {
            // Users of any other type can tap the row, but nothing happens.
            if (AndroidApplication.getLoginModel().userType == "1") {
                //如果是家主才能进行修改
                mPresenter.requestFamilyShips()
            }
        }
        //只有业主才能更换授权人脸信息
        if(AndroidApplication.getLoginModel().userType == "1") {
            // This empty listener is replaced once showFamilyMemberInformationView runs with
            // non-null data.
            familyFaceUpLoad.setOnClickListener {}
            familyFaceUpLoad.visibility = View.VISIBLE
        }else{
            familyFaceUpLoad.visibility = View.GONE
        }
        healthInformation.setOnClickListener {
            //暂未开通此功能
            ToastUtils.showShort("该社区未开通此功能")
        }
        toolbarBack.setOnClickListener {
            finish()
        }

    }


    override fun showFamilyShipsDialogView(data: List<FamilyShipDataBean>?) {
        // A null list from the presenter is passed on as null rather than as an empty list.
        val dialog = SelectFamilyShipsDialog(this, R.style.BaseDialog, data?.toMutableList())
        dialog.dialogItemClickListener = this
        dialog.show()
    }

    override fun thisContext(): Activity {
        return this
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun getLayout() = R.layout.activity_family_detail

    override fun initEventAndData() {
        // The key matches the one FamilyManagementActivity uses when it opens this screen.
        mPresenter.familyMemberInformation = intent.getParcelableExtra("go.home.EXTRA_FAMILY_SHIP_DETAIL")
        //初始化通信录
        mPresenter.getContactData()
    }

    @SuppressLint("CheckResult", "SetTextI18n")
    override fun showFamilyMemberInformationView(familyMemberInformation: ApplyProprietorFamilyBean?) {
        // With null data every field stays blank and the face upload listener is not replaced.
        if (familyMemberInformation == null) {
            return
        }
        Glide.with(this)
                .load(SystemUtil.getImageUri(familyMemberInformation.headPortrait, 100f, 100f))
                .apply(GlideUtil.headerCircle)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(familyAvatar)
        familyName.text = familyMemberInformation.userName
        phoneNum.text = familyMemberInformation.phoneNumber
        familyShip.text = familyMemberInformation.familyShip
        if (!TextUtils.isEmpty(familyMemberInformation.sex)) {
            // Only a non-empty sex value sets the icon. "2" picks the female icon and any other
            // value, such as "1" or "0", picks the male icon.
            val sex: Drawable =
                    if (familyMemberInformation.sex == "2") {
                        //女
                        resources.getDrawable(R.mipmap.ic_female)
                    } else {
                        //男
                        resources.getDrawable(R.mipmap.ic_male)
                    }
            familySex.setImageDrawable(sex)
        }
        //换授权人脸信息
        familyFaceUpLoad.setOnClickListener {
            //只有业主或本人可以修改授权人脸
            if (AndroidApplication.getLoginModel().userType != "1" && AndroidApplication.getLoginModel().phoneNumber != familyMemberInformation.phoneNumber) {
                ToastUtils.showShort("只有业主才能修改~")
            } else {
                navigator.navigateTo(this, FaceUpLoadActivity::class.java, Bundle().apply {
                    // The entrance flag 1, the member's phone and the member's relationship tell
                    // the upload screen whose face it is replacing.
                    putInt("go.home.EXTRA_FACE_UPLOAD_ENTRANCE", 1)
                    putString("go.home.EXTRA_FACE_UPLOAD_PHONENUMBER", familyMemberInformation.phoneNumber)
                    putString("go.home.EXTRA_FACE_UPLOAD_FAMILYSHEP", familyMemberInformation.familyShip)
                })
            }
        }
    }

    override fun onDialogItemClick(viewId: Int, dialog: SelectFamilyShipsDialog, selectedItemString: String?) {
        when (viewId) {
            // All other view ids from the dialog are ignored here.
            R.id.sureSelected -> {
                //确定修改关系
                if (TextUtils.isEmpty(selectedItemString)) ToastUtils.showShort("请选择一个关系") else mPresenter.requestUpdateFamilyShipInfo(selectedItemString!!)
            }
        }
    }

    override fun updateFamilyShipView(familyShipString: String) {
        // Only the label changes here; the member object held by the presenter is not touched.
        familyShip.text = familyShipString
    }
}
