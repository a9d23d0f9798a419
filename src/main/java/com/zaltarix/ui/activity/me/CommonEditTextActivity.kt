/*
 * Provides one shared text-editing screen whose meaning depends on an edit type passed in the
 * intent. The edit type and the starting text are read from extras into the presenter before
 * anything else. For "nickName", the toolbar's done button sends the text to the presenter to
 * save. For "editModeName", it writes the text into a static field on AddContextualModelActivity
 * and closes. Page sessions are reported to the Umeng analytics agent on resume and pause.
 */
package com.zaltarix.ui.activity.me

import android.app.Activity
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.zaltarix.R
import com.zaltarix.base.BaseActivity
import com.zaltarix.presenter.CommonEditTextPresenter
import com.zaltarix.presenter.contract.CommonEditTexContract
import com.zaltarix.ui.activity.contextual.AddContextualModelActivity
import com.umeng.analytics.MobclickAgent
import kotlinx.android.synthetic.main.activity_common_edit_text_layout.*

class CommonEditTextActivity : BaseActivity<CommonEditTextPresenter>() , CommonEditTexContract.View{
    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    // Lets the presenter close the screen.
    override fun finishView() = finish()


    override fun showError(msg: String?) {

    }

    override fun showContentView() {
        // The content extra must be present, or this line throws. The cursor is placed after the
        // loaded text.
        commonEditText.setText(mPresenter.content!!)
        commonEditText.setSelection(mPresenter.content!!.length)
    }


    override fun thisContext(): Activity = this

    override fun initInject() = activityComponent.inject(this)

    override fun getLayout(): Int = R.layout.activity_common_edit_text_layout

    override fun initEventAndData() {
        mPresenter.editType = intent.getStringExtra("go.home.EXTRA_COMMON_EDIT_TEXT_TYPE")
        mPresenter.content = intent.getStringExtra("go.home.EXTRA_COMMON_EDIT_TEXT_TEXT")
        // For any other type the toolbar title is not set, and the done button does nothing.
        if (mPresenter.editType == "nickName"){
            setSimulateToolBar("修改昵称")
        }else if (mPresenter.editType == "editModeName"){
            setSimulateToolBar("模式名称")
        }
        toolbarRightTextView.visibility = View.VISIBLE
        toolbarRightTextView.text = "完成"
        toolbarRightTextView.setOnClickListener {
            if (mPresenter.editType == "nickName"){
                if (TextUtils.isEmpty(commonEditText.text)){
                    ToastUtils.showShort("昵称不能为空")
                    return@setOnClickListener
                }
                mPresenter.requestSaveUserInfo(commonEditText.text.toString())
            }else if (mPresenter.editType == "editModeName"){
                if (TextUtils.isEmpty(commonEditText.text)){
                    ToastUtils.showShort("模式名称不能为空")
                    return@setOnClickListener
                }
                // The new name is handed back through a static field rather than a result intent,
                // so the reader must look at it after this screen finishes.
                AddContextualModelActivity.modeName = commonEditText.text.toString()
                finish()
            }
        }
        mPresenter.getContactData()
    }
}
