/*
 * Drives a smart-light control screen: it shows the selected light's modes, a brightness slider
 * and on/off switches, sends user actions to SmartLightPresenter, and redraws views when the
 * presenter calls back through the SmartLightContract.View methods. The device and room come from
 * static selections on SmartHomeActivity, which showContentView copies into the presenter before
 * any control can act on them. showContentView picks one of two layouts depending on whether the
 * device has light modes, and hides the brightness controls unless lightGradient is "1".
 * initMqttService binds to MQTTService, asks the gateway for the light's current state once
 * connected, and unbinds after the first matching reply; onDestroy unbinds if that reply never
 * came.
 */
package com.zaltarix.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ObjectUtils
import com.zaltarix.R
import com.zaltarix.base.BaseActivity
import com.zaltarix.data.bean.zigbee.ZigBeeMessageBean
import com.zaltarix.data.utils.GsonUntil
import com.zaltarix.model.smart.DeviceLightModel
import com.zaltarix.model.smart.RoomApartmentModel
import com.zaltarix.mqtt.IGetMessageCallBack
import com.zaltarix.mqtt.MQTTService
import com.zaltarix.mqtt.MyServiceConnection
import com.zaltarix.presenter.SmartLightPresenter
import com.zaltarix.presenter.contract.SmartLightContract
import com.zaltarix.ui.adapter.SmartLightModeAdapter
import com.zaltarix.ui.adapter.recyclerViewComponent.SpacesItemDecoration
import com.zaltarix.ui.widgets.HorizontalPercentageScrollView
import com.zaltarix.ui.widgets.popup.TopRightMenuHelper
import com.umeng.analytics.MobclickAgent
import com.zhouyou.view.seekbar.SignSeekBar

import java.util.Locale

class SmartLightActivity : BaseActivity<SmartLightPresenter>(), SmartLightContract.View, TopRightMenuHelper.OnMenuItemClickListener {

    /**
     * Stays null unless showContentView finds light modes, so every later use goes through a safe
     * call.
     */
    var smartLightModeAdapter: SmartLightModeAdapter? = null

    /**
     * Non-null only from initMqttService until the first matching read_node reply or onDestroy;
     * that reset is what keeps the two unbind paths from both running.
     */
    var serviceConnection: MyServiceConnection? = null

    override fun setSeekProgressView(progress: Int) {
        // The slider works in floats, so the presenter's integer level is converted here.
        findViewById<SignSeekBar>(R.id.lightSeekBar).progress = progress.toFloat()
    }

    /**
     * Scans every mode and selects the one whose modeCode matches; with duplicate codes the last
     * match wins, and with no match the current selection is left as it was.
     */
    override fun controlModeView(modeCode: String) {
        for (lightModesModel in mPresenter.deviceModel!!.lightModes!!) {
            if (lightModesModel.modeCode == modeCode) {
                smartLightModeAdapter?.selectedLightModesModel = lightModesModel
                smartLightModeAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Does nothing when the device has no gateway MAC, so no connection is made and onDestroy has
     * nothing to unbind.
     */
    override fun initMqttService() {
        if (mPresenter.deviceModel?.gatewayMac.isNullOrEmpty()) {
            return
        }
        serviceConnection = MyServiceConnection()
        serviceConnection!!.setIGetMessageCallBack(object : IGetMessageCallBack {
            override fun setMessage(message: String) {
                // Replies for other commands, or ones that fail to parse into a bean with cmd
                // "read_node", fall through untouched.
                val pgMsg = GsonUntil<ZigBeeMessageBean>().jsonToObject(message, ZigBeeMessageBean::class.java)
                if (pgMsg?.cmd == "read_node") {
                    val pgNodeData = pgMsg.node_data
                    // Only the reply for this light's endpoint counts; replies for other endpoints
                    // on the same gateway are skipped and the binding stays open.
                    if (pgNodeData != null && pgNodeData.endpoint == mPresenter.deviceModel!!.enPoint) {
                        // An attributeBuffer of 0 shows the light as off; any other value shows it
                        // as on.
                        if (pgMsg.node_data?.attributeBuffer == 0) {
                            controlLightClose()
                        } else {
                            controlLightOpen()
                        }
                        //读取到灯状态后解绑mqtt服务
                        if (serviceConnection != null) {
                            // Unbinds and clears the callback, then nulls the field so onDestroy
                            // skips a second unbind.
                            unbindService(serviceConnection!!)
                            serviceConnection?.setIGetMessageCallBack(null)
                            serviceConnection = null
                        }
                    }
                }
            }

            override fun onConnectSuccess() {

                // Builds the read_node request by string concatenation from the device MAC and
                // endpoint, with a fixed seq of 1234 and a trailing newline; a null MAC or
                // endpoint is written as the text null.
                val connectMessage = "{\"cmd\":\"read_node\",\"seq\":1234,\"node\":{\"mac\":\"" + mPresenter.deviceModel?.zigBeeDeviceMac + "\",\"endpoint\":" + mPresenter.deviceModel?.enPoint + ",\"clusterId\":6,\"attributeId\":0}}" + "\n"
                MQTTService.publish(connectMessage)
            }
        })
        // The topic is set before binding so the service subscribes for this device's gateway.
        MQTTService.updateTopic(mPresenter.deviceModel!!.gatewayMac!!)
        val startIntent = Intent(this, MQTTService::class.java)
        bindService(startIntent, serviceConnection!!, Context.BIND_AUTO_CREATE)
    }

    override fun controlLightOpen() {
        // Wrapped in runOnUiThread because it is also reached from the MQTT message callback, not
        // just from click handlers.
        runOnUiThread {
            findViewById<TextView>(R.id.lightSwitch).text = "ON"
            findViewById<TextView>(R.id.lightSwitch).isSelected = true
            findViewById<ImageView>(R.id.lightSwitchImage).isSelected = true
            findViewById<TextView>(R.id.lightSwitchImageText).text = "开启"
            findViewById<ImageView>(R.id.lightSwitchNoHaveGradient).isSelected = true
            findViewById<TextView>(R.id.lightSwitchNoHaveGradientText).text = "开启"
        }
    }

    override fun controlLightClose() {
        // Besides the switch views, closing resets the slider to 0 and clears the selected mode,
        // so a switched-off light shows no brightness or mode.
        runOnUiThread {
            findViewById<TextView>(R.id.lightSwitch).text = "OFF"
            findViewById<TextView>(R.id.lightSwitch).isSelected = false
            findViewById<ImageView>(R.id.lightSwitchImage).isSelected = false
            findViewById<TextView>(R.id.lightSwitchImageText).text = "关闭"
            findViewById<SignSeekBar>(R.id.lightSeekBar).progress = 0f
            findViewById<ImageView>(R.id.lightSwitchNoHaveGradient).isSelected = false
            findViewById<TextView>(R.id.lightSwitchNoHaveGradientText).text = "关闭"
            smartLightModeAdapter?.selectedLightModesModel = null
            smartLightModeAdapter?.notifyDataSetChanged()

        }
    }

    override fun onMenuItemClick(roomItem: RoomApartmentModel?) {

    }

    override fun showError(msg: String?) {

    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun getLayout(): Int {
        return R.layout.activity_smart_light_layout
    }

    override fun initEventAndData() {
        // Reads the same static SmartHomeActivity selections that showContentView later copies
        // into the presenter.
        setSimulateToolBar(SmartHomeActivity.selectedRoom?.roomName)
        findViewById<TextView>(R.id.deviceName).text = SmartHomeActivity.selectedDeviceModel?.deviceName
        mPresenter.getContactData()
    }

    override fun showContentView() {
        mPresenter.roomApartmentModel = SmartHomeActivity.selectedRoom
        // Requires the selected device to be a DeviceLightModel; the cast throws for any other
        // type.
        mPresenter.deviceModel = SmartHomeActivity.selectedDeviceModel as DeviceLightModel
        if (ObjectUtils.isNotEmpty(mPresenter.deviceModel!!.lightModes)) {
            findViewById<LinearLayout>(R.id.lightHaveModeLayout).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.lightNoHaveModeLayout).visibility = View.GONE
            findViewById<ImageView>(R.id.lightBackGroupImageBottom).visibility = View.GONE
            findViewById<ImageView>(R.id.lightBackGroupImageTop).visibility = View.VISIBLE
            initPercentageScrollView()
            findViewById<RecyclerView>(R.id.lightModelRecyclerView).layoutManager = LinearLayoutManager(thisContext(), LinearLayoutManager.HORIZONTAL, false)

            // Adds the spacing decoration only once, so calling showContentView again does not
            // stack extra gaps between mode items.
            if (findViewById<RecyclerView>(R.id.lightModelRecyclerView).itemDecorationCount == 0) {
                findViewById<RecyclerView>(R.id.lightModelRecyclerView).addItemDecoration(SpacesItemDecoration(ConvertUtils.dp2px(10f), 0, resources.getColor(R.color.transparent)))
            }

            smartLightModeAdapter = SmartLightModeAdapter(mPresenter.deviceModel!!.lightModes)
            findViewById<RecyclerView>(R.id.lightModelRecyclerView).adapter = smartLightModeAdapter

            findViewById<SignSeekBar>(R.id.lightSeekBar).setOnProgressChangedListener(object : SignSeekBar.OnProgressChangedListener {
                override fun onProgressChanged(signSeekBar: SignSeekBar, progress: Int, progressFloat: Float, fromUser: Boolean) {
                    String.format(Locale.CHINA, "onChanged int:%d, float:%.1f", progress, progressFloat)

                    // Scrolls the percentage strip so the tick for the current level is centred:
                    // progress 37 gives child index 37 / 5 + 1 = 8, and the strip scrolls to that
                    // child's left edge minus half its width.
                    findViewById<HorizontalPercentageScrollView>(R.id.percentageScrollView).post {
                        findViewById<HorizontalPercentageScrollView>(R.id.percentageScrollView)
                            .smoothScrollTo(findViewById<LinearLayout>(R.id.contentLayout).getChildAt(progress / 5 + 1).left - findViewById<LinearLayout>(R.id.contentLayout).getChildAt(progress / 5 + 1).width / 2, 0)
                    }
                }

                override fun getProgressOnActionUp(signSeekBar: SignSeekBar, progress: Int, progressFloat: Float) {
                    String.format(Locale.CHINA, "onActionUp int:%d, float:%.1f", progress, progressFloat)

                    findViewById<HorizontalPercentageScrollView>(R.id.percentageScrollView).post {
                        findViewById<HorizontalPercentageScrollView>(R.id.percentageScrollView)
                            .smoothScrollTo(findViewById<LinearLayout>(R.id.contentLayout).getChildAt(progress / 5 + 1).left - findViewById<LinearLayout>(R.id.contentLayout).getChildAt(progress / 5 + 1).width / 2, 0)
                    }
                }

                override fun getProgressOnFinally(signSeekBar: SignSeekBar, progress: Int, progressFloat: Float, fromUser: Boolean) {
                    String.format(Locale.CHINA, "onFinally int:%d, float:%.1f", progress, progressFloat)
                    // Marks the switch selected for any non-zero level, so dragging to 0 shows OFF
                    // and any other value shows ON, before the level is sent with adjustLight.
                    findViewById<TextView>(R.id.lightSwitch).isSelected = progress != 0
                    findViewById<TextView>(R.id.lightSwitch).text = if (findViewById<TextView>(R.id.lightSwitch).isSelected) "ON" else "OFF"
                    mPresenter.adjustLight(progress)
                }
            })

            findViewById<SignSeekBar>(R.id.lightSeekBar).setOnProgressChangedNoEnventListener(object : SignSeekBar.OnProgressChangedNoEnventListener {
                override fun onProgressChangedNoEnvent(signSeekBar: SignSeekBar?, progress: Int, progressFloat: Float, fromUser: Boolean) {

                }

                override fun getProgressOnActionUpNoEnvent(signSeekBar: SignSeekBar?, progress: Int, progressFloat: Float) {

                }

                override fun getProgressOnFinallyNoEnvent(signSeekBar: SignSeekBar?, progress: Int, progressFloat: Float, fromUser: Boolean) {
                    // Runs the same tick-centring scroll as the event listener, but directly
                    // instead of posting it, and without telling the presenter.
                    findViewById<HorizontalPercentageScrollView>(R.id.percentageScrollView)
                        .smoothScrollTo(findViewById<LinearLayout>(R.id.contentLayout).getChildAt(progress / 5 + 1).left - findViewById<LinearLayout>(R.id.contentLayout).getChildAt(progress / 5 + 1).width / 2, 0)
                }
            })

        } else {
            findViewById<LinearLayout>(R.id.lightHaveModeLayout).visibility = View.GONE
            findViewById<LinearLayout>(R.id.lightNoHaveModeLayout).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.lightBackGroupImageTop).visibility = View.GONE
            findViewById<ImageView>(R.id.lightBackGroupImageBottom).visibility = View.VISIBLE
        }



        findViewById<TextView>(R.id.lightSwitch).setOnClickListener {
            // Sends the toggle to the presenter only; unlike the image switches it does not redraw
            // the views here.
            if (!findViewById<TextView>(R.id.lightSwitch).isSelected) {
                mPresenter.switchLight(true)
            } else {
                mPresenter.switchLight(false)
            }
        }
        findViewById<ImageView>(R.id.lightSwitchImage).setOnClickListener {
            // Toggles from the image's own selected state and redraws at once through
            // controlLightOpen or controlLightClose.
            if (!findViewById<ImageView>(R.id.lightSwitchImage).isSelected) {
                mPresenter.switchLight(true)
                controlLightOpen()
            } else {
                mPresenter.switchLight(false)
                controlLightClose()
            }
        }
        findViewById<ImageView>(R.id.lightSwitchNoHaveGradient).setOnClickListener {
            // Reads lightSwitchImage's selection, which controlLightOpen and controlLightClose
            // always set to the same value as this view's.
            if (!findViewById<ImageView>(R.id.lightSwitchImage).isSelected) {
                mPresenter.switchLight(true)
                controlLightOpen()
            } else {
                mPresenter.switchLight(false)
                controlLightClose()
            }
        }
        // Only attached when the mode adapter exists; a tap sends the tapped mode's controlCode
        // and modeCode to the presenter.
        smartLightModeAdapter?.setOnItemClickListener { _, _, position ->
            mPresenter.requestControlScene(smartLightModeAdapter!!.data[position].controlCode, smartLightModeAdapter!!.data[position].modeCode)
        }


        // Any lightGradient other than "1" hides the slider, its label, the percentage strip and
        // the text switch, and shows the plain switch layout instead.
        if (mPresenter.deviceModel!!.lightGradient != "1") {
            findViewById<SignSeekBar>(R.id.lightSeekBar).visibility = View.GONE
            findViewById<TextView>(R.id.lightString).visibility = View.GONE
            findViewById<HorizontalPercentageScrollView>(R.id.percentageScrollView).visibility = View.GONE
            findViewById<LinearLayout>(R.id.lightSwitchNoHaveGradientLayout).visibility = View.VISIBLE
            findViewById<TextView>(R.id.lightSwitch).visibility = View.GONE
        }
    }

    // 百分比刻度只随进度条滚动，屏蔽用户触摸
    private fun initPercentageScrollView() {
        // Returning true marks every touch as handled, so only the smoothScrollTo calls driven by
        // the slider move the strip.
        findViewById<HorizontalPercentageScrollView>(R.id.percentageScrollView).setOnTouchListener { _, _ ->

            true
        }
    }

    override fun thisContext(): Activity {
        return this
    }

    override fun onResume() {
        super.onResume()
        // Paired with the MobclickAgent.onPause call below so the analytics library can track time
        // spent on this screen.
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    override fun onDestroy() {
        // Clears the callback before unbinding; the null check skips this when a read_node reply
        // already unbound the service or initMqttService never bound it.
        if (serviceConnection != null) {
            serviceConnection?.setIGetMessageCallBack(null)
            unbindService(serviceConnection!!)
            serviceConnection = null
        }
        super.onDestroy()
    }
}
