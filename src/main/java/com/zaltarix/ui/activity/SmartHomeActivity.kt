/*
 * Shows each room as a swipeable card in a ViewSwitcher, with a row of indicators and a
 * three-column grid of the current room's devices below it. showContentView builds one card per
 * entry of HomeAutomationModelMapper.sAllRoomRoomModel, and showRoomDeviceView fills the grid for
 * the room at cardPosition. changeIndicator and onResume keep the front card, the highlighted
 * indicator and the grid on that same index. The companion fields are shared at class level, so
 * they outlive any single instance and other code can read or set them.
 */
package com.zaltarix.ui.activity

import android.app.Activity
import android.graphics.Color
import android.support.v7.widget.CardView
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ObjectUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.zaltarix.R
import com.zaltarix.base.BaseActivity
import com.zaltarix.mapper.HomeAutomationModelMapper
import com.zaltarix.model.smart.BaseDeviceModel
import com.zaltarix.model.smart.DeviceAirModel
import com.zaltarix.model.smart.DeviceCurtainModel
import com.zaltarix.model.smart.DeviceEnvironmentModel
import com.zaltarix.model.smart.DeviceFloorHeatingModel
import com.zaltarix.model.smart.DeviceLightModel
import com.zaltarix.model.smart.DeviceMediaModel
import com.zaltarix.model.smart.DeviceMusicModel
import com.zaltarix.model.smart.DeviceVentilationModel
import com.zaltarix.model.smart.DeviceWaterModel
import com.zaltarix.model.smart.ForwardDeviceModel
import com.zaltarix.model.smart.RoomApartmentModel
import com.zaltarix.presenter.SmartHomePresenter
import com.zaltarix.presenter.contract.SmartHomeContract
import com.zaltarix.ui.activity.infraredControl.InfraredTypeListActivity
import com.zaltarix.ui.activity.infraredControl.iyk.SmartRoomSettingActivity
import com.zaltarix.ui.adapter.IndicatorAdapter
import com.zaltarix.ui.adapter.SmartDeviceAdapter
import com.zaltarix.ui.adapter.recyclerViewComponent.SpacesItemDecoration
import com.zaltarix.utils.SystemUtil
import com.umeng.analytics.MobclickAgent
import com.yashoid.viewswitcher.ViewSwitcher
import kotlinx.android.synthetic.main.activity_smart_home2.*

class SmartHomeActivity : BaseActivity<SmartHomePresenter>(), SmartHomeContract.View, ViewSwitcher.GestureListener {
    // Stores the new index as cardPosition, highlights the matching indicator, then rebuilds the
    // device grid so it belongs to the room now in front.
    override fun changeIndicator(indicator: Int) {
        cardPosition = indicator
        indicatorAdapter?.setSelectedIndicator(cardPosition)
        indicatorAdapter?.notifyDataSetChanged()
        showRoomDeviceView()
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
        // isNeedRefresh is cleared in showRoomDeviceView, so a reload from the presenter happens
        // only if something set the flag again after the grid was last built.
        if (isNeedRefresh) {
            mPresenter.requestHomeAutomationConfig()
        }
        // The front card is restored from the shared cardPosition, and the grid is rebuilt, so
        // returning from a device screen shows the same room that was left.
        viewswitcher.setFrontChildIndex(cardPosition)
        indicatorAdapter?.setSelectedIndicator(cardPosition)
        indicatorAdapter?.notifyDataSetChanged()
        showRoomDeviceView()
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    private var indicatorAdapter: IndicatorAdapter? = null
    // Eight card colours used in turn by room index modulo 8, so the ninth room (index 8) gets the
    // first colour again.
    val colorBlackGroup = arrayOf("#3b3c44", "#44434a", "#4d4b4f", "#57545b", "#626064", "#6e6d70", "#777778", "#818182")

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun getLayout(): Int {
        return R.layout.activity_smart_home2
    }

    override fun initEventAndData() {
        // Resets the shared index on each creation so a fresh screen always starts at the first
        // room, whatever a previous instance left behind.
        cardPosition = 0
        setSimulateToolBar("智能家居")
        mPresenter.getContactData()
        toolbarRightTextView.visibility = View.VISIBLE
        toolbarRightTextView.text = "所有房间"
        toolbarRightTextView.setOnClickListener {
            navigator.navigateTo(this@SmartHomeActivity, SmartAllActivity::class.java)
        }
    }

    override fun showContentView() {
        viewswitcher.setStackAlpha(1f)
        viewswitcher.setGestureListener(this)
        indicatorView.layoutManager = LinearLayoutManager(thisContext(), LinearLayoutManager.HORIZONTAL, false)
        val indexlist = mutableListOf<Any>()
        // Cards are cleared first because this method can run again on reload; without it each
        // call would stack a second set of cards.
        viewswitcher.removeAllViews()
        // indexlist ends up holding 0..n-1, one entry per room, and is the data the indicator
        // adapter draws from.
        HomeAutomationModelMapper.sAllRoomRoomModel.forEachIndexed { index, item ->
            indexlist.add(index)
            val contentView = LayoutInflater.from(this@SmartHomeActivity).inflate(R.layout.item_card2, null)
            contentView.findViewById<TextView>(R.id.cardRoomName).text = item.roomName
            // Card colour comes from the room's index in the list, not from the room itself.
            contentView.findViewById<CardView>(R.id.cardViewLayout).setCardBackgroundColor(Color.parseColor(colorBlackGroup[index%8]))
            //设置房间图片
            if (item.roomImageUri?.isNotEmpty() == true) {
                // The image is loaded only when roomImageUri is non-null and non-empty; otherwise
                // the layout's default image stays.
                Glide.with(this@SmartHomeActivity).asBitmap()
                        .load(SystemUtil.getImageUri(item.roomImageUri, 55f, 55f))
                        .transition(BitmapTransitionOptions.withCrossFade())
                        .into(contentView.findViewById<ImageView>(R.id.cardRoomImage)!!)
            }
            //设置房间卡片上显示的设备图标
            if (ObjectUtils.isNotEmpty(item.deviceLightModels) && item.deviceLightModels!![0].isShowAppTop) {
                // For every device type an icon is added only when its list is non-empty and its
                // first entry has isShowAppTop set; later entries are not checked. Icons are
                // appended in the order light, media, curtain, air, ventilation, forward, water.
                setRoomDeviceImageView(contentView.findViewById<LinearLayout>(R.id.deviceIconLayout), R.drawable.selector_home_item_light)
            }
            if (ObjectUtils.isNotEmpty(item.deviceMediaModels) && item.deviceMediaModels!![0].isShowAppTop) {
                setRoomDeviceImageView(contentView.findViewById<LinearLayout>(R.id.deviceIconLayout), R.drawable.selector_home_item_tv)
            }
            if (ObjectUtils.isNotEmpty(item.deviceCurtainModels) && item.deviceCurtainModels!![0].isShowAppTop) {
                setRoomDeviceImageView(contentView.findViewById<LinearLayout>(R.id.deviceIconLayout), R.drawable.selector_home_item_curtain)
            }
            if (ObjectUtils.isNotEmpty(item.deviceAirModels) && item.deviceAirModels!![0].isShowAppTop) {
                setRoomDeviceImageView(contentView.findViewById<LinearLayout>(R.id.deviceIconLayout), R.drawable.selector_home_item_air)
            }
            if (ObjectUtils.isNotEmpty(item.deviceVentilationModels) && item.deviceVentilationModels!![0].isShowAppTop) {
                setRoomDeviceImageView(contentView.findViewById<LinearLayout>(R.id.deviceIconLayout), R.drawable.selector_home_item_wind)
            }
            if (ObjectUtils.isNotEmpty(item.forwardDeviceModels) && item.forwardDeviceModels!![0].isShowAppTop) {
                setRoomDeviceImageView(contentView.findViewById<LinearLayout>(R.id.deviceIconLayout), R.drawable.selector_home_item_forward)
            }
            if (ObjectUtils.isNotEmpty(item.deviceWaterModels) && item.deviceWaterModels!![0].isShowAppTop) {
                setRoomDeviceImageView(contentView.findViewById<LinearLayout>(R.id.deviceIconLayout), R.drawable.selector_home_item_quality)
            }
            // Each listener captures its card's index and acts only when that card is the one at
            // cardPosition, so taps on cards that are not in front do nothing. Off passes "0" and
            // on passes "1" to the same presenter call.
            contentView.findViewById<ImageView>(R.id.allDeviceSwitchOff).setOnClickListener {
                if (index == cardPosition) {
                    mPresenter.requestCloseAllDevice("0")
                }
            }
            contentView.findViewById<ImageView>(R.id.allDeviceSwitchOn).setOnClickListener {
                if (index == cardPosition) {
                    mPresenter.requestCloseAllDevice("1")
                }
            }
            //房间设置
            contentView.findViewById<ImageView>(R.id.roomSetting).setOnClickListener {
                if (index == cardPosition) {
                    navigator.navigateTo(this@SmartHomeActivity, SmartRoomSettingActivity::class.java)
                }
            }
            viewswitcher.addView(contentView)
        }
        // Item decorations are added only when none exist, since repeated calls would otherwise
        // add the spacing again each time.
        if (indicatorView.itemDecorationCount == 0) {
            indicatorView.addItemDecoration(SpacesItemDecoration(ConvertUtils.dp2px(5f), 0, resources.getColor(R.color.transparent)))
        }
        // A new adapter replaces the old one on each call, built from the index list of this pass.
        indicatorAdapter = IndicatorAdapter(indexlist)
        indicatorView.adapter = indicatorAdapter
        //控制设备列表
        if (smartDeviceRecyclerView.itemDecorationCount == 0) {
            smartDeviceRecyclerView.addItemDecoration(SpacesItemDecoration(ConvertUtils.dp2px(5f), ConvertUtils.dp2px(5f), resources.getColor(R.color.transparent)))
        }
        smartDeviceRecyclerView.layoutManager = GridLayoutManager(thisContext(), 3)
        showRoomDeviceView()
    }

    /**
     * 房间控制列表
     */
    private var smartDeviceAdapter: SmartDeviceAdapter? = null

    override fun showRoomDeviceView() {
        isNeedRefresh = false
        // getOrNull means an empty room list or an out-of-range cardPosition gives a null room and
        // a grid holding only the trailing footer item.
        selectedRoom = HomeAutomationModelMapper.sAllRoomRoomModel.getOrNull(cardPosition)
        val deviceModels: MutableList<BaseDeviceModel> = mutableListOf()
        if (ObjectUtils.isNotEmpty(HomeAutomationModelMapper.sAllRoomRoomModel.getOrNull(cardPosition)?.showAllDeviceModels)) {
            deviceModels.addAll(HomeAutomationModelMapper.sAllRoomRoomModel.getOrNull(cardPosition)?.showAllDeviceModels!!)
        }
        // The footer entry is marked by deviceId, deviceTypeId and deviceType all being "0"; the
        // click handler checks these three values to open the infrared type list.
        val footDeviceModel = BaseDeviceModel()
        footDeviceModel.deviceId = "0"
        footDeviceModel.deviceTypeId = "0"
        footDeviceModel.deviceType = "0"
        footDeviceModel.deviceName = ""
        deviceModels.add(footDeviceModel)
        // The presenter receives the same room as selectedRoom, which may be null.
        mPresenter.roomApartmentModel = selectedRoom
        //移除控制类型为3的设备
        val removeList = arrayListOf<BaseDeviceModel>()
        // Entries whose controlType is "3" are dropped after the footer is appended. Matches are
        // collected first and removed afterwards, so the list is not changed while it is being
        // iterated.
        deviceModels.forEach {
            if (it.controlType == "3") {
                removeList.add(it)
            }
        }
        deviceModels.removeAll(removeList)
        smartDeviceAdapter = SmartDeviceAdapter(deviceModels)
        smartDeviceRecyclerView.adapter = smartDeviceAdapter
        // The type checks are separate ifs rather than a chain. The last check runs for every item
        // and opens the infrared list whenever all three ids are "0", whichever subclass the item
        // is. Media and water items open their screens without setting selectedDeviceModel, so it
        // keeps its previous value for them.
        smartDeviceAdapter?.setOnItemClickListener { adapter, _, position ->
            if (adapter.getItem(position) is DeviceLightModel) {
                selectedDeviceModel = adapter.getItem(position) as DeviceLightModel
                navigator.navigateTo(this@SmartHomeActivity, SmartLightActivity::class.java)
            }
            if (adapter.getItem(position) is DeviceMusicModel) {
                selectedDeviceModel = adapter.getItem(position) as DeviceMusicModel
                navigator.navigateTo(this@SmartHomeActivity, SmartMusicActivity::class.java)
            }
            if (adapter.getItem(position) is DeviceAirModel) {
                selectedDeviceModel = adapter.getItem(position) as DeviceAirModel
                navigator.navigateTo(this@SmartHomeActivity, SmartAirConditionActivity::class.java)
            }
            if (adapter.getItem(position) is DeviceCurtainModel) {
                selectedDeviceModel = adapter.getItem(position) as DeviceCurtainModel
                navigator.navigateTo(this@SmartHomeActivity, SmartCurtainActivity::class.java)
            }
            if (adapter.getItem(position) is DeviceVentilationModel) {
                selectedDeviceModel = adapter.getItem(position) as DeviceVentilationModel
                navigator.navigateTo(this@SmartHomeActivity, SmartVentilationActivity::class.java)
            }
            if (adapter.getItem(position) is DeviceEnvironmentModel) {
                selectedDeviceModel = adapter.getItem(position) as DeviceEnvironmentModel
                navigator.navigateTo(this@SmartHomeActivity, SmartEnvironmentActivity::class.java)
            }
            if (adapter.getItem(position) is DeviceFloorHeatingModel) {
            }
            if (adapter.getItem(position) is ForwardDeviceModel) {
                selectedDeviceModel = adapter.getItem(position) as ForwardDeviceModel
                navigator.navigateTo(this@SmartHomeActivity, SmartForwardActivity::class.java)
            }
            if (adapter.getItem(position) is DeviceMediaModel) {
                navigator.navigateTo(this@SmartHomeActivity, SmartFamilyCinemaActivity::class.java)
            }
            if (adapter.getItem(position) is DeviceWaterModel) {
                navigator.navigateTo(this@SmartHomeActivity, SmartWaterActivity::class.java)
            }
            if (adapter.getItem(position) is BaseDeviceModel) {
                if ((adapter.getItem(position) as BaseDeviceModel).deviceId == "0" &&
                        (adapter.getItem(position) as BaseDeviceModel).deviceTypeId == "0" &&
                        (adapter.getItem(position) as BaseDeviceModel).deviceType == "0") {
                    navigator.navigateTo(this@SmartHomeActivity, InfraredTypeListActivity::class.java)
                }
            }
        }
    }

    override fun thisContext(): Activity {
        return this
    }

    // Moves the switcher one card forward. cardPosition and the indicator are not changed here.
    override fun toNextView() {
        viewswitcher.switchForward()
    }

    // Moves the switcher one card back, likewise leaving cardPosition untouched.
    override fun toPreView() {
        viewswitcher.switchBack()
    }

    // cardPosition is the index into HomeAutomationModelMapper.sAllRoomRoomModel that the front
    // card, the indicators and the device grid all follow. selectedRoom and selectedDeviceModel
    // hold the room and device most recently picked on this screen.
    companion object {
        var selectedRoom: RoomApartmentModel? = null
        var selectedDeviceModel: BaseDeviceModel? = null
        var isNeedRefresh = false
        var cardPosition = 0
    }

    // Builds a 24dp square icon with a 5dp margin on every side, 3dp padding and an oval
    // background, and appends it to the card's icon row. setSelected(true) makes the selector
    // drawable show its selected state.
    private fun setRoomDeviceImageView(deviceIconLayout: LinearLayout, imageRes: Int) {
        val image = ImageView(this@SmartHomeActivity)
        val layoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(ConvertUtils.dp2px(24f), ConvertUtils.dp2px(24f))
        layoutParams.setMargins(ConvertUtils.dp2px(5f), ConvertUtils.dp2px(5f), ConvertUtils.dp2px(5f), ConvertUtils.dp2px(5f))
        image.setLayoutParams(layoutParams)
        image.setBackgroundResource(R.drawable.shape_corner_oval)
        image.setImageResource(imageRes)
        image.setSelected(true)
        image.setPadding(ConvertUtils.dp2px(3f), ConvertUtils.dp2px(3f), ConvertUtils.dp2px(3f), ConvertUtils.dp2px(3f))
        deviceIconLayout.addView(image)
    }
}
