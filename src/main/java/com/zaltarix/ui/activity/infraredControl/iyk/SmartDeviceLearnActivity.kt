/*
 * Steps through the keys of one code map so each key's code can be learned or skipped. On init it
 * copies the selected device and room from SmartRoomSettingActivity's static fields into the
 * presenter, takes the list index from the intent, then loads data and opens the socket. The start
 * button asks the presenter to begin learning and shows a dialog the user cannot cancel; the View
 * callbacks then relabel the button and hide the dialog. showKeyView moves to the next key and,
 * past the last one, flags the settings screen for refresh and finishes.
 */
package com.zaltarix.ui.activity.infraredControl.iyk

import android.app.Activity

import com.zaltarix.R
import com.zaltarix.base.BaseActivity
import com.zaltarix.presenter.SmartDeviceLearnPresenter
import com.zaltarix.presenter.contract.BroadLinkLearnContract
import com.zaltarix.ui.dialog.LearnDialog

import kotlinx.android.synthetic.main.activity_broadlink_learn_layout.*

/**
 * 穿透学习界面
 */
class SmartDeviceLearnActivity : BaseActivity<SmartDeviceLearnPresenter>(), BroadLinkLearnContract.View {

    companion object {
        /**
         * Intent key for the index into the presenter's codesData list; it defaults to 0 when
         * absent.
         */
        val EXTRA_LEARN_CODES = "EXTRA_LEARN_CODES"
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun getLayout(): Int = R.layout.activity_broadlink_learn_layout

    override fun thisContext(): Activity = this

    override fun initEventAndData() {
        setSimulateToolBar("学习")

        mPresenter.deviceModel = SmartRoomSettingActivity.selectedDeviceModel
        mPresenter.roomApartmentModel = SmartRoomSettingActivity.selectedRoomApartmentModel
        mPresenter.listIndex = intent.getIntExtra(EXTRA_LEARN_CODES, 0)
        mPresenter.getContactData()
        mPresenter.initSocket()
    }


    //点击学习后显示的dialog
    var learnDialog: LearnDialog? = null

    //学完完成文字
    val learnFinishText = "学习完成，下一步"

    //重新学习文字
    val learnFailText = "重新学习"

    //开始学习文本
    val learnStartText = "开始学习"


    override fun showContentView() {

        showIndexView()

        //点击开始学习
        startLearn.setOnClickListener {

            mPresenter.requestStartLearn("2")
            learnDialog = LearnDialog(this)
            learnDialog?.setCancelable(false)
            learnDialog?.show()
            //学完完成
            if (startLearn.text == learnFinishText) {
                startLearn.text = learnStartText
            }
        }

        //获取集合的所有key
        keyList = mPresenter.codesData!![mPresenter.listIndex].keys.toList()
        // Keys are used in the map's key order; reflectKey and reflectValue hold the presenter's
        // current key and its code value, chosen by keyIndex.
        mPresenter.reflectKey = keyList!![mPresenter.keyIndex]
        mPresenter.reflectValue = mPresenter.codesData!![mPresenter.listIndex][mPresenter.reflectKey!!]

        controlCodeName.text = mPresenter.reflectKey

        // Skipping only advances to the next key, without learning.
        skipStep.setOnClickListener {
            showKeyView()
        }

    }


    //遥控按钮的键值
    var keyList: List<String>? = null


    override fun showKeyView() {
        // Increments first, then checks the bound: with 3 keys, moving on from index 2 gives 3,
        // which is not below 3, so the screen finishes.
        mPresenter.keyIndex++
        //指令结束，返回设置界面
        if (mPresenter.keyIndex >= keyList!!.size) {
            //通知刷新
            SmartDeviceSettingActivity.isNeedRefresh = true
            finish()
            return
        }
        mPresenter.reflectKey = keyList!![mPresenter.keyIndex]
        mPresenter.reflectValue = mPresenter.codesData!![mPresenter.listIndex][mPresenter.reflectKey!!]
        controlCodeName.text = mPresenter.reflectKey
        // Shown as 1-based: keyIndex 1 is displayed as "2".
        learnIndex.text = "${(mPresenter.keyIndex + 1)}"
    }

    //学完显示
    override fun showLearnFinishView() {
        // The click handler compares against this text to reset the label on the next press.
        startLearn.text = learnFinishText
    }

    //学习失败
    override fun showLearnFailView() {
        startLearn.text = learnFailText
    }

    //隐藏dialog学习界面
    override fun hideLearnDialogView() {
        learnDialog?.dismiss()
    }

    private fun showIndexView() {
    }


    fun testDataString(index: Any?): String {
        return "hjlbl" +
                "{" + "\"msgData\":{" + "\"action\":2," + "\"device\":{\"code\":\"test" + index +
                "\",\"deviceType\":1,\"forwardMac\":[\"18:fe:34:d5:52:04\"],\"type\":2}}," +
                "\"msgId\":\"ff829e60221b4f90a8f4c51ae42b57e7\"," +
                "\"msgType\":200" +
                "}" +
                "hjlbl"
    }

}
